/*
 * Gives code a typed hold on the ImageView and TextView of the dialog_sound layout, stored as
 * final fields. New instances come from the inflate overloads, which all reach
 * DataBindingUtil.inflate with R.layout.dialog_sound, or from bind for a view that is already
 * inflated. Parameters that are left out get defaults: the component becomes
 * DataBindingUtil.getDefaultComponent(), the parent becomes null and attaching becomes false.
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

public abstract class DialogSoundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView recorderDialogIcon;
    @NonNull
    public final TextView recorderDialogText;

    /**
     * Stores both view references after the base constructor runs. They never change afterwards
     * because the fields are final.
     */
    protected DialogSoundBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView recorderDialogIcon, TextView recorderDialogText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recorderDialogIcon = recorderDialogIcon;
        this.recorderDialogText = recorderDialogText;

    }

    @NonNull
    public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSoundBinding>inflate(inflater, R.layout.dialog_sound, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null bindingComponent is allowed here, as the annotation marks. The null parent means the
     * inflated root has no container until the caller adds it.
     */
    @NonNull
    public static DialogSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSoundBinding>inflate(inflater, R.layout.dialog_sound, null, false, bindingComponent);
    }

    public static DialogSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base-class result for R.layout.dialog_sound to this type.
     */
    public static DialogSoundBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogSoundBinding) bind(bindingComponent, view, R.layout.dialog_sound);
    }
}
