/*
 * Typed binding for the obj_set_my_passwd layout, giving direct access to three EditText fields
 * (oldPasswd, newPasswd, confirmPasswd) and a save Button. Instances come from the static inflate
 * overloads, which create the views from the layout id. They can also come from the bind
 * overloads, which attach to views already built. Overloads without a DataBindingComponent use the
 * default one.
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

public abstract class ObjSetMyPasswdBinding extends ViewDataBinding {
    @NonNull
    public final EditText confirmPasswd;
    @NonNull
    public final EditText newPasswd;
    @NonNull
    public final EditText oldPasswd;
    @NonNull
    public final Button save;
    /**
     * Takes the views in the order confirmPasswd, newPasswd, oldPasswd, save; swapping two
     * EditText arguments would compile yet store the wrong view in each field.
     */
    protected ObjSetMyPasswdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText confirmPasswd, EditText newPasswd, EditText oldPasswd, Button save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPasswd = confirmPasswd;
        this.newPasswd = newPasswd;
        this.oldPasswd = oldPasswd;
        this.save = save;
    }
    @NonNull
    public static ObjSetMyPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate path reaches this overload or its detached counterpart, and both pass the
     * obj_set_my_passwd id.
     */
    @NonNull
    public static ObjSetMyPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSetMyPasswdBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_set_my_passwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjSetMyPasswdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjSetMyPasswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSetMyPasswdBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_set_my_passwd, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view with the default component; view must come from obj_set_my_passwd.
     */
    public static ObjSetMyPasswdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjSetMyPasswdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjSetMyPasswdBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_set_my_passwd);
    }
}
