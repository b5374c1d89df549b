package com.example.administrator.guojianapplication.ui.activity.view.provider;

import com.example.administrator.guojianapplication.ui.activity.view.model.ColumnChartData;

public interface ColumnChartDataProvider {

    ColumnChartData getColumnChartData();

    void setColumnChartData(ColumnChartData data);

}
