/*
 * Wraps layout obj_0table and exposes its TableLayout as table1, a container that rows can be
 * added to at run time. Callers get instances only through the static methods: inflate creates the
 * layout, and bind attaches to one already inflated. Overloads missing a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so the four-argument inflate, the two-argument inflate
 * and the two-argument bind do all the work.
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
import android.widget.TableLayout;

import com.pelsazo.hyquick.R;

public abstract class Obj0tableBinding extends ViewDataBinding {
    /**
     * Final and set in the constructor, so it always refers to the TableLayout of this binding's
     * own tree.
     */
    @NonNull
    public final TableLayout table1;
    protected Obj0tableBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TableLayout table1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.table1 = table1;
    }
    @NonNull
    public static Obj0tableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0tableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<Obj0tableBinding>inflate(inflater, R.layout.obj_0table, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0tableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0tableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // There is no parent, so the returned tree stays detached until the caller adds getRoot()
        // to a container.
        return DataBindingUtil.<Obj0tableBinding>inflate(inflater, R.layout.obj_0table, null, false, bindingComponent);
    }
    public static Obj0tableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0tableBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0tableBinding)bind(bindingComponent, view, R.layout.obj_0table);
    }
}
