/*
 * Models the home-page response: a code and a message, and a Data object grouping score and apply
 * strings, one featured news item, an lbList of image and link entries, a video list, and the
 * user's real name. The nested types are non-static inner classes, so each one can only be created
 * through an instance of the class that encloses it. All members are plain accessor pairs; fields
 * missing from the response stay null, or 0 for ints.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class FirstBean {

    private Data data;
    private String msg;
    private String code;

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
     * Inside FirstBean the name Data means this nested class, not the top-level Data type in the
     * same package, so the two do not mix.
     */
    public class Data {

        /**
         * applyScore, score, isApply and flag are all strings, so callers compare them with equals
         * or parse them; a flag of "1" is not the int 1.
         */
        private String applyScore;
        /**
         * A single object, not a list, so the response carries one featured news entry at most.
         */
        private NewsMap newsMap;
        private String score;
        private List<LbList> lbList;
        private String isApply;
        /**
         * smallType is a string with no parsing or checks here.
         */
        private String smallType;

        /**
         * The video list can be null when the response leaves it out, so callers need to check it
         * before iterating.
         */
        private List<VideoList> videoList;
        private String flag;

        private String realName;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag() {
            return flag;
        }

        public void setApplyScore(String applyScore) {
            this.applyScore = applyScore;
        }

        public String getApplyScore() {
            return applyScore;
        }

        public void setNewsMap(NewsMap newsMap) {
            this.newsMap = newsMap;
        }

        public NewsMap getNewsMap() {
            return newsMap;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore() {
            return score;
        }

        public void setLbList(List<LbList> lbList) {
            this.lbList = lbList;
        }

        public List<LbList> getLbList() {
            return lbList;
        }

        public void setIsApply(String isApply) {
            this.isApply = isApply;
        }

        public String getIsApply() {
            return isApply;
        }

        public void setSmallType(String smallType) {
            this.smallType = smallType;
        }

        public String getSmallType() {
            return smallType;
        }

        public void setVideoList(List<VideoList> videoList) {
            this.videoList = videoList;
        }

        public List<VideoList> getVideoList() {
            return videoList;
        }

        /**
         * Has the same fields as JlbList, but createTime is a String here and a Date there, so the
         * two types cannot be swapped.
         */
        public class NewsMap {

            /**
             * Kept as text, while LbList and VideoList hold their times as int, so each type must
             * match its own response format.
             */
            private String createTime;
            private String newsTitle2;
            private String newsId;
            private String newsImg;
            /**
             * Left as 0 when the response has no value.
             */
            private int newsType;
            private String newsInfo;
            private String newsTitle;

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
        }

        /**
         * Field for field the same as NewsListBean.Data.LbList, yet it is a separate type, so
         * lists of one cannot be assigned to the other.
         */
        public class LbList {

            /**
             * An int, so the stored time must fit within 2147483647.
             */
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
        }

        /**
         * A video entry with two titles, a link, an image and an int creation time; none of these
         * values is checked when it is set.
         */
        public class VideoList {
            private String videoImg;
            private String videoTitle;
            private String videoId;
            private String videoHref;
            /**
             * An int, like LbList's time, unlike NewsMap's text time.
             */
            private int createTime;
            private String videoTitle2;

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoHref(String videoHref) {
                this.videoHref = videoHref;
            }

            public String getVideoHref() {
                return videoHref;
            }

            public void setVideoTitle2(String videoTitle2) {
                this.videoTitle2 = videoTitle2;
            }

            public String getVideoTitle2() {
                return videoTitle2;
            }
        }
    }
}
