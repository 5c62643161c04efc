/*
 * Gives typed access to the three TextViews of the obj_img_with_twolinetext layout: first,
 * headericon and second. All three are final fields assigned once in the constructor. A caller
 * obtains an instance by inflating R.layout.obj_img_with_twolinetext or by binding a view already
 * built from it, passing either its own component or letting the overloads supply
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ObjImgWithTwolinetextBinding extends ViewDataBinding {
    @NonNull
    public final TextView first;
    /**
     * headericon is a TextView here, but an ImageView in ObjHeadericonBinding, so the two fields
     * cannot be handled with the same calls.
     */
    @NonNull
    public final TextView headericon;
    @NonNull
    public final TextView second;
    /**
     * After the ViewDataBinding constructor runs, first, headericon and second are stored in that
     * order without any checks.
     */
    protected ObjImgWithTwolinetextBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, TextView first, TextView headericon, TextView second) {
        super(bindingComponent, root, localFieldCount);
        this.first = first;
        this.headericon = headericon;
        this.second = second;
    }
    @NonNull
    public static ObjImgWithTwolinetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null, and forwards to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjImgWithTwolinetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates R.layout.obj_img_with_twolinetext. It is added to root only when root is
        // non-null and attachToRoot is true.
        return DataBindingUtil.<ObjImgWithTwolinetextBinding>inflate(inflater, R.layout.obj_img_with_twolinetext, root, attachToRoot, component);
    }
    @NonNull
    public static ObjImgWithTwolinetextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjImgWithTwolinetextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Uses no parent and no attachment, so the returned view must be placed in a container by
        // the caller.
        return DataBindingUtil.<ObjImgWithTwolinetextBinding>inflate(inflater, R.layout.obj_img_with_twolinetext, null, false, component);
    }
    public static ObjImgWithTwolinetextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjImgWithTwolinetextBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Binds an existing view and casts the result. This works because obj_img_with_twolinetext
        // maps to this type.
        return (ObjImgWithTwolinetextBinding)bind(component, view, R.layout.obj_img_with_twolinetext);
    }
}
