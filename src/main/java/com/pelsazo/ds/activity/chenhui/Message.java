package com.pelsazo.ds.activity.chenhui;

/**
 * A pushed chenhui message as Gson reads it: its type picks the observers, msg is its text (the
 * payload "dat" is read from the JSON itself).
 */
public class Message {
    private int type;
    private String msg;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "Message{type=" + type + ", msg='" + msg + "'}";
    }
}
