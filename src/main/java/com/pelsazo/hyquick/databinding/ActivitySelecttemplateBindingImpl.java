/*
 * Concrete binding for the template-selection layout. The constructor maps the inflated tree into
 * three slots: root, included toolbar binding and grid. It then calls invalidateAll, which marks
 * this binding and the toolbar dirty and schedules a rebind. mDirtyFlags is guarded by
 * synchronized(this) and records pending work. executeBindings clears it and forwards to the
 * toolbar, since this layout sets no view values of its own.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public class ActivitySelecttemplateBindingImpl extends ActivitySelecttemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 3 matches the slot count given to mapBindings. The include sits under
        // slot 0, the root, and its binding goes to slot 1; the grid, found by id, goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gridview, 2);
    }

    public ActivitySelecttemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySelecttemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for the toolbar binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (GridView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ListToolbarViewBinding) bindings[1]
            );
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, which is tied to no field. Setting it
                // replaces the all-ones initial value and marks the whole binding dirty.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        // A fieldId of 0 means the toolbar object as a whole changed. Any other id returns false
        // and sets no flag.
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
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
