/*
 * Typed binding for the obj_toc_evaluate_bottom layout, exposing three Buttons named fail, retry
 * and succ. Inflate overloads build the tree from that layout id through DataBindingUtil.inflate,
 * and bind overloads wrap an existing tree through ViewDataBinding.bind. The overloads without a
 * DataBindingComponent supply DataBindingUtil.getDefaultComponent().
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

public abstract class ObjTocEvaluateBottomBinding extends ViewDataBinding {
    /**
     * All three fields are final Buttons set once in the constructor.
     */
    @NonNull
    public final Button fail;
    @NonNull
    public final Button retry;
    @NonNull
    public final Button succ;
    /**
     * The Buttons arrive as fail, retry, succ; since all share a type, a caller that reorders them
     * still compiles but stores each Button in the wrong field.
     */
    protected ObjTocEvaluateBottomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button fail, Button retry, Button succ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fail = fail;
        this.retry = retry;
        this.succ = succ;
    }
    @NonNull
    public static ObjTocEvaluateBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the tree to root; false leaves it detached while root still shapes
     * its layout parameters.
     */
    @NonNull
    public static ObjTocEvaluateBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTocEvaluateBottomBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_toc_evaluate_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjTocEvaluateBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTocEvaluateBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTocEvaluateBottomBinding>inflate(inflater, com.pelsazo.hyquick.R.layout.obj_toc_evaluate_bottom, null, false, bindingComponent);
    }
    public static ObjTocEvaluateBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast needs view to be the top of an obj_toc_evaluate_bottom tree.
     */
    public static ObjTocEvaluateBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ObjTocEvaluateBottomBinding)bind(bindingComponent, view, com.pelsazo.hyquick.R.layout.obj_toc_evaluate_bottom);
    }
}
