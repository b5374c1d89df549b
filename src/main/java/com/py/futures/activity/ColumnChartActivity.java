/*
 * Reads a JSON string from the "key" intent extra, parses it in show() and passes rows of strings
 * to draw(). draw() builds a hellocharts column chart with one single-bar column per row, labeled
 * by the row's first cell. Subclasses override only show() to parse another bean and pick the
 * value cell; ColumnChart2Activity passes data rows with cell 1 and a label width of 7. The window
 * runs without a title bar and with the status bar hidden.
 */
package com.py.futures.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.bean.VarietyBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Full-screen column chart of the "key" extra, as the detail page draws it: here the column 2 of
 * each VarietyBean row.
 */
public class ColumnChartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and fullscreen window settings above must be requested before setContentView,
        // or requestWindowFeature throws.
        setContentView(R.layout.activity_column_chart);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // show() runs last because draw() looks up the chart view in the layout set above.
        show(getIntent().getStringExtra("key"));
    }

    protected void show(String response) {
        // With rows of [variety, c1, c2, c3], cell 2 is c2 and cell 0 gives the label; 11 is the
        // label width passed to the x axis.
        VarietyBean varietyBean = new Gson().fromJson(response, VarietyBean.class);
        draw(varietyBean.getValues(), 2, 11);
    }

    /** One column per row: the value in cell valueIndex, the label in cell 0. */
    protected void draw(List<List<String>> values, int valueIndex, int maxLabelChars) {
        int numColumns = values.size();

        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < numColumns; ++i) {
            List<SubcolumnValue> values0 = new ArrayList<SubcolumnValue>();
            // get(valueIndex) throws for a row with fewer than valueIndex+1 cells, and parseFloat
            // throws on a non-numeric cell. Example: the row ["AU", "3", "1.5", "2"] at i 0 with
            // valueIndex 2 gives a bar of height 1.5 labeled AU.
            values0.add(new SubcolumnValue(Float.parseFloat(values.get(i).get(valueIndex)), ChartUtils.pickColor()));
            // AxisValue(i) places the label at the column's x position i, so labels line up with
            // bars in row order.
            axisValues.add(new AxisValue(i).setLabel(values.get(i).get(0)));
            Column column = new Column(values0);
            column.setHasLabels(false);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }

        ColumnChartData data = new ColumnChartData(columns);

        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);
        axisX.setHasTiltedLabels(true);//设置倾斜状态
        axisX.setValues(axisValues);
        axisX.setTextSize(9);
        // Tells the x axis how many characters of label width to plan for. Tilted labels with size
        // 9 leave room under the bars.
        axisX.setMaxLabelChars(maxLabelChars);
        axisY.setTextSize(10);
        axisY.setMaxLabelChars(7);
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);

        ((ColumnChartView) findViewById(R.id.columnChartView)).setColumnChartData(data);
    }
}
