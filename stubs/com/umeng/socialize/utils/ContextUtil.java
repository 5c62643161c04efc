// Stand-in for the UMeng share and sign-in SDK (an outside sign-in/share service, not served): sign-in answers cancelled, a share sends nothing and reports that no share service is here.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    static Context context;

    public static String getPackageName() {
        return context != null ? context.getPackageName() : "com.pelsazo.hyquick";
    }
}
