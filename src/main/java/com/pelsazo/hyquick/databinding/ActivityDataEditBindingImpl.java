/*
 * Concrete binding for activity_data_edit. The constructor maps the tree into three slots: the
 * root at 0, the toolbar binding at 1 and the RecyclerView at 2. It passes slot 0 up as the public
 * main field rather than keeping a private root reference. Pending work lives in mDirtyFlags: it
 * is set by invalidateAll and by toolbar field changes, checked together with the toolbar's state
 * in hasPendingBindings, and cleared by executeBindings before it runs the toolbar's bindings.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public class ActivityDataEditBindingImpl extends ActivityDataEditBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
            static {
            // Three slots, as passed to mapBindings; the include inside slot 0 puts its binding in
            // slot 1.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
            sViewsWithIds = new android.util.SparseIntArray();
            // The RecyclerView has no include or expression, so it is found by its id and placed
            // in the free slot 2.
            sViewsWithIds.put(R.id.recyclerview, 2);
        }private long mDirtyFlags = -1L;
    public ActivityDataEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDataEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A field count of 1 covers the included toolbar, which is observed as local field 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        // Here main is the root view, so its tag is cleared before setRootTag stores this binding
        // on it.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards any 0x1 bit left by a toolbar change; the toolbar is
                // invalidated right after in any case.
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
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed to the include so that both bindings observe the same
        // owner.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id returns false.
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
            // Zeroing inside the lock keeps bits set by later changes for the following pass.
            mDirtyFlags = 0;
        }
        // execute the pending bindings of the included toolbar binding
        executeBindingsOn(viewToolbar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
