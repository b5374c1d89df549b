/*
 * Models a list of users: the root holds Data, whose userList holds UserList entries, each with a
 * user id, a nick name and a futures company as strings. Each field is reached only through its
 * getter and setter, with no checks or defaults.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

import java.util.List;

public class UserListRoot {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null until setUserList is called, so a reader has to check it before iterating.
         */
        private List<UserList> userList;

        public void setUserList(List<UserList> userList) {
            this.userList = userList;
        }

        public List<UserList> getUserList() {
            return userList;
        }

        public static class UserList {
            /**
             * Kept as a string here, while UserInfoBean stores its id as an int.
             */
            private String userId;
            private String nickName;
            private String futureCompany;

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserId() {
                return userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setFutureCompany(String futureCompany) {
                this.futureCompany = futureCompany;
            }

            public String getFutureCompany() {
                return futureCompany;
            }
        }
    }
}
