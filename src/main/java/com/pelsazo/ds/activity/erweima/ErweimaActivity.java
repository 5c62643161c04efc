/*
 * Shows a QR code built from the "url" activity parameter, along with a title and owner name
 * looked up through the "_id" parameter in DsClass's shared JSON tree. onCreateEx inflates the
 * binding first, then wires the toolbar, then fills the views. The toolbar's save button snapshots
 * the whole erweima view to a PNG file, registers it with the media store and broadcasts a media
 * scan so the gallery lists it.
 */
package com.pelsazo.ds.activity.erweima;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.ErweimaUtl;
import com.pelsazo.ds.util.ScreenShotUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityErweimaBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func0;

public class ErweimaActivity extends ActCompat {
    ActivityErweimaBinding layoutBinding;
    ListToolbarView bar;

    @Override
    public void onCreateEx() throws Exception {
        super.onCreateEx();
        // The binding has to exist before initUI and initData run, because both read views from
        // it.
        layoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_erweima);
        initUI();
        initData();
    }

    private void initUI() {
        bar = new ListToolbarView(this, layoutBinding.viewToolbar
                , "二维码显示");
        bar.addButton("保存",new Func0() {
            @Override
            public void run() throws Exception {
                saveBd();
            }
        });
    }

    private void initData() {
        JSONObject json = DsClass.getActParamJson(this);
        if (json.has("url")) {
            Log.e("111111111111111111111",json.optString("url"));
            // The URL becomes an 800 by 800 black-on-white bitmap, and the last five arguments are
            // passed through to ErweimaUtl unchanged.
            Bitmap bitmap = ErweimaUtl.createQRCodeBitmap(json.optString("url"),
                    800, 800,
                    "UTF-8", "H", "1",
                    Color.BLACK, Color.WHITE);
            layoutBinding.img.setImageBitmap(bitmap);
        }
        if (json.has("_id")) {
            String jid = json.optString("_id");
            try {
                // The record sits at d.ds.<jid>, with "_i" holding form_id and "_d" holding owner.
                // getJSONObject throws when any key on the path is missing, and the catch below
                // leaves the layout's default text in place.
                JSONObject json1 = DsClass.getInst().d.getJSONObject("ds").getJSONObject(jid).getJSONObject("_i");
                JSONObject json2 = DsClass.getInst().d.getJSONObject("ds").getJSONObject(jid).getJSONObject("_d");
                String title = json1.optString("form_id");
                // The title is set before the user lookup, so it still shows if the lookup under
                // p.pr.user fails.
                layoutBinding.title.setText(title);
                String tuid = json2.optString("owner");
                JSONObject users = DsClass.getInst().d.getJSONObject("p").getJSONObject("pr").getJSONObject("user");
                // The name line only appears when the owner id is a key in the user map.
                if (users.has(tuid)) {
                    String tuidname = users.optJSONObject(tuid).optString("name");

                    layoutBinding.name.setText("专属："+tuidname);

                    Log.e("1111111111",title+"\n"+tuidname.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void saveBd() {
        // The snapshot is the rendered erweima view, not just the QR bitmap from initData.
        Bitmap book = ScreenShotUtil.getBitmapByView(layoutBinding.erweima);
        // The file name is the current time in milliseconds, for example 1234567890123.png.
        String fname = System.currentTimeMillis() + ".png";
        try {
            // If the folder cannot be written, this throws, and the method returns without the
            // media-store step or the toast.
            FileOutputStream out = new FileOutputStream("/sdcard/belnetia/" + fname);
            book.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // The bitmap is recycled only after compress has written it out.
            book.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        File file = new File("/sdcard/belnetia/" + fname);
        try {
            // insertImage reads the saved file into the media store, and a FileNotFoundException
            // ends the method before the broadcast.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fname,
                    null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // The scan broadcast makes the new file under /sdcard visible to gallery apps.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
    }
}
