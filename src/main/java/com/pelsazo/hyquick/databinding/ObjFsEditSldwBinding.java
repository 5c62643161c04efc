/*
 * Gives typed access to the views of the obj_fs_edit_sldw layout, with sldw as its one editable
 * field. A caller either inflates a fresh tree through the inflate overloads or wraps an existing
 * one through bind. Either way the protected constructor ends up holding the three view
 * references. The overloads without a DataBindingComponent forward with
 * DataBindingUtil.getDefaultComponent(), so passing a component explicitly is the only way to use
 * another one.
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

public abstract class ObjFsEditSldwBinding extends ViewDataBinding {

    @NonNull
    public final View bi;

    @NonNull
    public final TextView cn;

    /**
     * An EditText, so the entered text is read here with getText().
     */
    @NonNull
    public final EditText sldw;

    protected ObjFsEditSldwBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View bi
        , TextView cn
        , EditText sldw
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bi = bi;
        this.cn = cn;
        this.sldw = sldw;
    }

    @NonNull
    public static ObjFsEditSldwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts whatever DataBindingUtil.inflate returns for R.layout.obj_fs_edit_sldw to this
     * abstract type.
     */
    @NonNull
    public static ObjFsEditSldwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSldwBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_sldw, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditSldwBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Example: inflate(inflater) arrives here with the default component, then inflates with no
     * parent and attachToRoot false.
     */
    @NonNull
    public static ObjFsEditSldwBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSldwBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_sldw, null, false, bindingComponent);
    }

    public static ObjFsEditSldwBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditSldwBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditSldwBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_sldw);
    }
}
