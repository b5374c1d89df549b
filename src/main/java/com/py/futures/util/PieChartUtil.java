/*
 * Fills a pie chart from a map of label to value. Each map entry becomes one slice, the slices
 * share an eight-color palette, each value is formatted by PercentFormatter, and the chart is
 * redrawn with the new data.
 */
package com.py.futures.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieChartUtil {

    public static void setPieChartData(PieChart chart, Map<String, Float> map) {
        List<PieEntry> entries = new ArrayList<>();
        // Slice order follows the map's iteration order, and so does the color each slice gets; an
        // empty map gives a data set with no slices.
        for (Map.Entry<String, Float> entry : map.entrySet()) {
            entries.add(new PieEntry(entry.getValue(), entry.getKey()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(255, 95, 51));
        colors.add(Color.rgb(63, 140, 255));
        colors.add(Color.rgb(255, 193, 7));
        colors.add(Color.rgb(76, 175, 80));
        colors.add(Color.rgb(156, 39, 176));
        colors.add(Color.rgb(0, 188, 212));
        colors.add(Color.rgb(121, 85, 72));
        colors.add(Color.rgb(158, 158, 158));
        // With more than eight slices, the chart library reuses the colors from the start of the
        // list, in order.
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        chart.setData(data);
        chart.invalidate();
    }
}
