// Stand-in for TalkingData's analytics SDK (not served by any registry): calls are no-ops.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static boolean LOG_ON;

    public static void init(Context context) {
    }

    public static void setReportUncaughtExceptions(boolean report) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onRegister(String accountId, TDAccount.AccountType type, String name) {
    }
}
