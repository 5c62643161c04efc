/*
 * Binds the obj_mapshow layout, exposing a Baidu TextureMapView as baidumap and a RelativeLayout
 * as map, both final and set once in the protected constructor. Instances come from inflate, which
 * builds the tree, or from bind, which wraps an existing one. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.TextureMapView;
import com.pelsazo.hyquick.R;

public abstract class ObjMapshowBinding extends ViewDataBinding {

    /**
     * Only a reference is held; nothing here forwards activity lifecycle calls to the map view, so
     * any such calls are left to the code that uses this binding.
     */
    @NonNull
    public final TextureMapView baidumap;
    @NonNull
    public final RelativeLayout map;

    protected ObjMapshowBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, TextureMapView baidumap, RelativeLayout map
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.baidumap = baidumap;
        this.map = map;
    }

    @NonNull
    public static ObjMapshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjMapshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true puts the tree inside root; false with a non-null root only applies
        // root's layout parameters.
        return DataBindingUtil.<ObjMapshowBinding>inflate(inflater, R.layout.obj_mapshow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ObjMapshowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ObjMapshowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ObjMapshowBinding>inflate(inflater, R.layout.obj_mapshow, null, false, bindingComponent);
    }

    public static ObjMapshowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ObjMapshowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast narrows the inherited result; view must come from a tree inflated from
        // obj_mapshow.
        return (ObjMapshowBinding)bind(bindingComponent, view, R.layout.obj_mapshow);
    }
}
