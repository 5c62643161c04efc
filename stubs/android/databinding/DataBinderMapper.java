// Stands in for android.databinding.DataBinderMapper of the data-binding library
// (com.android.databinding:library, not served): the base of the app's generated
// com.pelsazo.hyquick.DataBinderMapperImpl, which DataBindingUtil asks for bindings and layout ids.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** A new binding for the layout layoutId whose root is view, or null for an unknown layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout with a merge root, whose top views are views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag "layout/name_0", 0 if the tag is no binding layout's. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id. */
    public abstract String convertBrIdToString(int id);
}
