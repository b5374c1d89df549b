package com.example.administrator.guojianapplication.ui.activity.entity;

/**
 * The futures part's stored user; only its id is read here.
 */
public class UserInfoBean {

    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
