/*
 * Shows a full-screen pie chart of two values taken from JSON passed in the launching intent. The
 * "key" extra is parsed as a DKYKBean whose values are rows of [label, number]. The "index" extra,
 * 41 to 44, picks which two of the first four rows become slices. The chart and its legend are set
 * up first; then PieChartUtil fills the chart from the label-to-value map. The back icon closes
 * the screen.
 */
package com.py.futures.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.bean.DKYKBean;
import com.py.futures.util.PieChartUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Piechart2Activity extends Activity {
    @Bind(R.id.pieChart)
    PieChart mPieChart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws; the fullscreen
        // flag hides the status bar as well.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_piechart);
        ButterKnife.bind(this);

        // The default 0 matches no case below, so a missing extra leaves pieValues empty and the
        // chart gets no slices.
        int index = getIntent().getIntExtra("index", 0);
        // Keyed by label: if both chosen rows share a label, the second put replaces the first,
        // leaving one slice.
        Map<String, Float> pieValues = new HashMap<>();
        String dkyk = getIntent().getStringExtra("key");
        // Each inner list holds a label at position 0 and a numeric string at position 1;
        // Float.parseFloat throws on non-numeric text. Cases 42, 43 and 44 need at least four or
        // three rows, or get throws.
        List<List<String>> values = new Gson().fromJson(dkyk, DKYKBean.class).getValues();
        // Row pairs per index: 41 uses rows 0 and 1, 42 uses 2 and 3, 43 uses 0 and 2, 44 uses 1
        // and 3. For example, rows ["A","30"] and ["B","90"] with index 41 give slices A=30 and
        // B=90.
        switch (index) {
            case 41:
                pieValues.put(values.get(0).get(0), Float.parseFloat(values.get(0).get(1)));
                pieValues.put(values.get(1).get(0), Float.parseFloat(values.get(1).get(1)));
                break;
            case 42:
                pieValues.put(values.get(2).get(0), Float.parseFloat(values.get(2).get(1)));
                pieValues.put(values.get(3).get(0), Float.parseFloat(values.get(3).get(1)));
                break;
            case 43:
                pieValues.put(values.get(0).get(0), Float.parseFloat(values.get(0).get(1)));
                pieValues.put(values.get(2).get(0), Float.parseFloat(values.get(2).get(1)));
                break;
            case 44:
                pieValues.put(values.get(1).get(0), Float.parseFloat(values.get(1).get(1)));
                pieValues.put(values.get(3).get(0), Float.parseFloat(values.get(3).get(1)));
                break;
        }

        // With percent values on, the slices above are labelled as shares of their total: 30 and
        // 90 show as 25% and 75%.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(20f, 10f, 20f, 10f);
        mPieChart.setRotationAngle(120f);
        mPieChart.setHoleRadius(60);
        // Slice labels are hidden; the legend configured below, centred under the chart, is what
        // names each slice.
        mPieChart.setDrawSliceText(false);
        mPieChart.setCameraDistance(10f);

        Legend l = mPieChart.getLegend();
        l.setEnabled(true);
        l.setWordWrapEnabled(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);

        // The data is set after configuration so the chart draws with the settings above.
        PieChartUtil.setPieChartData(mPieChart, pieValues);

        // iv_back is not a bound field here, so it is looked up directly; the layout must contain
        // it, or this call fails on null.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
