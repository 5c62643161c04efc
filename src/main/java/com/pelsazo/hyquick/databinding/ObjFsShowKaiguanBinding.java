/*
 * Gives typed access to the two TextViews of layout obj_fs_show_kaiguan. Callers either inflate a
 * new tree or bind a view that already exists, and both routes end in DataBindingUtil with the
 * layout id and a component. The result is then cast to this class. Overloads without a component
 * fill in the default one and forward, so each pair behaves the same apart from the component
 * used.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowKaiguanBinding extends ViewDataBinding {
    @NonNull
    public final TextView cn;
    @NonNull
    public final TextView kaiguan;
    /**
     * The ViewDataBinding constructor gets component, root and field count first; the child views
     * are stored after it.
     */
    protected ObjFsShowKaiguanBinding(DataBindingComponent _bindingComponent,
                                      View _root, int _localFieldCount,TextView cn, TextView kaiguan) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cn = cn;
        // kaiguan is held as a TextView, so any on or off state has to be shown through its text
        // or other TextView properties.
        this.kaiguan = kaiguan;
    }
    @NonNull
    public static ObjFsShowKaiguanBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowKaiguanBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new tree is added to root, so root must not be null in
        // that case.
        return (ObjFsShowKaiguanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_kaiguan,
                root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjFsShowKaiguanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjFsShowKaiguanBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller adds the returned root view wherever it is
        // needed.
        return (ObjFsShowKaiguanBinding)DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_kaiguan,
                null, false, bindingComponent);
    }
    public static ObjFsShowKaiguanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjFsShowKaiguanBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Works only on a view inflated from obj_fs_show_kaiguan, since the library result is cast
        // to this type.
        return (ObjFsShowKaiguanBinding)bind(bindingComponent, view, R.layout.obj_fs_show_kaiguan);
    }
}
