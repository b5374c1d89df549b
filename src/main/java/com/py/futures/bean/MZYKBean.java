package com.py.futures.bean;

import java.util.List;

// 每行 [名称, 值]；数据在 data 里，不是 values
public class MZYKBean {

    private List<List<String>> data;

    public List<List<String>> getData() {
        return data;
    }
}
