/*
 * EventBus payload that selects a message tab by its type number.
 */
package com.py.futures.event;

public class MessageEvent {
    public MessageEvent(int type){
        this.type = type;
    }

    public int type; // 0 新闻, 1 访谈
}
