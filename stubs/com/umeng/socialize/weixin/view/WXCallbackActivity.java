// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
