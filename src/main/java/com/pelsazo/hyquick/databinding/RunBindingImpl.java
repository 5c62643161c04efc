/*
 * Concrete binding for the run layout, using an 11-slot array. Slot 0 is the root RelativeLayout,
 * slot 1 the main LinearLayout that hosts the include, slot 2 the included toolbar binding, and
 * slots 3 to 10 the views listed with ids. There are no variables, so the work is forwarding
 * invalidation, pending checks, the lifecycle owner and execution to the toolbar binding. Flag 0x1
 * records a change reported by the toolbar binding, and flag 0x2 is set by invalidateAll.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class RunBindingImpl extends RunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 11 slots. setIncludes(1, ...) states that the view in slot 1 contains
        // the include named list_toolbar_view. Its binding is built from
        // R.layout.list_toolbar_view and stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"list_toolbar_view"}
            , new int[] {2}
            , new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vtn, 3);
        sViewsWithIds.put(R.id.run_top, 4);
        sViewsWithIds.put(R.id.pullRefresh1, 5);
        sViewsWithIds.put(R.id.recyclerview2, 6);
        sViewsWithIds.put(R.id.run_right, 7);
        sViewsWithIds.put(R.id.bottom, 8);
        sViewsWithIds.put(R.id.bottombar, 9);
        sViewsWithIds.put(R.id.run_bottom, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable field 0 for the toolbar binding, which
        // onFieldChange handles as case 0. Arguments follow the parent's alphabetical order, so
        // main (slot 1) comes third.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelsazo.zzbplus.customView.PullRefresh) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // main is the include's parent and is tagged so mapBindings can find it; the tag is
        // cleared here just as the root's is.
        this.main.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and discards any 0x1 already set. It then invalidates the toolbar
                // binding as well, so both are fully rebound.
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
        // Reports the included binding's pending work too, so a caller checking only this binding
        // learns whether the toolbar views are stale.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar binding, so LiveData observed inside it follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        // fieldId 0 means the toolbar object changed as a whole. That case sets 0x1 and returns
        // true so a rebind is scheduled; any other field id returns false and schedules nothing.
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings in the same pass, so the included views are
        // updated whenever this binding executes.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
