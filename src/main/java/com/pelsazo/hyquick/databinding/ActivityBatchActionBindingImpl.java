/*
 * Concrete binding for the batch-action layout. It finds the views once by id and keeps a bit mask
 * of pending work. The static tables tell mapBindings which slot of a seven-element array each
 * view fills: slot 0 holds the root, slot 1 the included toolbar and slots 2 to 6 the buttons. The
 * layout declares no variables, so executeBindings only clears the mask and runs the toolbar's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through to the
 * toolbar binding.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.BR;
import com.pelsazo.hyquick.R;

public class ActivityBatchActionBindingImpl extends ActivityBatchActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. Slot 0's include table puts layout list_toolbar_view into slot 1, so
        // that slot receives a binding object rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1}, 
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each button id gets a fixed slot; for example R.id.batch_jp goes to slot 5, which the
        // private constructor hands on as batchJp.
        sViewsWithIds.put(R.id.batch_sms, 2);
        sViewsWithIds.put(R.id.batch_wx, 3);
        sViewsWithIds.put(R.id.batch_qq, 4);
        sViewsWithIds.put(R.id.batch_jp, 5);
        sViewsWithIds.put(R.id.batch_wxmk, 6);
    }

    public ActivityBatchActionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the seven-slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBatchActionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case in onFieldChange.
        // Arguments follow the superclass parameter order, not slot order: slot 5 comes first, for
        // batchJp.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // Clears the root LinearLayout's tag. setRootTag then records this binding on root so
        // DataBindingUtil can later look it up from the view.
        this.main.setTag(null);
        setRootTag(root);
        // Must run last, once every field is assigned, because it touches viewToolbar and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with bit 1 (0x2) alone. The mask stays
                // nonzero so a bind will run, while the toolbar is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is read under the lock; the toolbar is then asked
            // separately, outside it.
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
        // The layout has no variables, so any id and value are ignored and the call still reports
        // true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle as this binding.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding; any other id counts as no change.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 (0x1) and returns true. Any other field
        // id leaves the mask alone and returns false.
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
            // Reads and resets the mask under the lock, so flags set by another thread after this
            // point survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binding this layout amounts to running the toolbar binding's pending work.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
