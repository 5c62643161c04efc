/*
 * Binds the dialog_edit layout, holding two Buttons, an EditText and a TextView as final fields.
 * Instances are created through the static methods: the inflate overloads build a new view tree
 * from R.layout.dialog_edit via DataBindingUtil.inflate, and bind wraps a tree that was inflated
 * earlier. Any overload without a DataBindingComponent argument uses
 * DataBindingUtil.getDefaultComponent() instead.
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
import android.widget.EditText;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class DialogEditBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnOk;
    @NonNull
    public final EditText editTextVoice;
    @NonNull
    public final TextView textViewSoundTime;

    /**
     * The constructor is protected, so only a subclass can call it. The base class takes the
     * component, the root view and _localFieldCount, and the four views are stored in the order
     * they are passed.
     */
    protected DialogEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnOk, EditText editTextVoice, TextView textViewSoundTime) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.editTextVoice = editTextVoice;
        this.textViewSoundTime = textViewSoundTime;

    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogEditBinding>inflate(inflater, R.layout.dialog_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works like the four-argument form with a null parent and attachToRoot false. The result is
     * therefore never attached, and the caller places getRoot() itself.
     */
    @NonNull
    public static DialogEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogEditBinding>inflate(inflater, R.layout.dialog_edit, null, false, bindingComponent);
    }

    public static DialogEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogEditBinding) bind(bindingComponent, view, R.layout.dialog_edit);
    }
}
