/*
 * Provides typed access to the two TextViews of the obj_yangyu_editshow layout, the fields content
 * and name. A binding is obtained either by inflating the layout through DataBindingUtil or by
 * binding a view that already exists. In both cases the shorter overloads substitute
 * DataBindingUtil's default component and call the longer ones.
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

public abstract class ObjYangyuEditshowBinding extends ViewDataBinding {
  /**
   * Both TextView fields are final and set by the constructor, so they stay tied to the root this
   * binding was made for.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * Forwards the component, root and local field count to ViewDataBinding, then keeps the two
   * TextViews.
   */
  protected ObjYangyuEditshowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView content, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.name = name;
  }

  @NonNull
  public static ObjYangyuEditshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuEditshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil.inflate with the obj_yangyu_editshow layout id, using root and
    // attachToRoot as given.
    return DataBindingUtil.<ObjYangyuEditshowBinding>inflate(inflater, R.layout.obj_yangyu_editshow, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ObjYangyuEditshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ObjYangyuEditshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the view stays outside any hierarchy until the
    // caller adds getRoot().
    return DataBindingUtil.<ObjYangyuEditshowBinding>inflate(inflater, R.layout.obj_yangyu_editshow, null, false, bindingComponent);
  }

  public static ObjYangyuEditshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ObjYangyuEditshowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in should come from obj_yangyu_editshow, since the cast relies on the
    // binding for that layout.
    return (ObjYangyuEditshowBinding)bind(bindingComponent, view, R.layout.obj_yangyu_editshow);
  }
}
