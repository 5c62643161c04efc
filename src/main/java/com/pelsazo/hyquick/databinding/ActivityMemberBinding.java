/*
 * Gives typed access to four views of the activity_member layout: listViewMember, numberContact,
 * pullView1 and viewToolbar. Callers get an instance only through the static inflate or bind
 * methods, because the class is abstract and its constructor protected. Each shorter overload adds
 * the default binding component and calls a longer one, which hands the activity_member layout id
 * to DataBindingUtil or the base class and casts the result.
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
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public abstract class ActivityMemberBinding extends ViewDataBinding {
    @NonNull
    public final ListView listViewMember;
    @NonNull
    public final TextView numberContact;
    @NonNull
    public final PullRefresh pullView1;
    @NonNull
    public final View viewToolbar;
    /**
     * The superclass constructor must run first. Only then are the four view references stored,
     * once, in final fields that stay tied to this binding for its lifetime.
     */
    protected ActivityMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ListView listViewMember
        , TextView numberContact
        , PullRefresh pullView1
        , View viewToolbar
        ) {
            super(bindingComponent, root, localFieldCount);
            this.listViewMember = listViewMember;
            this.numberContact = numberContact;
            this.pullView1 = pullView1;
            this.viewToolbar = viewToolbar;
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new views are added to root; with false, a non-null root only
        // supplies layout parameters.
        return (ActivityMemberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member,root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityMemberBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member, null, false, bindingComponent);
    }
    public static ActivityMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view rather than inflating one, so the view should be the root
        // of an activity_member layout.
        return (ActivityMemberBinding)bind(bindingComponent, view, R.layout.activity_member);
    }
}
