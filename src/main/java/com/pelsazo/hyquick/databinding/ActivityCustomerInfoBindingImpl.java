/*
 * Concrete binding for activity_customer_info. The constructor maps the inflated tree into three
 * slots: the root LinearLayout at 0, the toolbar binding at 1 and the RecyclerView at 2. It then
 * hands the slots to the base class. Pending work is tracked in mDirtyFlags: invalidateAll and
 * toolbar field changes set bits under the object's lock, hasPendingBindings reads them together
 * with the toolbar's own state, and executeBindings clears them and runs the toolbar's pending
 * bindings.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.pelsazo.hyquick.R;

public class ActivityCustomerInfoBindingImpl extends ActivityCustomerInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
            static {
            // Three matches the slot count given to mapBindings; setIncludes says the view in slot
            // 0 holds an include of list_toolbar_view whose binding is stored in slot 1.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
            sViewsWithIds = new android.util.SparseIntArray();
            // A view found only by its id takes a remaining slot, here the RecyclerView in slot 2.
            sViewsWithIds.put(R.id.recyclerview, 2);
        }private long mDirtyFlags = -1L;
        @NonNull
        private final LinearLayout mboundView0;
    public ActivityCustomerInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included toolbar binding, which
        // onFieldChange receives as local id 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker read during mapping, and setRootTag
        // then stores this binding on the root view so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Gives the first executeBindings pass dirty flags and also invalidates the toolbar for
        // its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so afterwards only bit 0x2 is set; bit 0x1 is set only
                // by onChangeViewToolbar.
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
        // A parent with no dirty flags still reports pending work while the included toolbar has
        // unexecuted changes of its own.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included toolbar observes the same lifecycle owner as this binding.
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
        // Only field id 0 marks this binding dirty and returns true; any other id returns false
        // and leaves the flags untouched.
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
            // Reading and zeroing under the lock means a change marked after this point stays set
            // for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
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
