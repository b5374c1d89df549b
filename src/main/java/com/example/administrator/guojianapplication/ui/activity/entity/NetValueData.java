/*
 * Holds a net-value query result: a start date, an end date, the current net value, a maximum
 * return and a month count, all as strings, plus the list of dated net-value points. Nothing is
 * parsed here, so callers convert the strings themselves. monthcount and netValueList match the
 * fields of the top-level Data type.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class NetValueData {

    private String maxReturn;
    private String startDate;
    private String endDate;
    private String monthcount;
    private String nowNetvalue;
    /**
     * Null until it is set, so callers that iterate should check it first.
     */
    private List<NetValueList> netValueList;

    public String getNowNetvalue() {
        return nowNetvalue;
    }

    public void setNowNetvalue(String nowNetvalue) {
        this.nowNetvalue = nowNetvalue;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMaxReturn() {
        return maxReturn;
    }

    public void setMaxReturn(String maxReturn) {
        this.maxReturn = maxReturn;
    }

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
