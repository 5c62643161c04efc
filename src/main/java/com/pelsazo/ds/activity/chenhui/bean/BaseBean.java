package com.pelsazo.ds.activity.chenhui.bean;

/**
 * Reply of the chenhui API, read with Gson: code 1 means success, msg is the server's message and
 * data the payload (a new id, a message list, a group list).
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
