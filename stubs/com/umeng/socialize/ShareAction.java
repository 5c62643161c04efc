// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction withText(String text) { return this; }
    public ShareAction withMedia(UMWeb web) { return this; }
    public ShareAction withMedia(UMImage image) { return this; }
    public ShareAction withFile(File file) { return this; }
    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }
    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) { boardListener = listener; return this; }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        for (SHARE_MEDIA m : list) board.add(new SnsPlatform(m.getName(), m));
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        board.add(new SnsPlatform(showWord, null));
        return this;
    }

    /** Shows the share board as a plain list; a pick goes to the board listener, or is shared. */
    public void open() {
        String[] words = new String[board.size()];
        for (int i = 0; i < words.length; i++) words[i] = board.get(i).mShowWord;
        new AlertDialog.Builder(activity).setItems(words, new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                SnsPlatform p = board.get(which);
                if (boardListener != null) boardListener.onclick(p, p.mPlatform);
                else if (p.mPlatform != null) setPlatform(p.mPlatform).share();
            }
        }).show();
    }

    /** Nothing is sent: no share service is here, and the listener hears so. */
    public void share() {
        if (callback == null) return;
        callback.onStart(platform);
        callback.onError(platform, new Throwable("没有可用的分享服务"));
    }
}
