/*
 * Gson target for one participant's ranking details, held in a single data object rather than a
 * list. Every field is a String, so numbers and dates arrive exactly as the server wrote them.
 */
package com.py.futures.bean;

public class RankInfoBean {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String integral;
        private String profitRate;
        private String aggregateNetProfit;
        private String withdrawalMax;
        private String joinTime;
        private String lastDate;
        private String teacher;
        private String todayBalance;

        public String getIntegral() {
            return integral;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getAggregateNetProfit() {
            return aggregateNetProfit;
        }

        public String getWithdrawalMax() {
            return withdrawalMax;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getLastDate() {
            return lastDate;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTodayBalance() {
            return todayBalance;
        }
    }
}
