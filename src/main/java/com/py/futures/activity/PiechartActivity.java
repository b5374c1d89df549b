/*
 * Shows one column of a variety data set as a pie chart in a full-screen window. onCreate takes a
 * JSON string and a column index from the launching intent and parses the JSON with Gson into
 * VarietyBean. It sums that column over all rows and keeps only the rows whose value exceeds one
 * percent of the sum, keyed by the row's first cell. It then styles the chart and legend and hands
 * the map to PieChartUtil for drawing; the back image closes the screen.
 */
package com.py.futures.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.bean.VarietyBean;
import com.py.futures.util.PieChartUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品种数据饼图
 */
public class PiechartActivity extends Activity {

    @Bind(R.id.pieChart)
    PieChart mPieChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, or Android
        // throws; this is why the title and full-screen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);    //隐藏标题栏
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_piechart);
        ButterKnife.bind(this);

        // With no "index" extra this defaults to column 0, which is the same column later used as
        // each slice's label.
        int index = getIntent().getIntExtra("index", 0);
        String response = getIntent().getStringExtra("key");
        VarietyBean vb = new Gson().fromJson(response, VarietyBean.class);
        List<List<String>> values = vb.getValues();

        Map<String, Float> map = new HashMap<>();
        float total = 0;                    //总和
        for (List<String> item : values) {
            // Each row must hold a parseable number at the chosen index; Float.parseFloat throws
            // on text that is not a number and aborts onCreate.
            float v = Float.parseFloat(item.get(index));
            total += v;
        }
        // 只显示超过总和1%的项
        for (List<String> item : values) {
            float v = Float.parseFloat(item.get(index));
            // The comparison is strict: with a total of 200 the threshold is 2.0, so a row worth 2
            // is dropped and a row worth 3 is kept. Rows sharing a label overwrite each other in
            // the map, and HashMap order means slices need not follow row order.
            if (v > (total / 100.0)) {
                map.put(item.get(0), v);
            }
        }

        // Percentages are worked out over the slices that were kept, so they still add to 100
        // after the small rows have been removed.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(20, 10, 20, 10);

        mPieChart.setRotationAngle(120);
        mPieChart.setHoleRadius(66f);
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

        PieChartUtil.setPieChartData(mPieChart, map);

        // 显示动画
        mPieChart.animateX(800, Easing.EasingOption.EaseInOutQuad);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


}
