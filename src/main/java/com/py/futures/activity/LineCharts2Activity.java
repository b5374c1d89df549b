/*
 * Full-screen screen that draws two series from the JSON reply passed in the "key" extra. onCreate
 * sets up the window and layout, binds the views, and shows or blanks the legend depending on the
 * "index" extra. It then parses the reply with Gson. Each row gives one x label and one point on
 * each series, at x equal to the row index. The data goes to the HelloCharts view before the
 * viewport is adjusted, and the back button closes the screen.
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

import com.google.gson.Gson;
import com.py.futures.R;
import com.py.futures.base.Constants;
import com.py.futures.bean.LJPLBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineCharts2Activity extends Activity {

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
    private LJPLBean mLjplBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除信息栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature above must come before setContentView; binding follows because the
        // views exist only once the layout is set.
        setContentView(R.layout.activity_line_charts);
        ButterKnife.bind(this);
        String mResponse = getIntent().getStringExtra("key");
        int index = getIntent().getIntExtra("index", 0);

        Log.i("..LineChartsActivity", "53onCreate: " + getIntent().getIntExtra("index", 0));

        // Only index 1 reveals the second legend entry and labels both entries. Every other value,
        // including a missing extra read as 0, blanks the first label and leaves the second as the
        // layout has it.
        if(index == 1){
            mViewLine2.setVisibility(View.VISIBLE);
            mTvLine2.setVisibility(View.VISIBLE);
            mTvLine1.setText("累计盈亏");
            mTvLine2.setText("累计手续费");
        }else {
            mTvLine1.setText("");
        }

        Gson gson = new Gson();
        mLjplBean = gson.fromJson(mResponse, LJPLBean.class);
        List<List<String>> ljplValues = mLjplBean.getValues();
        if (ljplValues == null) {  // a reply without values gives an empty chart
            ljplValues = new ArrayList<>();
        }
        List<Line> lines = new ArrayList<>();

        List<PointValue> values = new ArrayList<>();
        List<PointValue> values2 = new ArrayList<>();
        Line line = new Line(values);
        Line line2 = new Line(values2);
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);

        ArrayList<AxisValue> axisValuesX = new ArrayList<>();

        // Row i needs at least three entries: row[0] labels x = i, row[1] is y on the first line
        // and row[2] is y on the second. For example, ["a","120","8"] gives points (i,120) and
        // (i,8). A non-numeric entry throws.
        for (int i = 0; i < ljplValues.size(); i++) {
            values.add(new PointValue(i, Float.parseFloat(ljplValues.get(i).get(1))));
            values2.add(new PointValue(i,  Float.parseFloat(ljplValues.get(i).get(2))));
            axisValuesX.add(new AxisValue(i).setLabel(ljplValues.get(i).get(0)));
        }
        line.setColor(Constants.TITLECOLOR);
        line.setHasPoints(false);
        line.setStrokeWidth(2);//线条宽度
        // The second line takes its colour from the R.color.line2 resource, which sets it apart
        // from the first line.
        line2.setColor(getResources().getColor(R.color.line2));
        line2.setHasPoints(false);
        line2.setStrokeWidth(2);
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
        // The maximum viewport comes from the data, so read it only after setLineChartData. Left is
        // pinned to 0 and the bottom to 0 at most, so both lines start from the origin and a loss
        // below zero still shows.
        Viewport v = new Viewport(mLineChart.getMaximumViewport());
        // For example, data spanning -50 to 300 keeps its bottom at -50, while data spanning 12 to
        // 300 gets a bottom of 0.
        v.bottom = Math.min(v.bottom, 0);
        //重新定义 左边 原点的值
        v.left = 0;
        mLineChart.setMaximumViewport(v);
        // Giving both viewports the same rectangle shows the full range at once.
        mLineChart.setCurrentViewport(v);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
