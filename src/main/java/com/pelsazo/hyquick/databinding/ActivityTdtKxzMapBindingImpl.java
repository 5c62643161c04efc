/*
 * Concrete binding for the map layout. The constructor fills five slots from the inflated tree:
 * root RelativeLayout, inner LinearLayout, included toolbar binding, WebView and ImageView. It
 * keeps the two views without ids in private fields, then invalidates itself and the toolbar to
 * schedule a first rebind. The layout has no expressions of its own, so executeBindings only
 * clears its dirty flags, under synchronized(this), and runs the toolbar's pending bindings.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelsazo.hyquick.R;

public class ActivityTdtKxzMapBindingImpl extends ActivityTdtKxzMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Here the include sits inside slot 1, the inner LinearLayout, rather than under the root.
        // Its binding goes to slot 2, and mapView and imageViewMy take slots 3 and 4.
        sIncludes.setIncludes(1, 
            new String[] {"list_toolbar_view"},
            new int[] {2},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 3);
        sViewsWithIds.put(R.id.imageViewMy, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityTdtKxzMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTdtKxzMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (WebView) bindings[3]
            , (ListToolbarViewBinding) bindings[2]
            );
        // The root and inner layout have no ids, so they are taken from their slot positions, and
        // their tags are cleared after mapping.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidating the toolbar lets a full refresh reach the included layout, just as
        // hasPendingBindings also reports the toolbar's pending work.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included toolbar binding is tied to the same lifecycle as
        // this one.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
