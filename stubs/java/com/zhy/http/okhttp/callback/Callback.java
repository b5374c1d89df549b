// Stand-in for okhttputils (not served by any registry): the result callback.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;

public abstract class Callback<T> {

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
