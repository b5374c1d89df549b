/*
 * Stores one point in a net-value series: a double value, a long countDate and the owning user id.
 * countDate is a long, unlike the int times in the other entities, so it can hold values far past
 * 2147483647, such as millisecond times.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

public class NetValueList {

    private double netValue;
    private long countDate;
    private String userId;

    public void setCountDate(long countDate) {
        this.countDate = countDate;
    }

    public long getCountDate() {
        return countDate;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public double getNetValue() {
        return netValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

}
