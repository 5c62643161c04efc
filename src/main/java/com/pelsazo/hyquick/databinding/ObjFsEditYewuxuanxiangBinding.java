/*
 * Holds typed references to the add, cn and zixuanxianglist views of the obj_fs_edit_yewuxuanxiang
 * layout; unlike its sibling rows, one of these is a LinearLayout container. The fields are final
 * and are set once in the constructor. A tree comes either from inflate, which builds new views
 * from the layout, or from bind over views that already exist. Calls without a component fall back
 * to DataBindingUtil.getDefaultComponent(), and the parentless inflate uses a null root and false.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsEditYewuxuanxiangBinding extends ViewDataBinding {
    @NonNull
    public final TextView add;
    @NonNull
    public final TextView cn;
    @NonNull
    public final LinearLayout zixuanxianglist;

    /**
     * The component, root view and binding index go to ViewDataBinding; the two TextViews and the
     * LinearLayout are then stored as given.
     */
    protected ObjFsEditYewuxuanxiangBinding(DataBindingComponent component,
                                         View view, int bindingIndex, TextView add, TextView cn, LinearLayout zixuanxianglist) {
        super(component, view, bindingIndex);
        this.add = add;
        this.cn = cn;
        this.zixuanxianglist = zixuanxianglist;
    }

    @NonNull
    public static ObjFsEditYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsEditYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil
                .<ObjFsEditYewuxuanxiangBinding>inflate(inflater, R.layout.obj_fs_edit_yewuxuanxiang, root, attachToRoot, component);
    }
    @NonNull
    public static ObjFsEditYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsEditYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable  DataBindingComponent component) {
        // Without a parent, the tree is returned detached and without parent layout params, so the
        // caller must place it.
        return DataBindingUtil.<ObjFsEditYewuxuanxiangBinding>inflate(inflater, R.layout.obj_fs_edit_yewuxuanxiang, null, false, component);
    }

    public static ObjFsEditYewuxuanxiangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsEditYewuxuanxiangBinding bind(@NonNull View view, @Nullable  DataBindingComponent component) {
        // The lookup is keyed by R.layout.obj_fs_edit_yewuxuanxiang, and the returned binding is
        // cast to this class.
        return (ObjFsEditYewuxuanxiangBinding)bind(component, view, R.layout.obj_fs_edit_yewuxuanxiang);
    }
}
