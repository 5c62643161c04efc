/*
 * Shows a single settings row built from the page's "mm" object and asks once per load for the
 * draw-over-other-apps permission. init turns off both data sync flags and keeps the page
 * parameters. makedata adds the row, then reads the "kaiqixuanfuchuang" flag in the "kuaimubiao"
 * preferences, which defaults to true. When the flag is set and overlay permission is missing,
 * showDialog opens, and its cancel button stores false so later loads stop asking.
 */
package com.pelsazo.ds.xmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.view.BottomBarView;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import ezy.assist.compat.SettingsCompat;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.ListViewEx;

public class xm_mmsetup extends base_xm{
    /**
     * Read in init; makedata logs its super-page name and copies it into the row.
     */
    PagePara pn;
    @Override
    public void init(Activity aitm) {
        super.init(aitm);
        pn= DsClass.getActPara(swin);
        useDN = false;
        useUP = false;
        dsname="mmsetup";
    }

    @Override
    public void InitDsParam(JSONObject dsParamJson) throws JSONException {

    }

    /**
     * Cancel stores false in the flag. Authorize leaves the flag true and opens the overlay
     * permission screen, so the prompt returns on the next load if permission is still not
     * granted.
     */
    private void showDialog(){
        new AlertDialog.Builder(swin)
                .setView(LayoutInflater.from(swin).inflate(R.layout.mmsetup_quanxian, null))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sp = swin.getSharedPreferences("kuaimubiao", swin.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("kaiqixuanfuchuang", false);
                        // commit writes synchronously, so the flag is stored before the dialog
                        // closes.
                        editor.commit();
                        dialog.cancel();

                    }
                }).setPositiveButton("去授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int SDK_INT = Build.VERSION.SDK_INT;
                // API 23 and up use the platform screen for this package's "package:" URI; older
                // versions go through SettingsCompat.
                if (SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:"+swin.getPackageName()));
                    swin.startActivity(intent);
                } else {
                    SettingsCompat.manageDrawOverlays(swin);
                }
                dialog.cancel();
            }
        }).show();
    }

    @Override
    public void makedata(ListViewEx<ObjListItem> lv) throws Exception {
        Log.i("##xm_mmsetup#", pn.getSupagename());
        // The page must hold "mm" with an "_o" object; otherwise optJSONObject gives null and the
        // put below throws.
        JSONObject mm=DsClass.getInst().GetMPage(swin).optJSONObject("mm").optJSONObject("_o");
        mm.put("activity", pn.getSupagename());
        lv.add(new ObjListItem("mmsetup", false, mm, "", "", ""));
        SharedPreferences preferences = swin.getSharedPreferences("kuaimubiao", swin.MODE_PRIVATE);
        // Settings.canDrawOverlays exists only from API 23, hence the same version split as in the
        // dialog.
        if (preferences.getBoolean("kaiqixuanfuchuang", true)) {
            int SDK_INT = Build.VERSION.SDK_INT;
            if (SDK_INT >= Build.VERSION_CODES.M) {
                Log.i("##debug", Settings.canDrawOverlays(swin) + "###########Settings");
                if (!Settings.canDrawOverlays(swin))
                    showDialog();
            } else {
                Log.i("##debug", SettingsCompat.canDrawOverlays(swin) + "###########SettingsCompat");
                if (!SettingsCompat.canDrawOverlays(swin))
                    showDialog();
            }
        }
    }


    @Override
    public void initbar(ListToolbarView tb) {
        tb.setTitle("全部");
    }

    @Override
    public void DsUpWork(JSONObject json)throws JSONException {

    }

    @Override
    public void DsDownWork(JSONObject json)throws JSONException {

    }
    @Override
    public void initBottomBar(BottomBarView tb) {

    }
}
