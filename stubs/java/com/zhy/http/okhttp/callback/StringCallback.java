// Stand-in for okhttputils (not served by any registry): a callback receiving the body text.
package com.zhy.http.okhttp.callback;

public abstract class StringCallback extends Callback<String> {
}
