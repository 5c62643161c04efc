/*
 * Exposes the named views of activity_danmu: ten TextViews, a PullRefresh container and an
 * included toolbar binding. Callers get an instance through the static inflate overloads, which
 * inflate R.layout.activity_danmu via DataBindingUtil, or through bind on a view that is already
 * inflated. Overloads without a DataBindingComponent pass DataBindingUtil.getDefaultComponent().
 * The generated subclass casts the mapped views and passes them to the protected constructor in
 * its parameter order, which differs from the layout's slot order.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class ActivityDanmuBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView action;
    @NonNull
    public final TextView contract;
    @NonNull
    public final TextView costdetail;
    @NonNull
    public final TextView ctiLog;
    @NonNull
    public final TextView cuService;
    @NonNull
    public final TextView customer;
    @NonNull
    public final TextView gathering1;
    @NonNull
    public final TextView gathering2;
    @NonNull
    public final TextView jkCollect;
    @NonNull
    public final TextView lodge;
    @NonNull
    public final PullRefresh pullRefresh1;
    @NonNull
    public final ListToolbarViewBinding viewToolbar;
    /**
     * Parameter order fixes which field each argument fills; the subclass must pass views in this
     * order, for example action first even though action sits in slot 4 of the mapped array.
     */
    protected ActivityDanmuBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount, TextView action, TextView contract, TextView costdetail,
        TextView ctiLog, TextView cuService, TextView customer, TextView gathering1,
        TextView gathering2, TextView jkCollect, TextView lodge, PullRefresh pullRefresh1,
        ListToolbarViewBinding viewToolbar) {
            super(_bindingComponent, _root, _localFieldCount);
            this.action = action;
            this.contract = contract;
            this.costdetail = costdetail;
            this.ctiLog = ctiLog;
            this.cuService = cuService;
            this.customer = customer;
            this.gathering1 = gathering1;
            this.gathering2 = gathering2;
            this.jkCollect = jkCollect;
            this.lodge = lodge;
            this.pullRefresh1 = pullRefresh1;
            this.viewToolbar = viewToolbar;
            // Links the toolbar binding to this one so that the toolbar's pending changes are
            // executed from this binding's executeBindings.
            setContainedBinding(this.viewToolbar);
    }
        @NonNull
        public static ActivityDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // With attachToRoot true the new views are added under root; otherwise root only
            // shapes their layout parameters.
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
            return DataBindingUtil.<ActivityDanmuBinding>inflate(inflater, R.layout.activity_danmu, root, attachToRoot, component);
        }

        @NonNull
        public static ActivityDanmuBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static ActivityDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
            // A null parent with false inflates a detached tree.
            return DataBindingUtil.<ActivityDanmuBinding>inflate(inflater, R.layout.activity_danmu, null, false, component);
        }

        public static ActivityDanmuBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        public static ActivityDanmuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
            // The cast holds for a view inflated from activity_danmu, since bind resolves the
            // binding from that layout id.
            return (ActivityDanmuBinding)bind(component, view, R.layout.activity_danmu);
        }
    }
