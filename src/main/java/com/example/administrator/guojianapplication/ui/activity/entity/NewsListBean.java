/*
 * Models the news-list response: a code, a message, and a Data object holding a newsList and an
 * lbList. The toString methods nest: the outer one prints data, whose toString prints each list,
 * and the lists print their elements' strings, so logging the bean shows the whole tree. Fields
 * missing from the response print as null.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class NewsListBean {

    private Data data;
    private String code;
    private String msg;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Text fields are wrapped in single quotes, and a null data prints as null without throwing.
     */
    @Override
    public String toString() {
        return "NewsListBean{" +
                "data=" + data +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Inside NewsListBean, Data names this nested class rather than the top-level Data type in the
     * same package.
     */
    public class Data {
        private List<NewsList> newsList;
        private List<LbList> lbList;

        public void setNewsList(List<NewsList> newsList) {
            this.newsList = newsList;
        }

        public List<NewsList> getNewsList() {
            return newsList;
        }

        public void setLbList(List<LbList> lbList) {
            this.lbList = lbList;
        }

        public List<LbList> getLbList() {
            return lbList;
        }

        /**
         * The label printed here is "NetValueData{", so log lines from this object show that name
         * and not Data.
         */
        @Override
        public String toString() {
            return "NetValueData{" +
                    "newsList=" + newsList +
                    ", lbList=" + lbList +
                    '}';
        }

        /**
         * Has the same fields as JlbList, but createTime is a String here, so these items cannot
         * go straight into ClubAdapter, which needs a Date.
         */
        public class NewsList {

            private String newsImg;
            private String newsInfo;
            private String newsTitle;
            private int newsType;
            /**
             * Held as text, while LbList below holds its time as an int.
             */
            private String createTime;
            private String newsTitle2;
            private String newsId;

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCreateTime() {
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

            /**
             * Fields are printed in a different order from their declaration; newsType is left
             * unquoted because it is an int.
             */
            @Override
            public String toString() {
                return "NewsList{" +
                        "createTime='" + createTime + '\'' +
                        ", newsTitle2='" + newsTitle2 + '\'' +
                        ", newsId='" + newsId + '\'' +
                        ", newsImg='" + newsImg + '\'' +
                        ", newsType=" + newsType +
                        ", newsInfo='" + newsInfo + '\'' +
                        ", newsTitle='" + newsTitle + '\'' +
                        '}';
            }
        }

        /**
         * The same fields as FirstBean.Data.LbList, but a separate type, so the two cannot be
         * assigned to each other.
         */
        public class LbList {

            private int createTime;
            private int lbType;
            private String lbImg;
            private String lbToUrl;
            private String lbId;

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setLbType(int lbType) {
                this.lbType = lbType;
            }

            public int getLbType() {
                return lbType;
            }

            public void setLbImg(String lbImg) {
                this.lbImg = lbImg;
            }

            public String getLbImg() {
                return lbImg;
            }

            public void setLbToUrl(String lbToUrl) {
                this.lbToUrl = lbToUrl;
            }

            public String getLbToUrl() {
                return lbToUrl;
            }

            public void setLbId(String lbId) {
                this.lbId = lbId;
            }

            public String getLbId() {
                return lbId;
            }

            /**
             * The two ints print unquoted, and the three strings print in single quotes, or as
             * null when unset.
             */
            @Override
            public String toString() {
                return "LbList{" +
                        "createTime=" + createTime +
                        ", lbType=" + lbType +
                        ", lbImg='" + lbImg + '\'' +
                        ", lbToUrl='" + lbToUrl + '\'' +
                        ", lbId='" + lbId + '\'' +
                        '}';
            }
        }

    }
}
