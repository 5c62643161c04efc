/*
 * Watches the clipboard for text shaped like a copied chat message and offers to turn it into an
 * action record. showShare proceeds only for a logged-in user when no offer is pending and the
 * text's MD5 differs from the last declined one, both kept in the "ssshare" preferences. isQQXX
 * then checks the text's shape. showDialog marks an offer as pending until a button is pressed.
 * "是" clears the clipboard, builds the record and opens its page; "否" remembers the text's MD5 so
 * it is not offered again.
 */
package com.pelsazo.ds.activity.repository;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.R;

import org.jetbrains.annotations.Contract;

import rxaa.df.Crypt;

public class QQShareUtils {
    private static QQShareUtils qqUtil;
    private AlertDialog.Builder diaBuilder;
    private View view;
    private Activity activity;
    private Handler handler;

    /**
     * Lazily creates the single shared instance; sp and the dialog fields live on it between
     * calls.
     */
    public static QQShareUtils getInst() {
        if (qqUtil == null) {
            qqUtil = new QQShareUtils();
        }
        return qqUtil;
    }

    SharedPreferences sp;

    public void showShare(Activity activity1) {
        try {
            if (DsClass.getInst().loginRes.isLogin()) {
                sp = activity1.getSharedPreferences("ssshare", Context.MODE_PRIVATE);
                // "isShow" stays true while a dialog is open, which keeps repeated calls from
                // stacking a second offer.
                if (!sp.getBoolean("isShow", false)) {
                    ClipboardManager clipboard = (ClipboardManager) activity1.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = clipboard.getPrimaryClip();
                    if (clipData != null) {
                        // Only the first clip item is read; for a non-text clip getText returns
                        // null, and the exception is caught below.
                        String s1 = clipData.getItemAt(0).getText().toString();
                        if (!sp.getString("data", "").equals(Crypt.getMD5(s1))) {
                            if (s1.length() > 0) {
                                if (isQQXX(s1)) {
                                    showDialog(activity1, s1);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Contract(pure = true)
    private boolean isQQXX(String s1) {
        // Needs at least two lines, and the last space-separated token of the first line must be a
        // time: "user 10:15:30\nhello" passes, but "user 25:00:00\nhi" and single-line text fail.
        String[] s = s1.split("\n");
        if (s.length > 1) {
            String t = s[0];
            if (t.indexOf(" ") != -1) {
                String[] times = t.split(" ");
                return times[times.length - 1].matches("^([01][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])");
            }
        }

        return false;
    }

    private void showDialog(Activity activity1, String s) {
        // commit writes at once, so the pending flag holds even if showShare runs again right
        // away.
        sp.edit().putBoolean("isShow", true).commit();
        activity = activity1;
        view = LayoutInflater.from(activity).inflate(R.layout.pop_qqshare, null);
        diaBuilder = new AlertDialog.Builder(activity);
        diaBuilder.setView(view);
        diaBuilder.setCancelable(false);
        diaBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sp.edit().putBoolean("isShow", false).commit();
                // Replaces the clipboard with empty text, so the accepted message cannot trigger
                // another offer.
                ClipData tempData = ClipData.newPlainText("text", "");
                ((ClipboardManager) activity1.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(tempData);//刷新剪切板内容
                try {
                    // Creates a new "action" record with cale 3, type -4, the current time and
                    // date, the whole clipboard text as content and the session's part as owner.
                    // It then opens that record's page with issync=1.
                    String _id = DsClass.getInst().GetInsID("action");
                    DsClass.getInst().SetFieldVal(_id, "cale", "3");
                    DsClass.getInst().SetFieldVal(_id, "type", "-4");
                    DsClass.getInst().SetFieldVal(_id, "sttime", HttpUtil.stampToTime(HttpUtil.getTime(),"HH:mm:ss"));
                    DsClass.getInst().SetFieldVal(_id, "stdate",HttpUtil.stampToTime(HttpUtil.getTime(),"yyyy-MM-dd"));
                    DsClass.getInst().SetFieldVal(_id, "content", s);
                    DsClass.getInst().SetFieldVal(_id, "owner", DsClass.getInst().d.getJSONObject("session").getString("part"));
                    PageManage.actionxdlead.go(activity1, "_id=" + _id+"&issync=1&keyboard=false");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialogInterface.dismiss();
            }
        });
        diaBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sp.edit().putBoolean("isShow", false).commit();
                // Stores the declined text's MD5, which showShare compares against before
                // offering.
                sp.edit().putString("data", Crypt.getMD5(s)).commit();
                dialogInterface.dismiss();
            }
        });
        diaBuilder.show();

    }
}
