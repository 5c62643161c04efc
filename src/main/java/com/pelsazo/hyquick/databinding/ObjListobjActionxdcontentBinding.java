/*
 * Binds the obj_listobj_actionxdcontent layout and exposes six of its views as final fields. These
 * are the TextViews content, textView26 and time, a MyWebView contentwb, a LinearLayout
 * layoutcontent and a RelativeLayout recyclerview. The static inflate overloads supply a default
 * DataBindingComponent when none is passed and end in DataBindingUtil.inflate with
 * R.layout.obj_listobj_actionxdcontent. The bind overloads wrap a view already inflated from that
 * layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.hyquick.R;

public abstract class ObjListobjActionxdcontentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final MyWebView contentwb;
    @NonNull
    public final LinearLayout layoutcontent;
    /**
     * Typed as RelativeLayout, so callers get RelativeLayout methods here whatever the field name
     * suggests.
     */
    @NonNull
    public final RelativeLayout recyclerview;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final TextView time;

    /**
     * The views must come in the order content, contentwb, layoutcontent, recyclerview,
     * textView26, time. Because content, textView26 and time are all TextView, swapping any of
     * them would compile yet wire the wrong field.
     */
    protected ObjListobjActionxdcontentBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView content, MyWebView contentwb, LinearLayout layoutcontent,
            RelativeLayout recyclerview, TextView textView26, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.contentwb = contentwb;
        this.layoutcontent = layoutcontent;
        this.recyclerview = recyclerview;
        this.textView26 = textView26;
        this.time = time;
    }

    @NonNull
    public static ObjListobjActionxdcontentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each parented overload ends here; attachToRoot true adds the inflated layout to root during
     * this call.
     */
    @NonNull
    public static ObjListobjActionxdcontentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActionxdcontentBinding>inflate(inflater, R.layout.obj_listobj_actionxdcontent,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjActionxdcontentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the view has no parent until the caller adds getRoot(). For
     * example, inflate(inflater) reaches this overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ObjListobjActionxdcontentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActionxdcontentBinding>inflate(inflater, R.layout.obj_listobj_actionxdcontent,
                null, false, bindingComponent);
    }

    public static ObjListobjActionxdcontentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjActionxdcontentBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from R.layout.obj_listobj_actionxdcontent.
        return (ObjListobjActionxdcontentBinding)bind(bindingComponent, view, R.layout.obj_listobj_actionxdcontent);
    }
}
