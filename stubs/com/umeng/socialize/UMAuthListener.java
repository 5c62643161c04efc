// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);
    void onError(SHARE_MEDIA platform, int action, Throwable t);
    void onCancel(SHARE_MEDIA platform, int action);
}
