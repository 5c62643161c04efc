package com.pelsazo.ds.activity.chenhui;

/**
 * The same pushed message (type, msg) as ChenHuiPush reads it.
 */
public class PushMsg extends Message {
}
