// Stand-in for MPAndroidChart (not served by any registry): keeps the data set and formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {

    private final PieDataSet mDataSet;
    private PercentFormatter mValueFormatter;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        mValueFormatter = formatter;
    }
}
