/*
 * Wraps the group_title layout, whose only bound view is a TextView kept as a final field. The
 * inflate overloads funnel into DataBindingUtil.inflate with R.layout.group_title, filling in the
 * default component and, for the shorter forms, a null unattached parent. The bind methods do the
 * same for an existing view.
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

public abstract class GroupTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    /**
     * Java requires the super call first. The base class receives the component, the root and
     * _localFieldCount, and this class adds only the title reference.
     */
    protected GroupTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);

        this.title = title;

    }

    @NonNull
    public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every three-argument call reaches this full form. Passing attachToRoot true adds the new
     * tree to root at once.
     */
    @NonNull
    public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GroupTitleBinding>inflate(inflater, R.layout.group_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GroupTitleBinding>inflate(inflater, R.layout.group_title, null, false, bindingComponent);
    }

    public static GroupTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the base-class binding for R.layout.group_title, cast to this type.
     */
    public static GroupTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GroupTitleBinding) bind(bindingComponent, view, R.layout.group_title);
    }
}
