package com.pelsazo.ds.activity.qixinbao;

import android.content.Context;

import com.pelsazo.ds.activity.dingwei.SpinnerAdapter;

import java.util.List;

/**
 * The lines of the company details screen ("注册地址:…", "经营范围:…"), one text row each.
 */
public class ComPanyInfoAdapter extends SpinnerAdapter {

    public ComPanyInfoAdapter(Context context, List<String> listItems) {
        super(context, listItems);
    }

    public void updateData(List<String> data) {
        list = data;
        notifyDataSetChanged();
    }
}
