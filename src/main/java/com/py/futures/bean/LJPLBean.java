package com.py.futures.bean;

import java.util.List;

// 每行 [日期, 累计盈亏, 累计手续费]
public class LJPLBean {

    private List<List<String>> values;

    public List<List<String>> getValues() {
        return values;
    }
}
