/*
 * Concrete binding for the print layout. It finds its views once and records pending work in a bit
 * mask. The five-slot table puts the root in slot 0, the included toolbar binding in slot 1 and
 * the title, body and exit TextViews in slots 2 to 4. The layout has no variables, so
 * executeBindings only resets the mask and runs the toolbar's bindings. Invalidation, pending
 * checks and the lifecycle owner are forwarded to the toolbar binding.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.BR;
import com.pelsazo.hyquick.R;

public class ActivityBlueoothPrintBindingImpl extends ActivityBlueoothPrintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include entry tells mapBindings that slot 1 holds the
        // list_toolbar_view binding under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1}, 
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.print_title goes to slot 2, print_tv to 3 and print_exit to 4. The private
        // constructor reads them back by these indices.
        sViewsWithIds.put(R.id.print_title, 2);
        sViewsWithIds.put(R.id.print_tv, 3);
        sViewsWithIds.put(R.id.print_exit, 4);
    }

    public ActivityBlueoothPrintBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the tree under root once and returns the five-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBlueoothPrintBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count used by onFieldChange. Slots follow the superclass
        // parameter order: root 0, exit 4, title 2, body 3, toolbar 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // Clears the root's tag; setRootTag then stores this binding on root for later lookup
        // through DataBindingUtil.
        this.main.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, because it invalidates viewToolbar and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 (0x2) alone in place of the all-ones starting value, keeping the mask
                // nonzero so a bind is pending.
                mDirtyFlags = 0x2L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask already means work is pending; otherwise the answer depends on the
            // toolbar.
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
        // There are no variables to set, so the id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the lifecycle owner so the toolbar observes with the same owner.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar binding, has a handler; other ids return false.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        // Only BR._all marks the toolbar bit 0 (0x1) dirty and returns true; other field ids cause
        // no rebind.
        if (fieldId == BR._all) {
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
            // Copies and clears the mask under one lock, so changes made during the bind are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All binding work for this layout happens inside the included toolbar binding.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
