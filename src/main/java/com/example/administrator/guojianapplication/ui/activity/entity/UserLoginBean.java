/*
 * Wraps a Data object whose only field, isHave, holds a flag as a string; callers read it through
 * getData().getIsHave().
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

public class UserLoginBean {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String isHave;

        public void setIsHave(String isHave) {
            this.isHave = isHave;
        }

        public String getIsHave() {
            return isHave;
        }
    }
}
