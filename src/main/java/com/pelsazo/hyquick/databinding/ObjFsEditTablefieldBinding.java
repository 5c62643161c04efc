/*
 * Gives typed access to the views of the obj_fs_edit_tablefield layout, with the EditText
 * tablefield as its input. The inflate overloads inflate the layout through DataBindingUtil, and
 * the bind overloads wrap a view already inflated. The protected constructor, reached by both,
 * stores bi, cn and tablefield. Overloads with no DataBindingComponent parameter supply
 * DataBindingUtil.getDefaultComponent() and forward, so only the explicit-component versions pass
 * the layout id.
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

public abstract class ObjFsEditTablefieldBinding extends ViewDataBinding {

    @NonNull
    public final View bi;

    @NonNull
    public final TextView cn;

    /**
     * Editable field; its current text is read with getText() and changed with setText().
     */
    @NonNull
    public final EditText tablefield;

    /**
     * Receives the views in the same order the fields are declared; super is called first, as Java
     * requires.
     */
    protected ObjFsEditTablefieldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View bi
        , TextView cn
        , EditText tablefield
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bi = bi;
        this.cn = cn;
        this.tablefield = tablefield;
    }

    @NonNull
    public static ObjFsEditTablefieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the DataBindingUtil.inflate result for R.layout.obj_fs_edit_tablefield; attachToRoot
     * true adds the tree to a non-null root.
     */
    @NonNull
    public static ObjFsEditTablefieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditTablefieldBinding) DataBindingUtil
            .inflate(inflater, R.layout.obj_fs_edit_tablefield, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjFsEditTablefieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, leaving placement of getRoot() to the
     * caller.
     */
    @NonNull
    public static ObjFsEditTablefieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditTablefieldBinding) DataBindingUtil.inflate(inflater, R.layout.obj_fs_edit_tablefield, null, false, bindingComponent);
    }

    public static ObjFsEditTablefieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjFsEditTablefieldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjFsEditTablefieldBinding)bind(bindingComponent, view, R.layout.obj_fs_edit_tablefield);
    }
}
