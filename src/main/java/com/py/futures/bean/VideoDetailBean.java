/*
 * Gson target for one video's details in a single data object: title, author, summary, picture,
 * url and app content.
 */
package com.py.futures.bean;

public class VideoDetailBean {

    /**
     * Null when the reply has no data object, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String author;
        private String summary;
        private String picUrl;
        private String url;
        private String contentApp;

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getSummary() {
            return summary;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getContentApp() {
            return contentApp;
        }
    }
}
