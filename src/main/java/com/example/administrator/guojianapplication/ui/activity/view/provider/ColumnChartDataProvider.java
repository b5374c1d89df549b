/*
 * Declares a getter and setter pair for a hellocharts ColumnChartData model.
 */
package com.example.administrator.guojianapplication.ui.activity.view.provider;

import lecho.lib.hellocharts.model.ColumnChartData;

public interface ColumnChartDataProvider {

    ColumnChartData getColumnChartData();

    void setColumnChartData(ColumnChartData data);

}
