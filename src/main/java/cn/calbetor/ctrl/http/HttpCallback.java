package cn.calbetor.ctrl.http;

import cn.calbetor.ctrl.module.RpBase;

/**
 * Answer of an HttpTask, on the main thread: the parsed reply (null when none came), its code
 * (0 = success) and message.
 */
public interface HttpCallback {
    void onHttpBack(RpBase base, int code, String msg);
}
