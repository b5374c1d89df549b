/*
 * Gson target for a banner list. Each item pairs an image with a link url.
 */
package com.py.futures.bean;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {

    /**
     * Starts as an empty list, so getData is not null when the reply omits the data field.
     */
    private List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String img;
        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
