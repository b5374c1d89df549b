/*
 * Full-screen screen that draws two series from the JSON reply in the "key" extra, on the same
 * layout as LineCharts3Activity. onCreate sets up the window, binds the views, always shows a
 * two-entry legend, then parses the reply with Gson. Each row gives an x label from its first
 * entry and one point per series at x equal to the row index. The data goes to the HelloCharts
 * view, whose viewport is then pinned to 0 on the left and at the bottom; the back button closes
 * the screen.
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

public class LineCharts4Activity extends Activity {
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

        // This screen makes the legend row and its second entry visible, with one label for each
        // line.
        mLlLine.setVisibility(View.VISIBLE);
        mTvLine1.setText("多单");

        mViewLine2.setVisibility(View.VISIBLE);
        mTvLine2.setVisibility(View.VISIBLE);
        mTvLine2.setText("空单");

        Gson gson = new Gson();
        MTCWBean mtcwBean = gson.fromJson(response, MTCWBean.class);
        List<List<String>> mtcwValues = mtcwBean.getValues();
        List<Line> lines = new ArrayList<>();

        List<PointValue> values = new ArrayList<>();
        List<PointValue> values2 = new ArrayList<>();
        Line line = new Line(values);
        Line line2 = new Line(values2);
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);

        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

        // Each row needs at least four entries: row[0] labels x = i, row[2] is y on the first line
        // and row[3] is y on the second, while row[1] is not read. For example,
        // ["a","x","40","25"] gives points (i,40) and (i,25).
        for (int i = 0; i < mtcwValues.size(); i++) {
            values.add(new PointValue(i, Float.parseFloat(mtcwValues.get(i).get(2))));
            values2.add(new PointValue(i,  Float.parseFloat(mtcwValues.get(i).get(3))));
            axisValuesX.add(new AxisValue(i).setLabel(mtcwValues.get(i).get(0)));
        }
        line.setColor(Constants.TITLECOLOR);
        line.setHasPoints(false);
        line.setStrokeWidth(2);//线条宽度
        // The second line's colour comes from the R.color.line2 resource, which sets it apart from
        // the first line.
        line2.setColor(getResources().getColor(R.color.line2));
        line2.setHasPoints(false);
        line2.setStrokeWidth(2);//线条宽度

        lines.add(line);
        lines.add(line2);

        LineChartData data = new LineChartData(lines);

        axisX.setTextSize(9);
        axisX.setMaxLabelChars(9);
        axisX.setValues(axisValuesX);
        axisX.setHasTiltedLabels(true);

        axisY.setTextSize(10);
        axisY.setMaxLabelChars(8);//Y轴标签最多字符数

        data.setBaseValue(0.0f);
        data.setAxisXBottom(axisX);//x 轴在底部
        data.setAxisYLeft(axisY);  //Y轴在左边

        mLineChart.setLineChartData(data);
        // Taken after setLineChartData, because the maximum viewport depends on the data. Setting
        // bottom to 0 starts the y scale at zero whatever the smallest value is.
        Viewport v = new Viewport(mLineChart.getMaximumViewport());
        v.bottom = 0;
        //重新定义 左边 原点的值
        v.left = 0;
        mLineChart.setMaximumViewport(v);
        // Giving both viewports the same rectangle shows both lines in full at once.
        mLineChart.setCurrentViewport(v);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
