/*
 * Adapts a JSON array of entries into dialog rows. Each row shows the entry's "name" as text and
 * an icon font glyph looked up from its "pic" value. Every row is inflated anew, without reusing
 * the recycled view.
 */
package com.pelsazo.ds.activity.xingdonghui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.IconFontTextview;
import com.pelsazo.hyquick.R;

import org.json.JSONArray;
import org.json.JSONException;

public class AlertDialogXDAdapter extends BaseAdapter {
    private Activity swin;
    private JSONArray pics;


    public AlertDialogXDAdapter(Activity swin, JSONArray pics) {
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
        View v = View.inflate(swin, R.layout.alertdialogxd, null);


        org.json.JSONObject picjson = null;
        try {
            // Each element is re-parsed from its string form, so elements can be held either as
            // JSONObject instances or as JSON text.
            picjson = new org.json.JSONObject(this.pics.get(i).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TextView title = (TextView) v.findViewById(R.id.time);
        title.setText(picjson.optString("name"));


        IconFontTextview img = (IconFontTextview) v.findViewById(R.id.image);

        // The "pic" value names a string resource; BaseUtil.getResId resolves its id at run time
        // with type "string", and that resource's text becomes the glyph.
        img.setText(swin.getResources().getString(BaseUtil.getResId(swin, picjson.optString("pic"), "string")));

        return v;
    }
}
