/*
 * Application entry that runs once per process before any activity. It clears the stored login
 * flag if the last login time is more than ten hours old, then turns on TCAgent logging,
 * initialises TCAgent and enables its reporting of uncaught exceptions.
 */
package com.py.futures.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tendcloud.tenddata.TCAgent;

public class MyApp extends Application {

    private SharedPreferences mPreferences;

    @Override
    public void onCreate() {
        super.onCreate();

        mPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);

        // 如果上次登录时间超过十小时则判定未登录
        long lastTime = mPreferences.getLong(Constants.SPKEY_LASTTIME, 0);
        // The limit is 10 × 60 × 60 × 1000 = 36,000,000 ms. A missing time reads as 0, so a
        // never-set lastTime always clears the flag.
        if ((System.currentTimeMillis() - lastTime) > 10 * 60 * 60 * 1000) {
            mPreferences.edit().putBoolean(Constants.SPKEY_ISLOGIN, false).apply();
        }

        TCAgent.LOG_ON = true;

        // 初始化SDK
        TCAgent.init(this);
        //开启数据统计未捕获异常自动捕获
        TCAgent.setReportUncaughtExceptions(true);

    }
}
