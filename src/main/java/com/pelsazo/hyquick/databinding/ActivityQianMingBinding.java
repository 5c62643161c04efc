/*
 * Holds typed references to the views of the activity_qian_ming layout, plus static factories that
 * create or attach it. The views are a toolbar with its title, back view and save text, a
 * PaletteView, and image views for undo, redo, pen, eraser and clear. Inflate overloads end in
 * DataBindingUtil.inflate with R.layout.activity_qian_ming, and bind overloads wrap an existing
 * tree. Overloads without a component use DataBindingUtil.getDefaultComponent(). There is no
 * included binding, so the constructor only stores the views.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.ds.activity.waiqinqianming.PaletteView;
import com.pelsazo.hyquick.R;

public abstract class ActivityQianMingBinding extends android.databinding.ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View back;
    @NonNull
    public final ImageView clear;
    @NonNull
    public final ImageView eraser;
    /**
     * Custom drawing view from another package; ActivityQianMingBindingImpl casts array slot 5 to
     * it.
     */
    @NonNull
    public final PaletteView palette;
    @NonNull
    public final ImageView pen;
    @NonNull
    public final ImageView redo;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView undo;

    /**
     * ActivityQianMingBindingImpl passes 0 for _localFieldCount, since nothing in this layout is
     * observed for changes.
     */
    protected ActivityQianMingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount,
        View back, ImageView clear, ImageView eraser, PaletteView palette,
        ImageView pen, ImageView redo, TextView save, TextView textTitle,
        Toolbar toolbar, ImageView undo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clear = clear;
        this.eraser = eraser;
        this.palette = palette;
        this.pen = pen;
        this.redo = redo;
        this.save = save;
        this.textTitle = textTitle;
        this.toolbar = toolbar;
        this.undo = undo;
    }

    @NonNull
    public static ActivityQianMingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, a supplied root only gives layout parameters and the tree is
     * returned unattached.
     */
    @NonNull
    public static ActivityQianMingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQianMingBinding>inflate(inflater, R.layout.activity_qian_ming, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQianMingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Null parent and false: the returned tree is not attached anywhere.
     */
    @NonNull
    public static ActivityQianMingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQianMingBinding>inflate(inflater, R.layout.activity_qian_ming, null, false, component);
    }
    public static ActivityQianMingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view inflated from activity_qian_ming and casts the base lookup's result.
     */
    public static ActivityQianMingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        return (ActivityQianMingBinding)bind(component, view, R.layout.activity_qian_ming);
    }
}
