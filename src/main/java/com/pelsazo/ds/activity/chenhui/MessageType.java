/*
 * Push type codes that observers subscribe to and CHMsgObservable matches against.
 */
package com.pelsazo.ds.activity.chenhui;

public class MessageType {

    /**
     * 有同事发送信息
     */
    public static final int NEW_MSG = 2;

    /**
     * 有新的晨会组
     */
    public static final int NEW_GROUP = 6;

    /**
     * 撤回消息
     */
    public static final int RECALL_MSG = 7;
}
