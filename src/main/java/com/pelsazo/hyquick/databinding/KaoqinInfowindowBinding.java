/*
 * Binds the kaoqin_infowindow layout, exposing two TextViews and one Button as final, non-null
 * fields. Some inflate overloads fill in a default (the component from
 * DataBindingUtil.getDefaultComponent(), or a null parent with no attaching) and call a fuller
 * overload. The others call DataBindingUtil.inflate with R.layout.kaoqin_infowindow directly. The
 * bind pair wraps a view tree already inflated from that layout in the same typed handle.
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
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public abstract class KaoqinInfowindowBinding extends ViewDataBinding {
    @NonNull
    public final TextView kao;
    @NonNull
    public final Button kaoqinKaoqindian;
    @NonNull
    public final TextView kaoqinShijian;

    /**
     * Assigns the three views after the base constructor, which receives the component, the root
     * view and _localFieldCount unchanged.
     */
    protected KaoqinInfowindowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView kao, Button kaoqinKaoqindian, TextView kaoqinShijian) {
        super(_bindingComponent, _root, _localFieldCount);

        this.kao = kao;
        this.kaoqinKaoqindian = kaoqinKaoqindian;
        this.kaoqinShijian = kaoqinShijian;

    }

    @NonNull
    public static KaoqinInfowindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Here root and bindingComponent may both be null, as the annotations allow. With attachToRoot
     * false, the result stays detached from root.
     */
    @NonNull
    public static KaoqinInfowindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<KaoqinInfowindowBinding>inflate(inflater, R.layout.kaoqin_infowindow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static KaoqinInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static KaoqinInfowindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<KaoqinInfowindowBinding>inflate(inflater, R.layout.kaoqin_infowindow, null, false, bindingComponent);
    }

    /**
     * Uses the default component. The view should come from kaoqin_infowindow.
     */
    public static KaoqinInfowindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static KaoqinInfowindowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (KaoqinInfowindowBinding) bind(bindingComponent, view, R.layout.kaoqin_infowindow);
    }
}
