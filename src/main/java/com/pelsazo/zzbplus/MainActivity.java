/*
 * On creation, opens the draw-over-other-apps setting on Android 6.0 and later if it is not yet
 * allowed. It then requests phone-state, SMS-read and storage permissions one after another, each
 * request started from the previous one's callback whatever its result. After the last callback an
 * update check runs, and its completion callback calls init, which sends a logged-out user to the
 * login screen and closes this activity. Every resume restarts the push service, and a failure
 * there is only logged.
 */
package com.pelsazo.zzbplus;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.pelsazo.zzbplus.activity.LoginActivityKt;
import com.pelsazo.zzbplus.activity.ZZBActivity;
import com.pelsazo.zzbplus.service.GTPushService;
import com.pelsazo.zzbplus.util.sys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import rxaa.df.ActCompat;
import rxaa.df.df;

public class MainActivity extends ActCompat {

    @Override
    public void onResumeEx() {
        try {
            GTPushService.start(this);
        } catch (Exception e) {
            df.logException(e, false);
        }
    }

    @Override
    public void onCreateEx() {
        // Overlay permission is granted at install before API 23, so the settings screen is only
        // opened from Marshmallow on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    Intent intent = new Intent( Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse( "package:" + getPackageName() ) );
                    startActivityForResult( intent, 1 );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Nesting keeps the permission dialogs sequential; the Boolean grant result is ignored at
        // every level, so a refusal does not stop the chain or the update check.
        sys.requestPermission( this, Manifest.permission.READ_PHONE_STATE, new Function1< Boolean, Unit >() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                sys.requestPermission( MainActivity.this, Manifest.permission.READ_SMS, new Function1< Boolean, Unit >() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        sys.requestPermission( MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new Function1< Boolean, Unit >() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                CheckUpdate.check( MainActivity.this, new Function0< Unit >() {
                                    @Override
                                    public Unit invoke() {
                                        init();
                                        return null;
                                    }
                                } );
                                return null;
                            }
                        } );
                        return null;
                    }
                } );
                return null;
            }
        } );


    }


    /**
     * Only acts when logged out; finish removes this activity so Back does not return to it.
     */
    void init() {
        if (!cfg.getUserDat().isLogin()) {
            startActivity( LoginActivityKt._LoginActivity( this ) );
            finish();
        }
    }

    void gotoZZB() {
            startActivity( ZZBActivity.newIntent( this ) );
            finish();
    }
}
