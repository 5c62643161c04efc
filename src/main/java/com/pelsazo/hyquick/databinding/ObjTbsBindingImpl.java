/*
 * Builds the concrete binding for the obj_tbs layout, whose root RelativeLayout holds one
 * MyWebView with id tbs. mapBindings fills a two-slot array, slot 1 becomes the web view handed to
 * ObjTbsBinding, and slot 0 stays here as mboundView0. Nothing is observed, so mDirtyFlags only
 * marks a pending first pass, which invalidateAll sets and executeBindings clears.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.hyquick.R;

public class ObjTbsBindingImpl extends ObjTbsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the single id takes slot 1.
        sViewsWithIds.put(R.id.tbs, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ObjTbsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root slot and the tbs slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ObjTbsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id tbs must be a MyWebView, or this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (MyWebView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root after its tag is cleared, so it can be looked up from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag under the lock shared with executeBindings, then requests
                // a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, since the flag starts as all ones
            // and invalidateAll leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags atomically, so a later invalidateAll stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
