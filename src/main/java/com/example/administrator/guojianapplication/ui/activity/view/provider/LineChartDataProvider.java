/*
 * Declares a getter and setter pair for a hellocharts LineChartData model.
 */
package com.example.administrator.guojianapplication.ui.activity.view.provider;

import lecho.lib.hellocharts.model.LineChartData;

public interface LineChartDataProvider {

    LineChartData getLineChartData();

    void setLineChartData(LineChartData data);
}
