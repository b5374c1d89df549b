/*
 * Shows a user's net values (first tab) or scores (second tab) as a line chart over a chosen
 * range. Each tab and range tap records the selection in tabIndex and btnIndex, then posts type
 * and userId with OkHttp. The callback turns the JSON answer, parsed with fastjson, into a date
 * array and a value array. On the UI thread, takeAnswer keeps the arrays only if they still match
 * the current selection. The point and label builders then refill mPointValues and mAxisXValues,
 * and initLineChart or initScoreChart hands them to the LineChartView, using getTop and getEnd for
 * the vertical bounds.
 */
package com.example.administrator.guojianapplication.ui.activity.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.administrator.guojianapplication.R;
import com.example.administrator.guojianapplication.ui.activity.contast.Contast;
import com.example.administrator.guojianapplication.ui.activity.entity.NetValueData;
import com.example.administrator.guojianapplication.ui.activity.entity.NetValueList;
import com.example.administrator.guojianapplication.ui.activity.entity.NetValueRoot;
import com.example.administrator.guojianapplication.ui.activity.entity.ScoreData;
import com.example.administrator.guojianapplication.ui.activity.entity.ScoreRoot;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyMoneyActivity extends AppCompatActivity {

    private TextView tab1, tab2, btn1, btn2, btn3;
    /**
     * tabIndex is 0 for the net-value tab and 1 for the score tab. btnIndex equals the range type
     * last requested (0, 1 or 2), and takeAnswer compares it as the string "" + btnIndex.
     */
    private int tabIndex = 0, btnIndex = 0;
    private LineChartView lineChart;
    /**
     * Both lists are held for the life of the activity and handed to the chart's Line and Axis, so
     * they must be refilled in place rather than replaced.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Entry i of datas labels x = i, and entry i of netValues is the y value at x = i.
     */
    private Date[] datas;
    private double[] netValues;
    private TextView tv0, tv1, tv2, tv3, tv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);

        tab1 = (TextView) findViewById(R.id.tab1);
        tab2 = (TextView) findViewById(R.id.tab2);
        btn1 = (TextView) findViewById(R.id.btn1);
        btn2 = (TextView) findViewById(R.id.btn2);
        btn3 = (TextView) findViewById(R.id.btn3);
        tv0 = (TextView) findViewById(R.id.tv0);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        // The first load matches the initial tabIndex 0 and btnIndex 0, so takeAnswer accepts its
        // answer.
        getNetValueList("0");

        // lineChart is assigned after the request starts, but the response only reaches it through
        // runOnUiThread. Called from the OkHttp thread, that posts to the main queue, so onCreate
        // has finished first.
        lineChart = (LineChartView) findViewById(R.id.lineChart);
    }

    /**
     * 获取净值列表
     */
    public void getNetValueList(final String type) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // userId is read from the extra of the intent that started this activity.
        FormBody body = new FormBody.Builder().add("type", type)
                .add("userId", getIntent().getStringExtra("userId")).build();
        Request request = new Request.Builder().url(Contast.findNetValueList).post(body).build();
        // enqueue runs the callbacks on an OkHttp background thread, so views and the fields the
        // chart is built from are only touched inside runOnUiThread. A failed request updates
        // nothing on screen but says so.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the whole body here on the background thread, before
                // any UI work.
                String res = response.body().string();
                Log.d("das", "onResponse: " + res);
                final NetValueRoot netValueRoot = JSON.parseObject(res, NetValueRoot.class);
                NetValueData netValueData = netValueRoot.getData();
                List<NetValueList> netValueList = netValueData.getNetValueList();
                // datas and netValues are fields shared with getTop/getEnd and the axis builders.
                // They are always allocated together with the same length, which getEnd relies on,
                // and handed over on the UI thread, which alone reads them.
                final Date[] newDatas = new Date[netValueList.size()];
                final double[] newNetValues = new double[netValueList.size()];
                final int monthcount = Integer.parseInt(netValueData.getMonthcount());
                for (int i = 0; i < netValueList.size(); i++) {
                    NetValueList net = netValueList.get(i);
                    // countDate goes to the Date constructor, so it is taken as milliseconds since
                    // the epoch.
                    newDatas[i] = new Date(net.getCountDate());
                    newNetValues[i] = net.getNetValue();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the answer if the user has switched tab or range, or a request has
                        // failed, since this request was sent.
                        if (!takeAnswer(0, type, newDatas, newNetValues)) {
                            return;
                        }
                        // On this tab tv0 is hidden and tv1/tv2 are shown. tv3 and tv4 are shared
                        // with the score tab but get different labels there.
                        tv0.setVisibility(View.GONE);
                        tv1.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        NetValueData data = netValueRoot.getData();
                        tv1.setText("起始日期: " + data.getStartDate());
                        tv3.setText("交易日期: " + data.getEndDate());
                        tv2.setText("当日净值:" + data.getNowNetvalue());
                        tv4.setText("最大回撤: " + data.getMaxReturn());

                        // Points and labels must be rebuilt from the new arrays before
                        // initLineChart wraps the lists in the Line and the Axis.
                        getAxisPoints();
                        getAxisXLables();
                        initLineChart(monthcount);

                        // The last call wins: max zoom ends at 15, replacing the 1 set inside
                        // initLineChart.
                        lineChart.setMaxZoom(1.001f);
                        lineChart.setMaxZoom(15.0f);
                    }
                });
            }
        });
    }

    /**
     * 获取评分列表
     */
    public void getScoreList(final String type) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder().add("type", type)
                .add("userId", getIntent().getStringExtra("userId")).build();
        Request request = new Request.Builder().url(Contast.findScoreList).post(body).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                loadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.d("das", "onResponse: " + res);
                final ScoreRoot scoreRoot = JSON.parseObject(res, ScoreRoot.class);
                ScoreData scoreData = scoreRoot.getData();
                List<NetValueList> netValueList = scoreData.getNetValueList();
                // For an empty list the screen is not updated, so the chart and texts keep
                // whatever they showed before.
                if (netValueList.size() == 0) {
                    return;
                } else {
                    final Date[] newDatas = new Date[netValueList.size()];
                    final double[] newNetValues = new double[netValueList.size()];
                    // monthcount must parse as an integer; it is parsed on the background thread,
                    // before the answer is checked against the selection.
                    final int monthcount = Integer.parseInt(scoreData.getMonthcount());
                    for (int i = 0; i < netValueList.size(); i++) {
                        NetValueList net = netValueList.get(i);
                        newDatas[i] = new Date(net.getCountDate());
                        newNetValues[i] = net.getNetValue();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!takeAnswer(1, type, newDatas, newNetValues)) {
                                return;
                            }
                            // The score tab hides tv1/tv2 and shows the current score in tv0,
                            // while tv3 and tv4 now hold the start and end dates.
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            tv0.setVisibility(View.VISIBLE);
                            ScoreData data = scoreRoot.getData();
                            tv0.setText("当前分数: " + data.getNowScore());
                            tv3.setText("开始日期: " + data.getStartDate());
                            tv4.setText("交易日期: " + data.getEndDate());
                            // Same order as on the net-value tab: refill both lists, then build
                            // the chart from them.
                            getScoreAxisPoints();
                            getScoreAxisXLables();
                            initScoreChart(monthcount);


                            lineChart.setMaxZoom(1.001f);
                            lineChart.setMaxZoom(15.0f);
                        }
                    });
                }

            }
        });
    }

    /**
     * On the UI thread, takes an answer for tab and range type as the data the chart is built from,
     * unless a later tab or range has its own request (then false). Points and labels are rebuilt
     * from scratch for each answer, so old entries are removed here or they would be appended to.
     */
    private boolean takeAnswer(int tab, String type, Date[] newDatas, double[] newNetValues) {
        // Example: tab 2 is active with btn3 (btnIndex 2), and a late answer arrives for the type
        // "0" request sent when the tab was switched. "0" is not "2", so that answer is ignored.
        // After a failure, btnIndex -1 matches no type, so every pending answer is dropped.
        if (tabIndex != tab || !type.equals("" + btnIndex)) {
            return false;
        }
        datas = newDatas;
        netValues = newNetValues;
        mPointValues.clear();
        mAxisXValues.clear();
        return true;
    }

    /**
     * A request failed: says so, and lets any range button load the active tab again.
     */
    private void loadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Because -1 differs from 0, 1 and 2, the guard in onclick lets the next tap on
                // any range button send a request.
                btnIndex = -1;
                Toast.makeText(MyMoneyActivity.this, "获取数据失败请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 评分图表
     */
    public void initScoreChart(int monthCount) {
//        用于存储显示的数据
        Line line = new Line(mPointValues).setColor(Color.parseColor("#D57369"));
        List<Line> lines = new ArrayList<>();
        line.setPointColor(Color.parseColor("#D57369"));//设置坐标点的颜色
        line.setShape(ValueShape.CIRCLE); //设置点的形状
        line.setCubic(true); //设置线条是否平滑
        line.setStrokeWidth(2);//线条宽度
        line.setFilled(false); //填充
        line.setHasLines(true);//每个点之间的连线
        line.setHasPoints(false);//每个点的圆圈
        line.setPointRadius(1);//坐标点的半径
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);


//                坐标轴
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);//是否旋转文字
        axisX.setTextColor(Color.parseColor("#D57369"));
        axisX.setTextSize(9);
        axisX.setMaxLabelChars(7);
        // Each label sits at x = index, the same x the matching point uses.
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis().setHasLines(true);
        axisY.setMaxLabelChars(6);
        axisY.setTextSize(8);
        data.setAxisYLeft(axisY);
        axisY.setTextColor(Color.parseColor("#D57369"));


        lineChart.setInteractive(true); //设置图表可以支持互动
        lineChart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);
        // Overridden by the caller, which sets max zoom to 15 after this method returns.
        lineChart.setMaxZoom(1);
        lineChart.setLineChartData(data);

        // Copies the range the chart computed from the data, keeps its horizontal right edge, and
        // pins left to 0. Top and bottom come from the rounded bounds. Setting the same viewport
        // as current and maximum keeps zooming and panning inside it.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.top = getTop(netValues);
        // Scores may dip below zero, so the bottom follows the smallest value instead of being
        // fixed.
        v.bottom = getEnd(netValues);
        lineChart.setCurrentViewport(v);
        lineChart.setMaximumViewport(v);
    }

    private void initLineChart(int monthCount) {

//        用于存储显示的数据
        Line line = new Line(mPointValues).setColor(Color.parseColor("#D57369"));
        line.setPointColor(Color.parseColor("#D57369"));//设置坐标点的颜色
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE); //设置点的形状
        line.setCubic(true); //设置线条是否平滑
        line.setStrokeWidth(3);//线条宽度
        line.setFilled(false); //填充
        line.setHasLines(true);//每个点之间的连线
        line.setHasPoints(false);//每个点的圆圈
        line.setPointRadius(1);//坐标点的半径
        lines.add(line);
        LineChartData data = new LineChartData();
        data.setLines(lines);


//                坐标轴
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);//是否旋转文字
        axisX.setTextColor(Color.parseColor("#D57369"));
        axisX.setTextSize(9);
        axisX.setMaxLabelChars(7);
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);
        axisX.setHasLines(true); //x 轴分割线

        Axis axisY = new Axis().setHasLines(true);
        axisY.setMaxLabelChars(6);
        axisY.setTextSize(8);
        data.setAxisYLeft(axisY);
        axisY.setTextColor(Color.parseColor("#D57369"));


        lineChart.setInteractive(true); //设置图表可以支持互动
        lineChart.setZoomType(ZoomType.HORIZONTAL_AND_VERTICAL);//设置缩放方向
        lineChart.setMaxZoom(1);
        lineChart.setLineChartData(data);
        // Unlike the score chart, this path explicitly makes the chart visible.
        lineChart.setVisibility(View.VISIBLE);
        //设置界面属性 缩放 平移的界面范围
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.top = getTop(netValues);
        // Net values are drawn from a fixed floor of 0, whatever the smallest value is.
        v.bottom = 0;
        lineChart.setCurrentViewport(v);
        lineChart.setMaximumViewport(v);

    }


    /**
     * Rounds the largest value up to an int top bound. For max 7.6, m = 7 and the result is 8. For
     * max 12.3, m = 12 and the result is 12 % 10 + 12 = 14. For max 25.0 the result is 30.
     * Double.MIN_VALUE is the smallest positive double, so an empty or all-negative array gives m
     * = 0 and a result of 1.
     */
    public int getTop(double[] data) {
        double max = Double.MIN_VALUE;
        for (int i = 0; i < data.length; i++) {
            max = Math.max(max, data[i]);
        }
        int m = (int) max;
        return max > 10 ? m % 10 + m : m + 1;
    }


    /**
     * Rounds the smallest value down to an int bottom bound. For min 4.2, m = 4 and the result is
     * 3. For min -5.5, m = -5 and the result is -6. For min -13.7, m = -13 and Java's remainder
     * gives -3, so the result is -16. The loop bound is datas.length, so data must be at least as
     * long as datas.
     */
    public int getEnd(double[] data) {
        double min = Double.MAX_VALUE;
        for (int i = 0; i < datas.length; i++) {
            min = Math.min(data[i], min);
        }
        int m = (int) min;
        return m < -10 ? m % 10 + m : m - 1;
    }


    /**
     * Labels each index with its date as month and day. An empty datas adds no labels.
     */
    private void getAxisXLables() {
        if (datas.length != 0) {
            // SimpleDateFormat uses the device's default time zone, so a label's day depends on
            // where the phone is.
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            for (int i = 0; i < datas.length; i++) {
                Date date = datas[i];
                AxisValue value = new AxisValue(i);
                value.setLabel(format.format(date));
                mAxisXValues.add(value);
            }
        }
    }

    private void getScoreAxisXLables() {
        if (datas.length != 0) {
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
            for (int i = 0; i < datas.length; i++) {
                Date date = datas[i];
                AxisValue value = new AxisValue(i);
                value.setLabel(format.format(date));
                mAxisXValues.add(value);
            }
        }
    }

    /**
     * Plots value i at x = i, narrowed from double to float for the chart.
     */
    private void getAxisPoints() {
        for (int i = 0; i < netValues.length; i++) {
            mPointValues.add(new PointValue(i, (float) netValues[i]));
        }
    }

    private void getScoreAxisPoints() {
        for (int i = 0; i < netValues.length; i++) {
            mPointValues.add(new PointValue(i, (float) netValues[i]));
        }
    }

    /**
     * tabIndex and btnIndex hold the current selection, so tapping the already active tab or
     * button does not refetch. A tab switch always requests type "0" and sets btnIndex back to 0,
     * so btn1 is the active range again. btn1..btn3 reload whichever
     * tab is active with type "0", "1" or "2". After a failed request btnIndex is -1, so each
     * range button loads again.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            // The back view shares this handler with the tab and range views.
            case R.id.back:
                finish();
                break;
            case R.id.tab1:
                if (tabIndex != 0) {
                    tabIndex = 0;
                    btnIndex = 0;
                    // Switching tabs always reloads the first range, matching btnIndex reset to 0.
                    getNetValueList("0");
                }
                break;
            case R.id.tab2:
                if (tabIndex != 1) {
                    tabIndex = 1;
                    btnIndex = 0;
                    getScoreList("0");
                }
                break;
            case R.id.btn1:
                // Tapping the range that is already active sends nothing; btnIndex is set before
                // the request so takeAnswer checks the answer against it.
                if (btnIndex != 0) {
                    btnIndex = 0;
                    if (tabIndex == 0) {
                        getNetValueList("0");
                    } else if (tabIndex == 1) {
                        getScoreList("0");
                    }
                }
                break;
            case R.id.btn2:
                if (btnIndex != 1) {
                    btnIndex = 1;
                    if (tabIndex == 0) {
                        getNetValueList("1");
                    } else if (tabIndex == 1) {
                        getScoreList("1");
                    }
                }
                break;
            case R.id.btn3:
                if (btnIndex != 2) {
                    btnIndex = 2;
                    if (tabIndex == 0) {
                        getNetValueList("2");
                    } else if (tabIndex == 1) {
                        getScoreList("2");
                    }
                }
                break;
        }
    }

}
