/*
 * Binds the obj_fs_edit_biaozhunwenzhangemoji layout, keeping its views in final fields and
 * providing static ways to obtain a binding. The inflate overloads create a new view tree, while
 * the bind overloads wrap a tree inflated earlier. The overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one, so both routes behave the
 * same apart from that argument.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * The three views are reachable only through the final fields below and are fixed for the
 * binding's lifetime.
 */
public abstract class ObjFsEditBiaozhunwenzhangemojiBinding extends ViewDataBinding {
    @NonNull
    public final View bi;
    @NonNull
    public final TextView cn;
    @NonNull
    public final EditText stepText;

    /**
     * The constructor hands component, root and local field count to ViewDataBinding, then keeps
     * bi, cn and stepText as given.
     */
    protected ObjFsEditBiaozhunwenzhangemojiBinding(DataBindingComponent dataBindingComponent, View view, int i, View bi, TextView cn, EditText stepText) {
        super(dataBindingComponent, view, i);
        this.bi = bi;
        this.cn = cn;
        this.stepText = stepText;
    }

    @NonNull
    public static ObjFsEditBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBiaozhunwenzhangemojiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_biaozhunwenzhangemoji, viewGroup, z, dataBindingComponent);
    }

    @NonNull
    public static ObjFsEditBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjFsEditBiaozhunwenzhangemojiBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent dataBindingComponent) {
        // Uses a null parent and no attach, leaving the root without parent layout parameters
        // until the caller inserts it somewhere.
        return (ObjFsEditBiaozhunwenzhangemojiBinding) DataBindingUtil.inflate(layoutInflater, R.layout.obj_fs_edit_biaozhunwenzhangemoji, null, false, dataBindingComponent);
    }

    public static ObjFsEditBiaozhunwenzhangemojiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view already inflated from obj_fs_edit_biaozhunwenzhangemoji; a layout id that maps to
     * another binding type makes the cast throw ClassCastException.
     */
    public static ObjFsEditBiaozhunwenzhangemojiBinding bind(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        return (ObjFsEditBiaozhunwenzhangemojiBinding) bind(dataBindingComponent, view, R.layout.obj_fs_edit_biaozhunwenzhangemoji);
    }
}
