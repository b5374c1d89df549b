// Stand-in for okhttputils (not served by any registry): runs the request and answers on the
// main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

/**
 * Enqueues on the shared client and posts the result to the main thread; the body is read before
 * the status check, so a non-successful response reaches onError as an IOException.
 */
public class RequestCall {

    private final Request mRequest;

    RequestCall(Request request) {
        mRequest = request;
    }

    public void execute(final Callback<String> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpUtils.sClient.newCall(mRequest).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                try {
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body);
                        }
                    });
                } catch (IOException e) {
                    onFailure(mRequest, e);
                }
            }
        });
    }
}
