package com.example.administrator.guojianapplication.ui.activity.view.provider;

import com.example.administrator.guojianapplication.ui.activity.view.model.BubbleChartData;

public interface BubbleChartDataProvider {

    BubbleChartData getBubbleChartData();

    void setBubbleChartData(BubbleChartData data);
}
