/*
 * Holds a ScoreData in its data field; CePingResultActivity reads the score reply through it.
 */
package com.example.administrator.guojianapplication.ui.activity.entity;

public class ScoreRoot {

    private ScoreData data;

    public void setData(ScoreData data) {
        this.data = data;
    }

    public ScoreData getData() {
        return data;
    }
}
