/*
 * Builds a seven-slot view array with mapBindings, casts each slot into the matching field, and
 * then manages a dirty-bit field for rebinding. invalidateAll sets bit 0x2 and invalidates the
 * toolbar. A toolbar change reported through onFieldChange sets bit 0x1. hasPendingBindings checks
 * this binding and the toolbar. executeBindings clears the bits and runs only the toolbar
 * binding's work.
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
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public class ActivityLiveSetBindingImpl extends ActivityLiveSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 included toolbar from list_toolbar_view, 2 to 6 the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.livemusic, 3);
        sViewsWithIds.put(R.id.livejob, 4);
        sViewsWithIds.put(R.id.livepm, 5);
        // Each id picks its slot: textView6 at 2, livemusic 3, livejob 4, livepm 5, livedaemon 6.
        sViewsWithIds.put(R.id.livedaemon, 6);
    }

    public ActivityLiveSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[7] laid out by the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLiveSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order: livedaemon is bindings[6], livejob [4], livemusic
        // [3], livepm [5]. An index mix-up among the switches would still compile.
        super(bindingComponent, root, 1
            , (Switch) bindings[6]
            , (Switch) bindings[4]
            , (Switch) bindings[3]
            , (Switch) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        // Clears the root container's tag. setRootTag stores this binding on the root so lookups
        // from that view return it.
        this.main.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting bits to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is written before requestRebind so the scheduled pass finds work.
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
        // The toolbar may be dirty while these bits are zero, so both are checked.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this binding.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, from the local field count of 1, is the toolbar binding; other ids
                // return false.
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // 0 is the "all fields" id
            case 0: {
                synchronized(this) {
                    // Field id 0 means the whole toolbar binding changed; bit 0x1 records it and
                    // true requests a rebind.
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
            // Reading and clearing together under the lock keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The switches and text view are not set here; the pass only runs the toolbar binding's
        // pending work.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
