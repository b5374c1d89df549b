package com.py.futures.activity;

import com.google.gson.Gson;
import com.py.futures.bean.MZYKBean;

/**
 * Full-screen column chart of an MZYKBean (weekly or monthly profit) in the "key" extra.
 */
public class ColumnChart2Activity extends ColumnChartActivity {

    @Override
    protected void show(String response) {
        MZYKBean mzykBean = new Gson().fromJson(response, MZYKBean.class);
        draw(mzykBean.getData(), 1, 7);
    }
}
