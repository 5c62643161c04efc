// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) { return INSTANCE; }

    /** No sign-in service here: the sign-in is reported as cancelled. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, 2);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onCancel(platform, 0);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, 1, new HashMap<String, String>());
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) { return false; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void release() { }
}
