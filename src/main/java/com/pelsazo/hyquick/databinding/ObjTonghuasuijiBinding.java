/*
 * Gives typed access to the Switch kaiguan and TextView thjlquanxian of the obj_tonghuasuiji
 * layout, built either by inflating that layout or by binding an existing view. Both inflate
 * routes end in DataBindingUtil.inflate with R.layout.obj_tonghuasuiji, and both bind routes end
 * in the base-class bind with the same id, so each entry point yields the same binding type.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjTonghuasuijiBinding extends ViewDataBinding {

    @NonNull
    public final Switch kaiguan;

    @NonNull
    public final TextView thjlquanxian;

    /**
     * The fields are final and set once here, so they point at the same view instances for the
     * binding's whole life.
     */
    protected ObjTonghuasuijiBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Switch kaiguan, TextView thjlquanxian
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.kaiguan = kaiguan;
        this.thjlquanxian = thjlquanxian;
    }

    @NonNull
    public static ObjTonghuasuijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(); when root is non-null and
        // attachToRoot is true, the inflated view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTonghuasuijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTonghuasuijiBinding>inflate(inflater, R.layout.obj_tonghuasuiji, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjTonghuasuijiBinding inflate(@NonNull LayoutInflater inflater) {
        // For example, inflate(inflater) becomes inflate(inflater, defaultComponent), which
        // inflates with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTonghuasuijiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTonghuasuijiBinding>inflate(inflater, R.layout.obj_tonghuasuiji, null, false, bindingComponent);
    }
    public static ObjTonghuasuijiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjTonghuasuijiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view tree inflated elsewhere, provided it was inflated from obj_tonghuasuiji.
        return (ObjTonghuasuijiBinding)bind(bindingComponent, view, R.layout.obj_tonghuasuiji);
    }
}
