/*
 * Exposes eleven views of the obj_listobj_contract layout as public final fields: a
 * PercentageChartView in chart, an ImageView in img, a LinearLayout in layout and eight TextViews.
 * Instances come only from the static inflate and bind methods. The overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), which is the globally
 * registered component and is null unless one was set. They then fall through to the overloads
 * that carry R.layout.obj_listobj_contract.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.activity.percentagechartview.PercentageChartView;
import com.pelsazo.hyquick.R;

public abstract class ObjListobjContractBinding extends ViewDataBinding {

    @NonNull
    public final PercentageChartView chart;
    @NonNull
    public final TextView cuId;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView id;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView subject;
    @NonNull
    public final TextView sum;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView who;

    /**
     * Arguments arrive in field-declaration order, and eight of them share the TextView type, so
     * swapping two of those parameters would still compile but leave the fields pointing at the
     * wrong views.
     */
    protected ObjListobjContractBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, PercentageChartView chart, TextView cuId, TextView date, TextView id, ImageView img, LinearLayout layout, TextView status, TextView subject, TextView sum, TextView type, TextView who
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.chart = chart;
        this.cuId = cuId;
        this.date = date;
        this.id = id;
        this.img = img;
        this.layout = layout;
        this.status = status;
        this.subject = subject;
        this.sum = sum;
        this.type = type;
        this.who = who;
    }

    @NonNull
    public static ObjListobjContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the view tree and its binding in one step; attachToRoot
        // decides whether root receives the tree or only lends its layout parameters.
        return DataBindingUtil.<ObjListobjContractBinding>inflate(inflater, R.layout.obj_listobj_contract, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjListobjContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjContractBinding>inflate(inflater, R.layout.obj_listobj_contract, null, false, bindingComponent);
    }

    public static ObjListobjContractBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjContractBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the ViewDataBinding returned by the protected superclass bind; the id
        // passed must be the layout the view was inflated from.
        return (ObjListobjContractBinding)bind(bindingComponent, view, R.layout.obj_listobj_contract);
    }
}
