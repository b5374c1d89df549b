// Stand-in for MPAndroidChart (not served by any registry): keeps the slices and colours.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> mEntries;
    private final String mLabel;
    private List<Integer> mColors;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }
}
