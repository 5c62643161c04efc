/*
 * Provides typed handles to the dialog_invite layout: two Buttons and two TextViews. Each inflate
 * overload forwards to a fuller one until DataBindingUtil.inflate is called with
 * R.layout.dialog_invite and either the given component or the default one. The bind methods
 * attach the same typed handles to a view tree already built from that layout.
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
import android.widget.Button;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/**
 * Abstract: instances come only from a subclass through the protected constructor, which is
 * reached through inflate or bind.
 */
public abstract class DialogInviteBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textviewDialog;

    protected DialogInviteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, TextView textTitle, TextView textviewDialog) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.textTitle = textTitle;
        this.textviewDialog = textviewDialog;

    }

    /**
     * Passes the default component on. Whether the view joins root depends only on attachToRoot,
     * and root may be null.
     */
    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogInviteBinding>inflate(inflater, R.layout.dialog_invite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogInviteBinding>inflate(inflater, R.layout.dialog_invite, null, false, bindingComponent);
    }

    /**
     * The argument should be a view inflated from dialog_invite. The default component is filled
     * in before delegating.
     */
    public static DialogInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogInviteBinding) bind(bindingComponent, view, R.layout.dialog_invite);
    }
}
