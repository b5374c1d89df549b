/*
 * Full-screen screen that draws one series from the JSON reply passed in the "key" extra. onCreate
 * sets up the window and layout, binds the views, and picks the header label from the "index"
 * extra. It then parses the reply with Gson and turns each row into a point at x equal to the row
 * index, labelling the x axis with the row's first entry. The chart data goes to the HelloCharts
 * view, then the viewport is pinned to zero; the back button closes the screen.
 */
package com.py.futures.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.Constants;
import com.py.futures.bean.LJJZBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineCharts1Activity extends Activity {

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
    LineChartView mLineChartView;
    @Bind(R.id.lineChart)
    LineChart mLineChart;
    private LJJZBean mLjjzBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above must come before setContentView, and the binder needs this
        // layout in place to find its views.
        setContentView(R.layout.activity_line_charts);
        ButterKnife.bind(this);
        String mResponse = getIntent().getStringExtra("key");
        // A missing extra reads as 0, which picks the first header label; any other value picks
        // the second.
        int index = getIntent().getIntExtra("index", 0);

        Log.i("..LineChartsActivity", "53onCreate: " + getIntent().getIntExtra("index", 0));
        if (index == 0) {
            mTvLine1.setText("累计净值");
        } else {
            mTvLine1.setText("每日权益");
        }
        Gson gson = new Gson();
        mLjjzBean = gson.fromJson(mResponse, LJJZBean.class);
        List<List<String>> LjjzValues = mLjjzBean.getValues();
        List<Line> lines = new ArrayList<>();
        List<PointValue> values = new ArrayList<>();
        Line line = new Line(values);
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);

        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

        // Without a values list the chart gets no data, but the header and the back button are
        // still set up.
        if (LjjzValues != null) {
            for (int i = 0; i < LjjzValues.size(); i++) {
                // Row i becomes point (i, row[1]) and x label i gets row[0]. For example,
                // [["a","1.02"],["b","1.10"]] gives points (0,1.02) and (1,1.10). A row with fewer
                // than two entries, or a non-numeric second entry, throws here.
                values.add(new PointValue(i, Float.parseFloat(LjjzValues.get(i).get(1))));
                axisValuesX.add(new AxisValue(i).setLabel(LjjzValues.get(i).get(0)));
            }
            line.setColor(Constants.TITLECOLOR);
            line.setHasPoints(false);
            line.setCubic(false);//曲线是否平滑，即是曲线还是折线

            line.setHasLabelsOnlyForSelected(true);//隐藏数据，触摸可以显示
            line.setStrokeWidth(2);//线条宽度
            lines.add(line);

            LineChartData data = new LineChartData(lines);

            axisX.setTextSize(9);
            axisX.setMaxLabelChars(9);
            axisX.setValues(axisValuesX);
            axisX.setHasTiltedLabels(true);

            axisY.setMaxLabelChars(8);//Y轴标签最多字符数
            axisY.setTextSize(10);//设置字体大小

            data.setBaseValue(0.0f);
            data.setAxisXBottom(axisX);//x 轴在底部
            data.setAxisYLeft(axisY);  //Y轴在左边

            mLineChartView.setLineChartData(data);

            // The maximum viewport is computed from the data set just above, so it is copied only
            // now. With bottom forced to 0, y values from 1.02 to 1.35 show on a 0 to 1.35 scale.
            Viewport v = new Viewport(mLineChartView.getMaximumViewport());
            v.bottom = 0;
            //重新定义 左边 原点的值
            v.left = 0;
            // Giving both viewports the same rectangle shows the whole series at once.
            mLineChartView.setMaximumViewport(v);
            mLineChartView.setCurrentViewport(v);
        }

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
