/*
 * Binds the obj_kuaisutongxun_zuijin_action layout and exposes a TextView, action, and its
 * RelativeLayout, layoutAction. Inflate overloads create the hierarchy through DataBindingUtil
 * with this layout id. Bind overloads adopt an already inflated root. Overloads without a
 * component use DataBindingUtil's default. Both references are final and set once, so they stay
 * valid as long as the binding exists.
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

public abstract class ObjKuaisutongxunZuijinActionBinding extends ViewDataBinding {
    /**
     * The action TextView and its surrounding layoutAction container are held separately, so text
     * and container properties can be set independently.
     */
    @NonNull
    public final TextView action;
    @NonNull
    public final RelativeLayout layoutAction;

    /**
     * Takes the two views from the subclass after ViewDataBinding has stored the root and its
     * count of observed fields.
     */
    protected ObjKuaisutongxunZuijinActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
, TextView action, RelativeLayout layoutAction) {
        super(bindingComponent, root, localFieldCount);
        this.action = action;
        this.layoutAction = layoutAction;
    }

    @NonNull
    public static ObjKuaisutongxunZuijinActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjKuaisutongxunZuijinActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunZuijinActionBinding>inflate(inflater, R.layout.obj_kuaisutongxun_zuijin_action, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjKuaisutongxunZuijinActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false; the caller places the returned root view
     * into a container itself.
     */
    @NonNull
    public static ObjKuaisutongxunZuijinActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjKuaisutongxunZuijinActionBinding>inflate(inflater, R.layout.obj_kuaisutongxun_zuijin_action, null, false, bindingComponent);
    }

    public static ObjKuaisutongxunZuijinActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Succeeds only for the root of an obj_kuaisutongxun_zuijin_action hierarchy, because the
     * lookup that picks the binding class is keyed by that layout id.
     */
    public static ObjKuaisutongxunZuijinActionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjKuaisutongxunZuijinActionBinding)bind(bindingComponent, view, R.layout.obj_kuaisutongxun_zuijin_action);
    }
}
