/*
 * Empty event object with no fields; only its type carries meaning.
 */
package com.py.futures.event;

/**
 * 登录过程传递的消息
 */
public class LoginEvent {

    public LoginEvent(){
    }
}
