/*
 * Pairs a month count, kept as a string, with a list of NetValueList points; NetValueData has the
 * same two fields plus several more. Both fields stay null until their setters run.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class Data {

    private String monthcount;
    private List<NetValueList> netValueList;


    public void setNetValueList(List<NetValueList> netValueList) {
        this.netValueList = netValueList;
    }

    public List<NetValueList> getNetValueList() {
        return netValueList;
    }

    public void setMonthcount(String monthcount) {
        this.monthcount = monthcount;
    }

    public String getMonthcount() {
        return monthcount;
    }

}
