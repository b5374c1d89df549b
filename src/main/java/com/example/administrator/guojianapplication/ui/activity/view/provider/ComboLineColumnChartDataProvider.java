/*
 * Declares a getter and setter pair for a hellocharts ComboLineColumnChartData model, which holds
 * line and column data together.
 */
package com.example.administrator.guojianapplication.ui.activity.view.provider;

import lecho.lib.hellocharts.model.ComboLineColumnChartData;

public interface ComboLineColumnChartDataProvider {

    ComboLineColumnChartData getComboLineColumnChartData();

    void setComboLineColumnChartData(ComboLineColumnChartData data);

}
