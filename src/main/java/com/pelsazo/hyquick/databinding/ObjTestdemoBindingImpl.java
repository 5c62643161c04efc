/*
 * Builds the concrete binding for the obj_testdemo layout, a RelativeLayout root with a
 * LinearLayout main and a TextView name. mapBindings fills a three-slot array, slots 1 and 2 go to
 * ObjTestdemoBinding, and slot 0 is kept as mboundView0. Nothing is observed, so the dirty flag
 * only tracks a pending pass that invalidateAll sets and executeBindings clears.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public class ObjTestdemoBindingImpl extends ObjTestdemoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so main takes 1 and name takes 2; these values are the indexes the
        // private constructor reads.
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ObjTestdemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the two mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ObjTestdemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor expects the LinearLayout first and the TextView second, matching
        // slots 1 and 2.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
        );
        // The root of obj_testdemo must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view once its tag is cleared, so it can be retrieved
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag under the lock shared with executeBindings, then asks
                // ViewDataBinding for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work until executeBindings zeroes the flags; after construction they
        // hold 0x1.
        synchronized(this) {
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
        // Reads and clears the flags in one locked step, so an invalidateAll after this point
        // remains pending.
        synchronized(this) {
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
