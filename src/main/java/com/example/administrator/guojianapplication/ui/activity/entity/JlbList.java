/*
 * Holds one club news item as ClubAdapter displays it. The image path, subtitle and detail content
 * drive the row and the screen that opens from it. createTime is a Date, which ClubAdapter formats
 * as it stands, so whatever fills this object must provide a real Date.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.Date;

public class JlbList {

    /**
     * ClubAdapter adds this to the end of Contast.imgHeaderUrl to form the image address.
     */
    private String newsImg;//图片地址
    /**
     * Sent to ClubItemActivity as the "url" extra when the row is tapped.
     */
    private String newsInfo;//新闻详情
    private String newsTitle;//标题
    private int newsType;
    /**
     * ClubAdapter passes this straight to SimpleDateFormat.format, so it should be set on every
     * item the adapter shows.
     */
    private Date createTime;
    private String newsTitle2;//副标题
    private String newsId;//ID

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setNewsTitle2(String newsTitle2) {
        this.newsTitle2 = newsTitle2;
    }

    public String getNewsTitle2() {
        return newsTitle2;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsInfo(String newsInfo) {
        this.newsInfo = newsInfo;
    }

    public String getNewsInfo() {
        return newsInfo;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsTitle() {
        return newsTitle;
    }
}
