/*
 * Gson target for a ranking list. Each row holds an account, nickname, rank, profit rate and
 * integral. All of these except id are strings as sent, so comparing them as text would put "10"
 * before "9".
 */
package com.py.futures.bean;

import java.util.List;

public class RankBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String acc;
        private String nickName;
        private String rank;
        private String profitRate;
        private String integral;

        public int getId() {
            return id;
        }

        public String getAcc() {
            return acc;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRank() {
            return rank;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
