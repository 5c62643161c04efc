/*
 * Builds the binding for activity_wxmlyq by locating the root LinearLayout, the included toolbar
 * and five Buttons, then passing them to ActivityWxmlyqBinding. The static tables describe where
 * each view lands in the array that mapBindings fills. Once the binding is constructed, the
 * mDirtyFlags bits are set by invalidateAll and toolbar change callbacks and drained by
 * executeBindings, always under the object lock. Every binding pass delegates to the included
 * toolbar.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityWxmlyqBindingImpl extends ActivityWxmlyqBinding  {

    /**
     * The root (slot 0) includes list_toolbar_view, and its binding is placed in slot 1 of a
     * 7-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Ids fill slots 2 through 6. mlurl is slot 2, and fz1 to fz4 are slots 3 to 6, which the
        // constructor passes as the first four Buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mlurl, 2);
        sViewsWithIds.put(R.id.fz1, 3);
        sViewsWithIds.put(R.id.fz2, 4);
        sViewsWithIds.put(R.id.fz3, 5);
        sViewsWithIds.put(R.id.fz4, 6);
    }

    public ActivityWxmlyqBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 7 is one past the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWxmlyqBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the real view types, or a ClassCastException is thrown. A local field
        // count of 1 reserves field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // Removes the tag mapBindings relied on from the root layout, then tags the root with this
        // binding so that bind on the same view finds it.
        this.main.setTag(null);
        setRootTag(root);
        // Schedules the initial pass after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 1 under the same lock that executeBindings uses.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because this binding's pass only runs the toolbar's
        // bindings.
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
        // Reports pending if the included toolbar still has work, even when this binding's flags
        // are clear.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on local field. Only 0, the toolbar, is known, and every other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0 and returns true so that a rebind follows. Other field ids do nothing.
     */
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step, so changes made during the pass are left for
     * the next pass. The only work is running the toolbar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolbar);
    }

    /**
     * Returns true for any variable id without storing the value.
     */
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
