/*
 * Binds layout obj_fs_show_yewuxuanxiang to an ImageView field, kehuditu, and a TextView field,
 * text. The class is abstract, so code obtains it through inflate, which calls
 * DataBindingUtil.inflate with this layout id and casts. Code can also obtain it through bind,
 * which wraps a view that already exists. Overloads without a DataBindingComponent argument use
 * DataBindingUtil.getDefaultComponent(), which stays null unless a default was set. Both fields
 * are final and set in the constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjFsShowYewuxuanxiangBinding extends ViewDataBinding {
    @NonNull
    public final ImageView kehuditu;
    @NonNull
    public final TextView text;

    /**
     * Called only by a concrete subclass. n is forwarded to ViewDataBinding, and the image and
     * text views are kept for the life of the binding.
     */
    protected ObjFsShowYewuxuanxiangBinding(DataBindingComponent dc, View root, int n, ImageView kehuditu, TextView text) {
        super(dc, root, n);
        this.kehuditu = kehuditu;
        this.text = text;
    }

    @NonNull
    public static ObjFsShowYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the layout becomes a child of root. Otherwise root, if not null,
        // only provides layout params.
        return (ObjFsShowYewuxuanxiangBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_yewuxuanxiang, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsShowYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsShowYewuxuanxiangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with null and false yields a detached view, which the caller must place into a
        // parent.
        return (ObjFsShowYewuxuanxiangBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_show_yewuxuanxiang, null, false, bindingComponent);
    }

    public static ObjFsShowYewuxuanxiangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsShowYewuxuanxiangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For the cast to succeed, view must have come from obj_fs_show_yewuxuanxiang, because
        // that layout id picks the binding class.
        return (ObjFsShowYewuxuanxiangBinding) bind(bindingComponent, view, R.layout.obj_fs_show_yewuxuanxiang);
    }
}
