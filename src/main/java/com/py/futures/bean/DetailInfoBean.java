/*
 * Plain holder for one account's detail record. It has one private field per value, each with its
 * own getter and setter. status is the only int; every other value, even amounts, rates and dates,
 * is kept as a String, so callers must parse it before they do arithmetic or compare it. Until
 * set, the string fields are null and status is 0. If a reflective JSON mapper such as Gson fills
 * it, as GetVideoBean is filled elsewhere, field names are matched to keys, so renaming a field
 * changes which key fills it.
 */
package com.py.futures.bean;

public class DetailInfoBean {

    private int status;
    private String starttimeStr;
    private String companyName;
    private String jointime;
    /**
     * Held as text, like the capital, equity and profit fields below; no unit or format is
     * enforced here.
     */
    private String withdrawalMax;
    private String acc;
    private String adviser;
    private String initialcapital;
    private String group;
    private String rank;
    private String customerEquity;
    private String integral;
    private String aggregateNetProfit;
    /**
     * A String, so a value such as "12.5" must be parsed before use; nothing checks that it is
     * numeric.
     */
    private String profitRate;
    private String guide;
    private String lastDate;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStarttimeStr() {
        return starttimeStr;
    }

    public void setStarttimeStr(String starttimeStr) {
        this.starttimeStr = starttimeStr;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getAdviser() {
        return adviser;
    }

    public void setAdviser(String adviser) {
        this.adviser = adviser;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public String getInitialcapital() {
        return initialcapital;
    }

    public void setInitialcapital(String initialcapital) {
        this.initialcapital = initialcapital;
    }

    public String getCustomerEquity() {
        return customerEquity;
    }

    public void setCustomerEquity(String customerEquity) {
        this.customerEquity = customerEquity;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAggregateNetProfit() {
        return aggregateNetProfit;
    }

    public void setAggregateNetProfit(String aggregateNetProfit) {
        this.aggregateNetProfit = aggregateNetProfit;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public String getWithdrawalMax() {
        return withdrawalMax;
    }

    public void setWithdrawalMax(String withdrawalMax) {
        this.withdrawalMax = withdrawalMax;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }
}
