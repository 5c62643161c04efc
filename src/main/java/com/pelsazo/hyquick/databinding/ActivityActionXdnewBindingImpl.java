/*
 * Finds the thirteen mapped views of activity_action_xdnew and drives their binding. The layout
 * has no variables, so each pass is delegated to the included toolbar binding. The constructor
 * maps the tree into a thirteen-slot array. It hands twelve slots to the abstract parent and keeps
 * slot 0, the root RelativeLayout, in its own field, then marks all work dirty. A long bitmask
 * guarded by synchronized(this) tracks pending work: bit 0 for a toolbar change, bit 1 for a full
 * invalidation. executeBindings clears it and rebinds the toolbar. Lifecycle owners and
 * pending-work checks are forwarded to the toolbar as well.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityActionXdnewBindingImpl extends ActivityActionXdnewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the toolbar declared inside the root, and 2 to 12 the
        // id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Each id is paired with its array slot. For example, create_action_bianda goes to slot 12
        // and pian_select to slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.recyclerview, 2);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.pian_select, 3);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_zhao, 4);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_ding, 5);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_shi, 6);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_fei, 7);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_hui, 8);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_chan, 9);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_ti, 10);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_daiban, 11);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.create_action_bianda, 12);
    }
    /**
     * The root view is kept here because the abstract parent has no field for it. The constructor
     * uses it only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityActionXdnewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all thirteen slots in one traversal of the tree before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityActionXdnewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's alphabetical argument order. For example,
        // createActionChan is the second view argument but reads bindings[9], where
        // create_action_chan was mapped.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, then stores this binding on the root so a later bind on
        // the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty mask and requests a rebind, so the views are bound before first display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces the whole mask, including the initial all-ones value and any
                // pending toolbar bit, since a full refresh covers both.
                mDirtyFlags = 0x2L;
        }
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
        // A clean mask here can still report pending work when only the toolbar is dirty.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes the same lifecycle as this one.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; no other local field exists.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and requests a rebind; any other id returns false and
            // changes nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so a change arriving mid-pass sets new bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything visible is bound by the toolbar binding's own pending pass.
        executeBindingsOn(viewToolbar);
    }

    // This layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
