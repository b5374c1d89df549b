/*
 * Event holding one public mutable rankgroup value, 0 unless assigned.
 */
package com.py.futures.event;

public class RankEvent {
    public RankEvent(){
    }

    public int rankgroup = 0;
}
