/*
 * Gson target whose rows are read by cell position, not by field name.
 */
package com.py.futures.bean;

import java.util.List;

// 累计净值/每日权益：每行 [日期, 值]
public class LJJZBean {

    private List<List<String>> values;

    public List<List<String>> getValues() {
        return values;
    }
}
