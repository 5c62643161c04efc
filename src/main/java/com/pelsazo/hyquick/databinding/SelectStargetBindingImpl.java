/*
 * Connects a LinearLayout root holding six TextViews to the fields of SelectStargetBinding.
 * mapBindings fills a 7-slot array, with the root at slot 0 and starget0 through starget5 at slots
 * 1 to 6. The private constructor casts those slots, tags the root and calls invalidateAll. There
 * are no variables or observed fields, so a binding pass only clears the dirty word.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SelectStargetBindingImpl extends SelectStargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so sIncludes stays null and mapBindings looks up
        // only the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.starget0, 1);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.starget1, 2);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.starget2, 3);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.starget3, 4);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.starget4, 5);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.starget5, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SelectStargetBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SelectStargetBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root after mapping; setRootTag then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; it replaces the all-ones initial value, and
                // requestRebind schedules executeBindings.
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
        // No variables exist; any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the word under the lock is the whole pass, so hasPendingBindings returns false
        // afterwards until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
