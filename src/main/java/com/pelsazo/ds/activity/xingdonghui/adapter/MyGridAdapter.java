/*
 * Adapts a JSON array of picture records into grid cells that show an upload time, an image and a
 * round progress bar. For each record, getView parses it and fills the time from the nested meta
 * object. It then asks the OssUpload singleton to show the picture under its "key" while reporting
 * progress back to the bar, which hides once progress reaches 100.
 */
package com.pelsazo.ds.activity.xingdonghui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.jinduListener;
import com.pelsazo.ds.activity.xingdonghui.PicBrower.RoundProgressBarWidthNumber;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONException;

public class MyGridAdapter extends BaseAdapter {
    private Activity swin;
    private JSONArray pics;


    public MyGridAdapter(Activity swin, JSONArray pics) {
        this.swin = swin;
        this.pics = pics;

    }


    @Override
    public int getCount() {
        return this.pics.length();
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
        View v = View.inflate(swin, R.layout.obj_listobj_picitem, null);


        org.json.JSONObject picjson = null;
        try {
            picjson = new org.json.JSONObject(this.pics.get(i).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TextView title = (TextView) v.findViewById(R.id.time);
        try {
            // The "meta" field holds JSON text, so it is parsed a second time; a missing
            // "meta_upst" throws, and the time text stays as inflated.
            title.setText(new org.json.JSONObject(picjson.optString("meta")).getString("meta_upst"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ImageView img = (ImageView) v.findViewById(R.id.image);
        try {
            final RoundProgressBarWidthNumber p = (RoundProgressBarWidthNumber) v.findViewById(R.id.progress);
            OssUpload.getInstance(swin).PicShowProgress(picjson.getString("key"), img, true, new jinduListener() {
                @Override
                public void onUploadProgress(final long Progress) {



                    // The bar is updated through runOnUiThread so the change lands on the main
                    // thread, whichever thread reports the progress.
                    swin.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            p.setProgress((int) Progress);
                            if (Progress >= 100) {
                                p.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
            // Tags the image with the record's "id" as a string; optString gives an empty string
            // when the field is absent.
            img.setTag(picjson.optString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return v;
    }
}
