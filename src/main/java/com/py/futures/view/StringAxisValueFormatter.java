/*
 * Labels an axis value by truncating it to an int and using that as an index into the list given
 * at construction, so 2.7 reads entry 2.
 */
package com.py.futures.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        mStrs = strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Values below 0 or past the last index throw IndexOutOfBoundsException.
        return mStrs.get((int) value);
    }
}
