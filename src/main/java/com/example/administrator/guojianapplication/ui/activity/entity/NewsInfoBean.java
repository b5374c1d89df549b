/*
 * Models a nested news-detail object: the root holds Data, which holds NewsInfo with the article
 * text and its title as strings. Every level is a plain field with a getter and setter and no
 * checks, so a reader walks getData().getNewsInfo() to reach either string and gets null at any
 * level that was never set.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

public class NewsInfoBean {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private NewsInfo newsInfo;

        public void setNewsInfo(NewsInfo newsInfo) {
            this.newsInfo = newsInfo;
        }

        public NewsInfo getNewsInfo() {
            return newsInfo;
        }

        public static class NewsInfo {
            private String newsInfo;//新闻详情
            private String newsTitle;//标题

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
    }
}
