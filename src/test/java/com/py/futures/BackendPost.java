package com.py.futures;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.json.JSONObject;

/** A direct form POST to the backend stand-in, for the values a screen should show. */
public final class BackendPost {

    public static JSONObject post(String url, String... params) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        return new JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                .execute().body().string());
    }
}
