/*
 * Concrete binding for obj_fs_edit_diqu. It maps six slots, passes five views to the parent, and
 * keeps the root LinearLayout privately. No expressions are bound, so the one dirty bit only marks
 * a pending rebind, which invalidateAll sets and executeBindings clears under the instance lock.
 */
package com.pelsazo.hyquick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.pelsazo.hyquick.R;

public class ObjFsEditDiquBindingImpl extends ObjFsEditDiquBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 5, and the root takes slot 0.
        sViewsWithIds.put(R.id.diqulayout, 1);
        sViewsWithIds.put(R.id.cn, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.city, 4);
        sViewsWithIds.put(R.id.district, 5);
    }
    /**
     * The root is kept only so its tag can be cleared, since the parent exposes no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ObjFsEditDiquBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ObjFsEditDiquBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // city, from slot 4, comes first because the parameters are sorted by name: city, cn,
        // diqulayout, district, state.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The mapping tag is removed before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value, so hasPendingBindings stays true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
