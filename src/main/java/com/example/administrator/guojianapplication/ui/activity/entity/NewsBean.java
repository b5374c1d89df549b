/*
 * Models the message-list response: a code, a message, and a Data object whose msgList holds
 * entries with a title, body text, two ids and an int creation time. The nested types are
 * non-static inner classes, reached only through their enclosing instances.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class NewsBean {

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
     * A non-static inner class, so a NewsBean instance must exist before a Data can be created
     * with outer.new Data().
     */
    public class Data {
        private List<MsgList> msgList;

        public void setMsgList(List<MsgList> msgList) {
            this.msgList = msgList;
        }

        public List<MsgList> getMsgList() {
            return msgList;
        }

        /**
         * Each entry holds its own ids and text; there is no logic beyond getting and setting
         * them.
         */
        public class MsgList {

            /**
             * An int, so the time value must stay within 2147483647.
             */
            private int createTime;
            private String msgTitle;
            private String gjMsgId;
            private String userId;
            private String msgInfo;

            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setMsgTitle(String msgTitle) {
                this.msgTitle = msgTitle;
            }

            public String getMsgTitle() {
                return msgTitle;
            }

            public void setGjMsgId(String gjMsgId) {
                this.gjMsgId = gjMsgId;
            }

            public String getGjMsgId() {
                return gjMsgId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserId() {
                return userId;
            }

            public void setMsgInfo(String msgInfo) {
                this.msgInfo = msgInfo;
            }

            public String getMsgInfo() {
                return msgInfo;
            }
        }
    }
}
