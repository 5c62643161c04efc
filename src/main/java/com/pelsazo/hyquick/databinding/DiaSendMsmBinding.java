/*
 * Gives typed access to the two text views of the dia_send_msm layout, so callers need no
 * findViewById lookups. Every inflate overload ends in DataBindingUtil.inflate with that one
 * layout id, and the shorter overloads only fill in the default binding component or a null
 * parent. The bind methods wrap a view that was already inflated from the same layout.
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

/**
 * Abstract: instances come from a concrete subclass through the protected constructor, which is
 * reached through the static factories below.
 */
public abstract class DiaSendMsmBinding extends ViewDataBinding {
    @NonNull
    public final TextView first;
    @NonNull
    public final TextView second;

    protected DiaSendMsmBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView first, TextView second) {
        super(_bindingComponent, _root, _localFieldCount);

        this.first = first;
        this.second = second;

    }

    /**
     * Passing attachToRoot true adds the new view tree to root. With false, root only supplies
     * layout parameters and the returned binding's root view stays detached.
     */
    @NonNull
    public static DiaSendMsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaSendMsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaSendMsmBinding>inflate(inflater, R.layout.dia_send_msm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiaSendMsmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiaSendMsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DiaSendMsmBinding>inflate(inflater, R.layout.dia_send_msm, null, false, bindingComponent);
    }

    public static DiaSendMsmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiaSendMsmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DiaSendMsmBinding) bind(bindingComponent, view, R.layout.dia_send_msm);
    }
}
