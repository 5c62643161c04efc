/*
 * Connects a layout to the fields of SelectproductBinding. The layout has a scan area, type and
 * search rows, a product list, a selected list and one included list_toolbar_view. mapBindings
 * fills a 17-slot array, and the private constructor passes each cast slot to the base
 * constructor, which also calls setContainedBinding on the toolbar. invalidateAll and toolbar
 * changes set bits in one lock-guarded dirty word; executeBindings clears that word and passes the
 * work on to the toolbar binding.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SelectproductBindingImpl extends SelectproductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains the include whose binding goes to slot 1; the size 17 equals
        // the array length given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Plain views take slots 2 to 16. For example, R.id.selectedlist maps to 16, so
        // bindings[16] becomes selectedlist.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.scan, 2);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.rim, 3);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.scan_result_view, 4);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.layout_saoma, 5);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.btn_flash, 6);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.layout_type, 7);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.cn, 8);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.type, 9);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.layout_search, 10);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.search_edit, 11);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.search_clean, 12);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.search, 13);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.productlist, 14);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.bottom, 15);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.selectedlist, 16);
    }

    public SelectproductBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SelectproductBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0, which onFieldChange treats as the toolbar
        // binding; arguments follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelsazo.ds.view.ScanResultView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // Clears the marker tag from the root (slot 0, kept as main) before attaching this binding
        // to the root.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and overwrites a pending 0x1 toolbar bit, because
                // the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included toolbar, so its own expressions are re-evaluated on the
        // next pass.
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
        // Pending toolbar work counts as pending here even when this object's flags are 0.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same lifecycle owner as this binding.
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
        switch (fieldId) {
            // Field id 0 means the whole toolbar changed. 0x1 is ORed in, so a pending 0x2 becomes
            // 0x3, and returning true requests a rebind; other ids return false.
            case 0: {
                synchronized(this) {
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
        // Snapshotting and clearing under the lock keeps a change flagged mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only drives the toolbar binding; this layout's own views receive no values
        // here.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
