package com.pelsazo.ds.fs;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class QuickNodeAdapter extends ArrayAdapter {

    String TAG = "QuickNodeAdapter";

    List objects;

    public QuickNodeAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.objects = objects;
    }

    /**
     * Returns row text instead of the item. Selected items are indented with spaces and marked,
     * level "1" items show the plain name, and all others give an empty string. getSelected() must not be
     * null.
     */
    @Override
    public Object getItem(int position) {

        String ret = "";

        QuickNoteItem item = (QuickNoteItem) objects.get(position);

        if (item.getSelected().equals("T")) {
            ret = "        " + item.getName() + ErJiDuoXuan.checkMark;
        } else if (item.getLevel().equals("1")) {
            ret = item.getName();
        }
        return ret;
    }

}
