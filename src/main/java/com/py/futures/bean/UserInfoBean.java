/*
 * Gson target for the user record. It holds a list of CompeteInfoBean entries, each with acc,
 * rank, integral and groups as strings.
 */
package com.py.futures.bean;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean {

    /**
     * Filled by Gson but has no getter in this class.
     */
    private int id;
    private String name;
    private String nickName;
    private String phone;
    private String email;
    /**
     * Starts as an empty list, so getCompeteInfo is not null when the JSON omits the field.
     */
    private List<CompeteInfoBean> competeInfo = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public List<CompeteInfoBean> getCompeteInfo() {
        return competeInfo;
    }

    public static class CompeteInfoBean {

        private String acc;
        private String rank;
        private String integral;
        private String groups;

        public String getAcc() {
            return acc;
        }

        public String getRank() {
            return rank;
        }

        public String getIntegral() {
            return integral;
        }

        public String getGroups() {
            return groups;
        }
    }
}
