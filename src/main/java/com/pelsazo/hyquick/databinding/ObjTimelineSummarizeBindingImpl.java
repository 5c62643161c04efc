/*
 * Concrete binding for obj_timeline_summarize. A static table gives the ten views with ids slots 1
 * to 10 in layout order. The public constructor has mapBindings fill an 11-slot array, with slot 0
 * being the root RelativeLayout. The private constructor forwards those slots in the parent's
 * parameter order. No variables or observables exist, so a single dirty flag is the only state.
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, all under the
 * object's lock.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ObjTimelineSummarizeBindingImpl extends ObjTimelineSummarizeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers must match the indices used in the private constructor, for example
        // gd_content at slot 9 is the first argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line0, 1);
        sViewsWithIds.put(R.id.gd_sjx1, 2);
        sViewsWithIds.put(R.id.timeline, 3);
        sViewsWithIds.put(R.id.obj_folder_img, 4);
        sViewsWithIds.put(R.id.gd_view, 5);
        sViewsWithIds.put(R.id.gd_date, 6);
        sViewsWithIds.put(R.id.rwxd, 7);
        sViewsWithIds.put(R.id.t, 8);
        sViewsWithIds.put(R.id.gd_content, 9);
        sViewsWithIds.put(R.id.line1, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ObjTimelineSummarizeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ObjTimelineSummarizeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders from layout slots to parameter order: gdContent comes from 9, gdDate from 6,
        // gdSjx1 from 2, through to timeline from 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The cast requires the root to remain a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag, then setRootTag stores this binding on root.
        setRootTag(root);
        // Schedules the first pass by marking the binding dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use, under the lock shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id reports success and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock. No expressions follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
