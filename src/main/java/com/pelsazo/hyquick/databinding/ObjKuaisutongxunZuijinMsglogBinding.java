/*
 * Binds the obj_kuaisutongxun_zuijin_msglog layout and exposes four views: the TextViews bohao,
 * msgLog and msgSendsms, and the RelativeLayout layoutMsgLog. Inflate overloads create the
 * hierarchy through DataBindingUtil with this layout id. Bind overloads wrap a root inflated
 * elsewhere. Default components fill in for omitted arguments. All references are final and
 * assigned once, so after creation callers read them directly and do no view lookups.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjKuaisutongxunZuijinMsglogBinding extends ViewDataBinding {
    @NonNull
    public final TextView bohao;
    /**
     * The container is exposed alongside its text views, so callers can act on the whole row as
     * well as on each TextView.
     */
    @NonNull
    public final RelativeLayout layoutMsgLog;
    @NonNull
    public final TextView msgLog;
    /**
     * msgSendsms is a separate TextView from msgLog, so each can carry its own text and listeners.
     */
    @NonNull
    public final TextView msgSendsms;

    /**
     * Expects the views in the order bohao, layoutMsgLog, msgLog, msgSendsms; the constructor
     * stores each in the field of the same name.
     */
    protected ObjKuaisutongxunZuijinMsglogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, TextView bohao, RelativeLayout layoutMsgLog, TextView msgLog, TextView msgSendsms) {
        super(bindingComponent, root, localFieldCount);
        this.bohao = bohao;
        this.layoutMsgLog = layoutMsgLog;
        this.msgLog = msgLog;
        this.msgSendsms = msgSendsms;
    }

    @NonNull
    public static ObjKuaisutongxunZuijinMsglogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjKuaisutongxunZuijinMsglogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunZuijinMsglogBinding>inflate(inflater, R.layout.obj_kuaisutongxun_zuijin_msglog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjKuaisutongxunZuijinMsglogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent with no attachment returns a detached root; the caller must add it to a
     * container before it is shown.
     */
    @NonNull
    public static ObjKuaisutongxunZuijinMsglogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunZuijinMsglogBinding>inflate(inflater, R.layout.obj_kuaisutongxun_zuijin_msglog, null, false, bindingComponent);
    }

    public static ObjKuaisutongxunZuijinMsglogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Valid only for the root of obj_kuaisutongxun_zuijin_msglog, since the layout id chosen here
     * decides which binding class the lookup returns.
     */
    public static ObjKuaisutongxunZuijinMsglogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjKuaisutongxunZuijinMsglogBinding)bind(bindingComponent, view, R.layout.obj_kuaisutongxun_zuijin_msglog);
    }
}
