package com.example.administrator.guojianapplication.ui.activity.view.provider;

import com.example.administrator.guojianapplication.ui.activity.view.model.PieChartData;

public interface PieChartDataProvider {

    PieChartData getPieChartData();

    void setPieChartData(PieChartData data);
}
