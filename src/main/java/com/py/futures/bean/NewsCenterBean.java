/*
 * Gson target for a news list. Each DataBean row holds the id, title, author, publish time text,
 * like count, picture and praised flag. Only the like count and praised flag can be changed after
 * parsing.
 */
package com.py.futures.bean;

import java.util.List;

public class NewsCenterBean {

    /**
     * Null when the reply has no data field, because there is no default list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String author;
        /**
         * Kept as text, whereas GetVideoBean reads a field of the same name as a long.
         */
        private String pudatetimeStr;
        private int likeCount;
        private String pic;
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

        public String getPudatetimeStr() {
            return pudatetimeStr;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getPic() {
            return pic;
        }

        public boolean isHasPraise() {
            return hasPraise;
        }

        public void setHasPraise(boolean hasPraise) {
            this.hasPraise = hasPraise;
        }
    }
}
