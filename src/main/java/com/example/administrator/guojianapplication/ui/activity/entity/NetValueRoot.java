/*
 * Holds a NetValueData object in its data field, with a plain getter and setter.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

public class NetValueRoot {

    private NetValueData data;

    public void setData(NetValueData data) {
        this.data = data;
    }

    public NetValueData getData() {
        return data;
    }
}
