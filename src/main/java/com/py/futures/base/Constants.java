/*
 * Shared preference keys, server URLs and a title colour. Interface fields are implicitly static
 * and final.
 */
package com.py.futures.base;

public interface Constants {

    String SPKEY_USERINFO = "userinfo";
    String SPKEY_USERNAME = "username";
    String SPKEY_PASSWORD = "password";
    String SPKEY_LASTTIME = "lastTime";
    String SPKEY_SESSIONID = "sessionid";
    String SPKEY_ISLOGIN = "islogin";
    int TITLECOLOR = 0xffff5f33; // 标题字体颜色

    String BASEURL = "http://app-server.example/";
    String TZQCURL = BASEURL + "tzqc/";

    /**
     * The array reference is final but its one element can change, so it works as a shared mutable
     * int.
     */
    int[] MESSAGETYPE = new int[1];

    int[] RANKGROUP = new int[1];
}
