/*
 * Concrete binding for obj_timealarmswitch. A static table assigns each switch id a slot. The
 * public constructor has mapBindings walk the root into a 10-slot array: slot 0 holds the root
 * LinearLayout and slots 1 to 9 hold the switches. The private constructor passes those slots to
 * the parent. The layout declares no variables or observables, so the dirty flag is the only
 * state. invalidateAll sets the flag, hasPendingBindings tests it and executeBindings clears it,
 * all under the same lock.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ObjTimealarmswitchBindingImpl extends ObjTimealarmswitchBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices read in the private constructor: type1 is
        // slot 1 through type9 at slot 9, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.type1, 1);
        sViewsWithIds.put(R.id.type2, 2);
        sViewsWithIds.put(R.id.type3, 3);
        sViewsWithIds.put(R.id.type4, 4);
        sViewsWithIds.put(R.id.type5, 5);
        sViewsWithIds.put(R.id.type6, 6);
        sViewsWithIds.put(R.id.type7, 7);
        sViewsWithIds.put(R.id.type8, 8);
        sViewsWithIds.put(R.id.type9, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ObjTimealarmswitchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 counts the root plus the nine views that have ids, so it must grow if
        // a view with an id is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ObjTimealarmswitchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.SwitchCompat) bindings[1]
            , (android.support.v7.widget.SwitchCompat) bindings[2]
            , (android.support.v7.widget.SwitchCompat) bindings[3]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.support.v7.widget.SwitchCompat) bindings[5]
            , (android.support.v7.widget.SwitchCompat) bindings[6]
            , (android.support.v7.widget.SwitchCompat) bindings[7]
            , (android.support.v7.widget.SwitchCompat) bindings[8]
            , (android.support.v7.widget.SwitchCompat) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view first, then setRootTag records this binding on root so
        // later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses. It is written under the lock that
                // hasPendingBindings and executeBindings also hold, so a set and a clear cannot
                // interleave.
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
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because there are no observed fields whose changes could require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags atomically, which is what makes hasPendingBindings return
            // false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
