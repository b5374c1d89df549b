package com.example.administrator.guojianapplication.ui.activity.entity;

/**
 * The score curve: the same dates and list as the net-value curve, with the current score.
 */
public class ScoreData extends NetValueData {

    private String nowScore;

    public String getNowScore() {
        return nowScore;
    }

    public void setNowScore(String nowScore) {
        this.nowScore = nowScore;
    }
}
