/*
 * Adapts a JSON array of attachment records into list rows showing size, type, file name and time,
 * each row inflated anew.
 */
package com.pelsazo.ds.activity.xingdonghui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.ds.HttpUtil;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MyGridAppendixAdapter extends BaseAdapter {
    private Activity swin;
    private JSONArray appendixs;


    public MyGridAppendixAdapter(Activity swin, JSONArray appendixs) {
        this.swin = swin;
        this.appendixs = appendixs;

    }


    @Override
    public int getCount() {
        return this.appendixs.length();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v = View.inflate(swin, R.layout.obj_listobj_appendixitem, null);


        org.json.JSONObject appendixjson = null;
        try {
            appendixjson = new org.json.JSONObject(this.appendixs.get(i).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TextView t1 = (TextView) v.findViewById(R.id.size);
        TextView t2 = (TextView) v.findViewById(R.id.type);
        TextView t3 = (TextView) v.findViewById(R.id.filename);
        // This view's id comes from the com.jaeger.library R class rather than the app's own R.
        TextView t4 = (TextView) v.findViewById(com.jaeger.library.R.id.time);
        // Cleared first so a name without a dot shows no type. The type is everything after the
        // first dot, so "report.v2.pdf" shows "v2.pdf".
        t2.setText("");
        if (appendixjson.optString("filename").contains(".")) {
            String getSignInfo = appendixjson.optString("filename").substring(appendixjson.optString("filename").indexOf(".") + 1);
            t2.setText(getSignInfo);
        }


        // Integer division by 1024 rounds down: 2047 bytes shows "1k" and anything under 1024
        // shows "0k".
        int size = appendixjson.optInt("size") / 1024;
        t1.setText(size + "k");

        t3.setText(appendixjson.optString("filename"));
        // The "utime" stamp is passed as a string to HttpUtil.stampToDate for display.
        t4.setText(HttpUtil.stampToDate(appendixjson.optString("utime")));


        return v;
    }
}
