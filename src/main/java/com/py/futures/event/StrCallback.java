/*
 * Abstract string callback that logs each request failure with the exception's text. Subclasses
 * supply only the response handling.
 */
package com.py.futures.event;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

public abstract class StrCallback extends StringCallback {

    @Override
    public void onError(Request request, Exception e) {
        Log.e("..StrCallback", "13onError: " + e.toString());
    }


}
