/*
 * Full-screen screen that draws one series from the JSON reply in the "key" extra, using the
 * activity_line_charts3 layout. onCreate sets up the window, binds the views and parses the reply
 * with Gson. Each row becomes a point at x equal to its index, and the row's first entry labels
 * that point on the x axis. The data goes to the HelloCharts view, the viewport is pinned to 0 on
 * the left and at the bottom, and the back button closes the screen.
 */
package com.py.futures.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.Constants;
import com.py.futures.bean.MTCWBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineCharts3Activity extends Activity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_line1)
    TextView mTvLine1;
    @Bind(R.id.view_line2)
    View mViewLine2;
    @Bind(R.id.tv_line2)
    TextView mTvLine2;
    @Bind(R.id.ll_line)
    LinearLayout mLlLine;
    @Bind(R.id.lineChartView)
    LineChartView mLineChart;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above must precede setContentView, and binding needs this layout in
        // place.
        setContentView(R.layout.activity_line_charts3);
        ButterKnife.bind(this);
        String response = getIntent().getStringExtra("key");
        Gson gson = new Gson();
        MTCWBean mtcwBean = gson.fromJson(response, MTCWBean.class);
        List<List<String>> mtcwValues = mtcwBean.getValues();
        List<Line> lines = new ArrayList<>();

        List<PointValue> values = new ArrayList<>();
        Line line = new Line(values);
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);

        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

        // The reply must carry a values list, and each row needs at least two entries: row[0]
        // labels x = i and row[1] is parsed as y. For example, ["a","3"] at i = 2 gives point
        // (2,3).
        for (int i = 0; i < mtcwValues.size(); i++) {
            values.add(new PointValue(i, Float.parseFloat(mtcwValues.get(i).get(1))));
            axisValuesX.add(new AxisValue(i).setLabel(mtcwValues.get(i).get(0)));
        }
        line.setColor(Constants.TITLECOLOR);
        line.setHasPoints(false);
        line.setStrokeWidth(2);//线条宽度

        lines.add(line);

        LineChartData data = new LineChartData(lines);

        axisX.setTextSize(9);
        axisX.setMaxLabelChars(9);
        axisX.setValues(axisValuesX);
        axisX.setHasTiltedLabels(true);

        // Here the y axis reserves room for only four characters per label.
        axisY.setMaxLabelChars(4);
        axisY.setTextSize(10);

        data.setBaseValue(0.0f);
        data.setAxisXBottom(axisX);//x 轴在底部
        data.setAxisYLeft(axisY);  //Y轴在左边

        mLineChart.setLineChartData(data);
        // Read after setLineChartData, because the maximum viewport is computed from the data.
        // Forcing bottom to 0 makes y values from 5 to 9 show on a 0 to 9 scale.
        Viewport v = new Viewport(mLineChart.getMaximumViewport());
        v.bottom = 0;
        //重新定义 左边 原点的值
        v.left = 0;
        mLineChart.setMaximumViewport(v);
        // Giving both viewports the same rectangle shows the whole series at once.
        mLineChart.setCurrentViewport(v);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
