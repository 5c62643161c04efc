package com.pelsazo.ds.activity.listen;

import android.content.Context;

import com.pelsazo.ds.activity.dingwei.SpinnerAdapter;

import java.util.List;

/**
 * Rows of the floating notification list (NotificationTipView): one line per notification, its
 * text being the item's toString().
 */
public class NotificationAdapter extends SpinnerAdapter {

    public NotificationAdapter(Context context, List<?> list) {
        super(context, list);
    }

    /**
     * Shows the given list (kept, not copied) in place of the current one.
     */
    public void uploadData(List<?> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
