package com.py.futures.activity;

/**
 * The match rules opened from the sign-up form.
 */
public class JoinMatchRuleActivity extends MatchRuleActivity {
}
