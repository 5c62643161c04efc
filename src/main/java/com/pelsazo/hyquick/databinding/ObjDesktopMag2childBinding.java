/*
 * Inflates or binds the obj_desktop_mag2child layout and gives direct typed access to four of its
 * views: an image, its background container, a relative layout and a text view. The constructor
 * assigns those views once after ViewDataBinding is set up, and the static inflate and bind
 * overloads reach it through DataBindingUtil or ViewDataBinding.bind, adding the default component
 * when the caller leaves it out.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

    public abstract class ObjDesktopMag2childBinding extends ViewDataBinding {
  /**
   * Each view field below is final and non-null, fixed for the lifetime of the binding.
   */
  @NonNull
  public final ImageView headericon1;
  /**
   * Container view held separately from the image above so each can be changed on its own.
   */
  @NonNull
  public final LinearLayout headericonBg1;
  @NonNull
  public final RelativeLayout ll1;
  @NonNull
  public final TextView txt1;
  /**
   * Super must run first; the four view references are then stored in the order received.
   */
  protected ObjDesktopMag2childBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView headericon1, LinearLayout headericonBg1, RelativeLayout ll1, TextView txt1) {
    super(bindingComponent, root, localFieldCount);
    this.headericon1 = headericon1;
    this.headericonBg1 = headericonBg1;
    this.ll1 = ll1;
    this.txt1 = txt1;
  }
  /**
   * Convenience overload that forwards to the four-argument version with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ObjDesktopMag2childBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopMag2childBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopMag2childBinding>inflate(inflater, R.layout.obj_desktop_mag2child, root, attachToRoot, component);
  }
  @NonNull
  public static ObjDesktopMag2childBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ObjDesktopMag2childBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ObjDesktopMag2childBinding>inflate(inflater, R.layout.obj_desktop_mag2child, null, false, component);
  }
  public static ObjDesktopMag2childBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The passed view must come from obj_desktop_mag2child for the cast of the ViewDataBinding.bind
   * result to hold.
   */
  public static ObjDesktopMag2childBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ObjDesktopMag2childBinding)bind(component, view, R.layout.obj_desktop_mag2child);
  }
}
