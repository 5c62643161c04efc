package com.pelsazo.ds;

import android.app.Activity;
import android.content.Context;

import com.pelsazo.ds.appupdate.UpdateFragment;
import com.pelsazo.zzbplus.CheckUpdate;
import com.pelsazo.zzbplus.model.ZZBVersion;
import com.pelsazo.zzbplus.model.apiZZB;

import kotlin.Unit;
import rxaa.df.Func0;
import rxaa.df.Pack;
import rxaa.df.df;

/**
 * 版本检查: the server's version list (apiZZB.cehckVersion) names a newer version the user has not
 * chosen to skip ("overlookversion") → UpdateFragment asks; it answers with dismiss() (skip) or
 * downApk() (download and install). onComplete runs when nothing more happens.
 */
public class CheckVersion {
    private static Activity activity;
    private static Func0 onComplete;

    public CheckVersion(Activity act, Func0 complete) {
        activity = act;
        onComplete = complete;
        apiZZB.cehckVersion().hideMsg().hideProg().failed(e -> {
            dismiss();
            return Unit.INSTANCE;
        }).ok(list -> {
            if (list.size() < 1) {
                dismiss();
                return Unit.INSTANCE;
            }
            ZZBVersion ver = list.get(0);
            int overlook = act.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE).getInt("overlookversion", 0);
            if (ver.getVerCode() <= Pack.getVersionCode() || ver.getVerCode() == overlook) {
                dismiss();
                return Unit.INSTANCE;
            }
            UpdateFragment.showFragment(act, ver.getVerName(), ver.getAppname(), ver.getVerCode());
            return Unit.INSTANCE;
        });
    }

    //不更新
    public static void dismiss() {
        if (onComplete != null) {
            try {
                onComplete.run();
            } catch (Exception e) {
                df.logException(e);
            }
        }
    }

    //下载新版本并安装
    public static void downApk() {
        if (activity != null) {
            CheckUpdate.updateApp(activity, () -> {
                dismiss();
                return Unit.INSTANCE;
            });
        }
    }
}
