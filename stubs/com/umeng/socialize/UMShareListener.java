// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);
    void onResult(SHARE_MEDIA platform);
    void onError(SHARE_MEDIA platform, Throwable t);
    void onCancel(SHARE_MEDIA platform);
}
