/*
 * Binds the obj_listobj_actiontitle layout and exposes five of its views as final fields. coun,
 * icon and title are TextViews, switch1 is a Switch and view2 is a plain View. All inflate
 * overloads end in DataBindingUtil.inflate with R.layout.obj_listobj_actiontitle, using the
 * default DataBindingComponent unless one is given. The bind overloads wrap a view already
 * inflated from that layout.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class ObjListobjActiontitleBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView coun;
    @NonNull
    public final TextView icon;
    @NonNull
    public final Switch switch1;
    @NonNull
    public final TextView title;
    @NonNull
    public final View view2;

    /**
     * Arguments arrive as coun, icon, switch1, title, view2. Because coun, icon and title are all
     * TextView, reordering them would compile yet attach the wrong views.
     */
    protected ObjListobjActiontitleBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, TextView coun, TextView icon, Switch switch1, TextView title,
            View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coun = coun;
        this.icon = icon;
        this.switch1 = switch1;
        this.title = title;
        // view2 is typed as View, so only View methods are available through it without a cast.
        this.view2 = view2;
    }

    @NonNull
    public static ObjListobjActiontitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root still supplies layout params, but adding the view to it is
     * left to the caller.
     */
    @NonNull
    public static ObjListobjActiontitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActiontitleBinding>inflate(inflater, R.layout.obj_listobj_actiontitle,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjListobjActiontitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing null and false leaves the inflated tree detached until the caller adds it.
     */
    @NonNull
    public static ObjListobjActiontitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjListobjActiontitleBinding>inflate(inflater, R.layout.obj_listobj_actiontitle,
                null, false, bindingComponent);
    }

    public static ObjListobjActiontitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjListobjActiontitleBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Relies on view having been inflated from R.layout.obj_listobj_actiontitle, since the
        // result is cast.
        return (ObjListobjActiontitleBinding)bind(bindingComponent, view, R.layout.obj_listobj_actiontitle);
    }
}
