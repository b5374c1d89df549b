/*
 * Declares a getter and setter pair for a hellocharts PieChartData model.
 */
package com.example.administrator.guojianapplication.ui.activity.view.provider;

import lecho.lib.hellocharts.model.PieChartData;

public interface PieChartDataProvider {

    PieChartData getPieChartData();

    void setPieChartData(PieChartData data);
}
