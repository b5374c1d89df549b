/*
 * Gson target for a video list. Each DataBean row carries the id, title, author, cover picture,
 * publish time, like count and praised flag. The like count and praised flag are the only fields
 * with setters, so a row can be updated in place after parsing.
 */
package com.py.futures.bean;

import java.util.List;

public class GetVideoBean {

    /**
     * There is no default list, so this is null when the reply has no data field, unlike
     * BannerBean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String author;
        private String picUrl;
        /**
         * Read as a number here, while NewsCenterBean reads a field with the same name as a
         * String.
         */
        private long pudatetimeStr; // 发布时间，毫秒
        private int likeCount;
        private boolean hasPraise;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public long getPudatetimeStr() {
            return pudatetimeStr;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isHasPraise() {
            return hasPraise;
        }

        public void setHasPraise(boolean hasPraise) {
            this.hasPraise = hasPraise;
        }
    }
}
