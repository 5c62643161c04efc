/*
 * Wraps layout obj_0tablerow and exposes its TableRow as row. The inflate overloads create a new
 * row tree on each call, so repeated calls yield separate rows, while the bind overloads adopt a
 * tree already inflated. Each overload that lacks a DataBindingComponent forwards
 * DataBindingUtil.getDefaultComponent(). All paths end in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the obj_0tablerow id.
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
import android.widget.TableRow;

import com.pelsazo.hyquick.R;

public abstract class Obj0tablerowBinding extends ViewDataBinding {
    @NonNull
    public final TableRow row;
    protected Obj0tablerowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TableRow row
    ) {
        super(bindingComponent, root, localFieldCount);
        this.row = row;
    }
    @NonNull
    public static Obj0tablerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0tablerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a TableLayout as root and attachToRoot true, the new row is appended to it; with
        // false, root only shapes the row's layout parameters.
        return DataBindingUtil.<Obj0tablerowBinding>inflate(inflater, R.layout.obj_0tablerow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Obj0tablerowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Obj0tablerowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The row is returned detached, and adding getRoot() to a table is left to the caller.
        return DataBindingUtil.<Obj0tablerowBinding>inflate(inflater, R.layout.obj_0tablerow, null, false, bindingComponent);
    }
    public static Obj0tablerowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static Obj0tablerowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (Obj0tablerowBinding)bind(bindingComponent, view, R.layout.obj_0tablerow);
    }
}
