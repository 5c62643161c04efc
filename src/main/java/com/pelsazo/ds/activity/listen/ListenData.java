package com.pelsazo.ds.activity.listen;

import java.util.ArrayList;

/**
 * The customer notifications waiting in the floating NotificationTipView, shared app-wide.
 */
public class ListenData {
    private static ListenData data;

    public ArrayList<NotificationModel> notificationList = new ArrayList<>();

    public static ListenData install() {
        if (data == null) {
            data = new ListenData();
        }
        return data;
    }
}
