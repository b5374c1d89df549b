// Stand-in for okhttputils (not served by any registry): form POSTs through one shared OkHttp 2
// client.
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;

public class OkHttpUtils {

    static final OkHttpClient sClient = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
