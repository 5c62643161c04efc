/*
 * Holds typed references to the four TextViews of the obj_toc_setting_entry layout and offers
 * static factories that either inflate that layout or bind a view already built from it. Every
 * overload ends in a call that carries R.layout.obj_toc_setting_entry, and the default
 * DataBindingComponent fills in when the caller passes none, so callers never look views up by id.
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

/**
 * Abstract, so callers get instances from the inflate and bind factories below rather than from
 * the protected constructor.
 */
public abstract class ObjTocSettingEntryBinding extends ViewDataBinding {

    @NonNull
    public final TextView keySetting;

    @NonNull
    public final TextView objToc1;

    @NonNull
    public final TextView objToc2;

    @NonNull
    public final TextView unitSetting;

    /**
     * Receives views already located in the inflated tree; localFieldCount goes straight to the
     * base class, which uses it to size its tracking of observed fields.
     */
    protected ObjTocSettingEntryBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView keySetting, TextView objToc1, TextView objToc2, TextView unitSetting
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.keySetting = keySetting;
        this.objToc1 = objToc1;
        this.objToc2 = objToc2;
        this.unitSetting = unitSetting;
    }

    @NonNull
    public static ObjTocSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the component registered through
        // DataBindingUtil.setDefaultComponent, which is null if none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTocSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjTocSettingEntryBinding>inflate(inflater, R.layout.obj_toc_setting_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ObjTocSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ObjTocSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with false returns the view detached, and the layout's root layout
        // parameters are not resolved against any parent, so the caller must add it to a
        // hierarchy.
        return DataBindingUtil.<ObjTocSettingEntryBinding>inflate(inflater, R.layout.obj_toc_setting_entry, null, false, bindingComponent);
    }
    public static ObjTocSettingEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ObjTocSettingEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an obj_toc_setting_entry inflation; the cast relies on that
        // layout id matching.
        return (ObjTocSettingEntryBinding)bind(bindingComponent, view, R.layout.obj_toc_setting_entry);
    }
}
