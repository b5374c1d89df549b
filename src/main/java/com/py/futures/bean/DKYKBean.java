package com.py.futures.bean;

import java.util.List;

// 每行 [名称, 值]，至少 4 行
public class DKYKBean {

    private List<List<String>> values;

    public List<List<String>> getValues() {
        return values;
    }
}
