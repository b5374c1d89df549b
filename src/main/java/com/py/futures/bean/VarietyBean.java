package com.py.futures.bean;

import java.util.List;

// 每行 [品种, c1, c2, c3]
public class VarietyBean {

    private List<List<String>> values;

    public List<List<String>> getValues() {
        return values;
    }
}
