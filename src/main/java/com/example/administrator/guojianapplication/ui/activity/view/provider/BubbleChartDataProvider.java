/*
 * Declares a getter and setter pair for a hellocharts BubbleChartData model.
 */
package com.example.administrator.guojianapplication.ui.activity.view.provider;

import lecho.lib.hellocharts.model.BubbleChartData;

public interface BubbleChartDataProvider {

    BubbleChartData getBubbleChartData();

    void setBubbleChartData(BubbleChartData data);
}
