package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class ScoreData {

    private String nowScore;
    private String startDate;
    private String endDate;
    private String monthcount;
    private List<NetValueList> netValueList;

    public String getNowScore() {
        return nowScore;
    }

    public void setNowScore(String nowScore) {
        this.nowScore = nowScore;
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
