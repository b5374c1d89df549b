package com.example.administrator.guojianapplication.ui.activity.view.provider;

import com.example.administrator.guojianapplication.ui.activity.view.model.LineChartData;

public interface LineChartDataProvider {

    LineChartData getLineChartData();

    void setLineChartData(LineChartData data);
}
