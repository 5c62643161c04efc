/*
 * Connects a layout to the fields of SearchsnBinding. The layout has a scan area, a search box,
 * several lists and one included list_toolbar_view. The public constructor has mapBindings walk
 * the view tree once into a 21-slot array. The private constructor casts each slot into its
 * base-class field, tags the root and calls invalidateAll. A change sets bits in one dirty word
 * guarded by this object's lock; executeBindings then clears the word and passes the work on to
 * the toolbar binding.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SearchsnBindingImpl extends SearchsnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root RelativeLayout, contains one include of list_toolbar_view, and
        // mapBindings puts that include's binding in slot 1. The size 21 matches the array length
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Maps each plain view id to its slot, 2 through 20; slots 0 and 1 come from the root and
        // the include, so they are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.scan, 2);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.rim, 3);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.scan_result_view, 4);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.kuang, 5);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.layout_saoma, 6);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.btn_flash, 7);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.layoutnouthavesn, 8);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.product, 9);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.nout, 10);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.have_sn, 11);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.layout_search, 12);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.search_edit, 13);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.search, 14);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.saoma, 15);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.status2list, 16);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.bottom, 17);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.libout_status, 18);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.status3list, 19);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.status3explist, 20);
    }

    public SearchsnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SearchsnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0, which onFieldChange treats as the toolbar
        // binding. Each cast reads the slot the id table assigned, e.g. R.id.bottom maps to 17, so
        // bindings[17] becomes bottom. The order follows the base constructor's parameters, not
        // slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (com.pelsazo.ds.view.ScanResultView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ListView) bindings[16]
            , (android.widget.ExpandableListView) bindings[20]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // Clears the marker tag on the root view now that the tree has been mapped.
        this.main.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty word with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and overwrites any pending 0x1 toolbar bit, since
                // a full pass covers it.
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
        // Even when this object's own flags are 0, pending work in the toolbar counts as pending
        // here.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any id is accepted and reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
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
        switch (fieldId) {
            // Field id 0 means the whole toolbar binding changed. ORing in 0x1 turns a pending 0x2
            // into 0x3, and returning true requests a rebind; any other field id returns false.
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
        // Reading and clearing under the lock keeps a bit that is set during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
