/*
 * Plain holder for axis values, a count and decimals; values starts as an empty array, not null.
 */
package com.example.administrator.guojianapplication.ui.activity.view.util;

public class AxisAutoValues {
    public float[] values = new float[0];

    public int valuesNumber;

    public int decimals;
}
