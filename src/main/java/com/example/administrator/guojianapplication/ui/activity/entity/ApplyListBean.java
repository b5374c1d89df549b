/*
 * Models the apply-record response: a code and a message at top level, and a Data object holding a
 * list of log entries. Each entry carries a creation time, a level, a user id, a type and a log
 * id. The members are only accessor pairs with no checks, so absent values stay null, or 0 for the
 * int fields.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class ApplyListBean {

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
     * A non-static inner class, so each instance belongs to an enclosing ApplyListBean; code
     * creating one directly must write outer.new Data().
     */
    public class Data {
        private List<ApployLogList> apployLogList;

        public void setApployLogList(List<ApployLogList> apployLogList) {
            this.apployLogList = apployLogList;
        }

        public List<ApployLogList> getApployLogList() {
            return apployLogList;
        }

        /**
         * Nested two levels deep, and also non-static, so creating an entry needs an existing Data
         * instance.
         */
        public class ApployLogList {

            /**
             * An int holds at most 2147483647, so any time value stored here must stay within that
             * range.
             */
            private int createTime;
            private String applyLvel;
            private String userId;
            /**
             * An int, so a missing type reads as 0, which cannot be told apart from a real 0.
             */
            private int applyType;
            private String applyLogId;


            public void setCreateTime(int createTime) {
                this.createTime = createTime;
            }

            public int getCreateTime() {
                return createTime;
            }

            public void setApplyLvel(String applyLvel) {
                this.applyLvel = applyLvel;
            }

            public String getApplyLvel() {
                return applyLvel;
            }


            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserId() {
                return userId;
            }

            public void setApplyType(int applyType) {
                this.applyType = applyType;
            }

            public int getApplyType() {
                return applyType;
            }

            public void setApplyLogId(String applyLogId) {
                this.applyLogId = applyLogId;
            }

            public String getApplyLogId() {
                return applyLogId;
            }

        }
    }
}
