/*
 * Assigns the view fields from indexes that mapBindings fills, then coordinates rebinding with the
 * included toolbar binding through a dirty-bit field. invalidateAll sets bit 0x2 and invalidates
 * the toolbar. onFieldChange sets bit 0x1 when the toolbar reports a change. hasPendingBindings
 * reports work if either this binding or the toolbar is dirty. executeBindings clears the bits
 * under the lock and runs only the toolbar's bindings.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelsazo.hyquick.R;

public class ActivityLiushuixianBindingImpl extends ActivityLiushuixianBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root container, 1 included toolbar, 2 list, 3 button. Slot 1 under root
        // index 0 is built from list_toolbar_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        // Views are placed by id at these indexes, so the list lands at bindings[2] and the button
        // at bindings[3].
        sViewsWithIds.put(R.id.button, 3);
    }

    public ActivityLiushuixianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[4] laid out by sIncludes and sViewsWithIds for the private
        // constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLiushuixianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not index order: button is
        // bindings[3], list is bindings[2], main is bindings[0].
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ListView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ListToolbarViewBinding) bindings[1]
            );
        // Drops the root container's tag. setRootTag then records this binding on the root so
        // binding lookups on that view return it.
        this.main.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting bits into 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is set before requestRebind so the scheduled pass sees it.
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
        // This binding's own bits can be zero while the toolbar still has work, for example after
        // only the toolbar was invalidated.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding is given the same lifecycle owner so both observe under one owner.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; any other id returns false.
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                    // Field id 0 covers the whole toolbar binding; bit 0x1 marks it changed, and
                    // true asks for a rebind.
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
            // Reading and zeroing under the same lock keeps a concurrent change from being wiped;
            // it lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout sets nothing else here, so the pass consists of the toolbar binding's
        // pending work.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; any id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }
}
