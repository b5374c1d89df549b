// Stand-in for okhttputils (not served by any registry): collects a form POST in call order.
package com.zhy.http.okhttp;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;

public class PostFormBuilder {

    private final Request.Builder mRequest = new Request.Builder();
    private final FormEncodingBuilder mForm = new FormEncodingBuilder();

    public PostFormBuilder url(String url) {
        mRequest.url(url);
        return this;
    }

    public PostFormBuilder addHeader(String name, String value) {
        mRequest.addHeader(name, value);
        return this;
    }

    // An empty name is sent as an empty-named field ("=").
    public PostFormBuilder addParams(String name, String value) {
        mForm.add(name, value);
        return this;
    }

    public RequestCall build() {
        return new RequestCall(mRequest.post(mForm.build()).build());
    }
}
