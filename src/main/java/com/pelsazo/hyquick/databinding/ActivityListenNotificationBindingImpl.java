/*
 * Fills the abstract binding's view fields from one pass over the view tree, then tracks dirty
 * bits that decide whether a rebind is pending. invalidateAll marks this binding dirty and
 * invalidates the included toolbar binding. hasPendingBindings checks both. executeBindings clears
 * the bits and runs the toolbar's bindings. Changes reported by the toolbar arrive in
 * onFieldChange under local field 0 and set bit 0x1.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsazo.ds.tbs.MyWebView;
import com.pelsazo.hyquick.R;

public class ActivityListenNotificationBindingImpl extends ActivityListenNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root container, 1 is the included toolbar, 2 is the web
        // view. The include entry says slot 1 under root index 0 comes from list_toolbar_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        // A view found by this id is stored at index 2, which the private constructor casts to
        // MyWebView.
        sViewsWithIds.put(R.id.tbswebview, 2);
    }

    public ActivityListenNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an Object[3] laid out by the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityListenNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (MyWebView) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        // Clears the root container's tag. setRootTag then stores this binding on the root, so a
        // later bind on that view finds this instance.
        this.main.setTag(null);
        setRootTag(root);
        // The field initializer starts with every bit set; this call narrows the bits to 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. It is set before requestRebind so the
                // scheduled pass finds pending work.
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
        // Even when this binding's own bits are zero, work is pending if the toolbar binding alone
        // is dirty.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true tells the caller that the change dirtied this binding and a
                // rebind is needed.
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                    // Bit 0x1 records a change to the whole toolbar binding; any other field id
                    // returns false and leaves the bits alone.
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared in one locked step, so a change arriving during the
            // pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Nothing else in this layout is set here; the pass only runs the toolbar binding's
        // pending work.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and the value, stores nothing, and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
