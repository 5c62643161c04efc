/*
 * Concrete binding for the batch-SMS layout. It finds each view once through a nine-slot table and
 * tracks pending work in a bit mask. Slot 0 holds the root, slot 1 the included toolbar binding,
 * and slots 2 to 8 the edit box, text views, progress bar and buttons. No variables are declared,
 * so binding only clears the mask and forwards to the toolbar. Invalidation, pending checks and
 * the lifecycle owner are likewise passed to the toolbar binding.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.BR;
import com.pelsazo.hyquick.R;

public class ActivityBatchSmsBindingImpl extends ActivityBatchSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the include entry places layout list_toolbar_view from root slot 0
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1}, 
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 2 through 8; for example R.id.batchsms_bt_stop lands in slot 8, which
        // becomes batchsmsBtStop.
        sViewsWithIds.put(R.id.batchsms_edit, 2);
        sViewsWithIds.put(R.id.sms_jsrs, 3);
        sViewsWithIds.put(R.id.batchsms_txt_sendnum, 4);
        sViewsWithIds.put(R.id.batchsms_pro, 5);
        sViewsWithIds.put(R.id.batchsms_bt_start, 6);
        sViewsWithIds.put(R.id.batchsms_bt_pause, 7);
        sViewsWithIds.put(R.id.batchsms_bt_stop, 8);
    }

    public ActivityBatchSmsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings over root fills the nine-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBatchSmsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, matching onFieldChange's single case. Slots are
        // passed in superclass parameter order: pause 7, start 6, stop 8, edit 2, progress 5, send
        // count 4, root 0, smsJsrs 3, toolbar 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // Clears the root's tag, then setRootTag stores this binding on root so DataBindingUtil
        // can find it from the view.
        this.main.setTag(null);
        setRootTag(root);
        // Called after all fields are set, because it uses viewToolbar and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 1 (0x2) alone, which keeps the
                // mask nonzero until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this binding's mask; the toolbar's pending state is checked
            // after it is released.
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
        // There are no variables here, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the included toolbar observes with it.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        // A change reported as BR._all sets bit 0 (0x1) and asks for a rebind by returning true.
        // Any other field id returns false.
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
            // Taking and zeroing the mask in one locked step keeps flags raised by other threads
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has nothing of its own to bind, so only the toolbar's pending bindings run.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
