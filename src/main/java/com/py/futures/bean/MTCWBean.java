package com.py.futures.bean;

import java.util.List;

// 每天仓位：每行 [日期, 每天仓位, 多单, 空单]
public class MTCWBean {

    private List<List<String>> values;

    public List<List<String>> getValues() {
        return values;
    }
}
