// Stand-in for MPAndroidChart (not served by any registry): keeps one slice.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label) {
        mValue = value;
        mLabel = label;
    }
}
