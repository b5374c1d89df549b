package com.example.administrator.guojianapplication.ui.activity.ui;

/**
 * Opened with "type" 4, so XunJiActivity shows the plan's advantages.
 */
public class LbToActivity extends XunJiActivity {
}
