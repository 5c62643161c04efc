/*
 * Typed binding for the obj_search layout that exposes four of its views as fields: a
 * LinearLayout, two ImageViews and an EditText. A caller gets an instance from an inflate
 * overload, which builds the view tree, or from a bind overload, which wraps a tree already
 * inflated. Both paths pass the layout id obj_search, and when no DataBindingComponent is given
 * they use the default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ObjSearchBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, so it points at the same view for the
     * binding's lifetime.
     */
    @NonNull
    public final LinearLayout layoutSearch;
    @NonNull
    public final ImageView search;
    @NonNull
    public final ImageView searchClean;
    @NonNull
    public final EditText searchEdit;
    /**
     * The four views arrive in the order layoutSearch, search, searchClean, searchEdit and are
     * stored as given.
     */
    protected ObjSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutSearch, ImageView search, ImageView searchClean, EditText searchEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSearch = layoutSearch;
        this.search = search;
        this.searchClean = searchClean;
        this.searchEdit = searchEdit;
    }
    @NonNull
    public static ObjSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSearchBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent and false mean the new tree is left detached for the caller to place.
     */
    @NonNull
    public static ObjSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjSearchBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_search, null, false, bindingComponent);
    }
    public static ObjSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjSearchBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_search);
    }
}
