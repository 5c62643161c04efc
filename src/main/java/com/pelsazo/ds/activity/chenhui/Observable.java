/*
 * Static registry from each observer to the message types it wants, shared by all users;
 * registering again replaces the earlier types.
 */
package com.pelsazo.ds.activity.chenhui;

import java.util.HashMap;
import java.util.Map;

public class Observable {
    //维护一个订阅者集合
    protected static Map<Observer, Integer[]> observables = new HashMap<>();

    //实现注册功能
    public static void register(Observer observer, Integer... msgType) {
        observables.put(observer, msgType);
    }
    //实现取消注册功能
    public static void unregister(Observer observer) {
        observables.remove(observer);
    }





}
