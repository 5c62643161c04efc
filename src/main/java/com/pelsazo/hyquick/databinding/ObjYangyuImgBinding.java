/*
 * Makes the obj_yangyu_img layout's single ImageView available as the field img. The inflate
 * overloads create a new view tree, and the bind overloads attach to one already inflated. Each
 * short overload supplies DataBindingUtil's default component and forwards to its longer
 * counterpart.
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

import com.pelsazo.hyquick.R;

public abstract class ObjYangyuImgBinding extends ViewDataBinding {
  /**
   * The ImageView from the layout. It is final and set only in the constructor.
   */
  @NonNull
  public final ImageView img;

  /**
   * Keeps the ImageView after passing the component, root and local field count to
   * ViewDataBinding.
   */
  protected ObjYangyuImgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
  }

  @NonNull
  public static ObjYangyuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds obj_yangyu_img under root and attaches it there only when attachToRoot is true.
    return DataBindingUtil.<ObjYangyuImgBinding>inflate(inflater, R.layout.obj_yangyu_img, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYangyuImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Equivalent to the four-argument form with root null and attachToRoot false, so the result is
    // detached.
    return DataBindingUtil.<ObjYangyuImgBinding>inflate(inflater, R.layout.obj_yangyu_img, null, false, bindingComponent);
  }

  public static ObjYangyuImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYangyuImgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Narrows the ViewDataBinding returned for obj_yangyu_img to this type, which expects a view
    // inflated from that layout.
    return (ObjYangyuImgBinding)bind(bindingComponent, view, R.layout.obj_yangyu_img);
  }
}
