/*
 * Wires the activity_test_ditu view tree into ActivityTestDituBinding and forwards binding work to
 * the included toolbar. The static block records that slot 1 of the root holds the
 * list_toolbar_view include and that four id-tagged views fill slots 2 to 5. mapBindings fills a
 * six-entry array by those rules. mDirtyFlags holds two bits: 0x2 for a full refresh and 0x1 for a
 * change reported by the toolbar through onFieldChange. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on viewToolbar, so the
 * two refresh together.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityTestDituBindingImpl extends ActivityTestDituBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root, the include and four id-tagged views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 0 is the root view that contains the include; the three arrays pair the include
        // name, its slot 1 and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.spinner_xiala, 4);
        sViewsWithIds.put(R.id.bdmap, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTestDituBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTestDituBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, id 0, which onFieldChange treats as the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.baidu.mapapi.map.MapView) bindings[5]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is held privately in mboundView0 because the superclass exposes no field for
        // it; its plain tag is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2 and drops any toolbar bit 0x1, because the
                // full refresh covers it.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the toolbar's views are refreshed as well.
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
        // Pending work in the toolbar counts as pending here, so one check covers both bindings.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observed data follows the same lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled; any other id returns false and sets
                // no flag.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true to request a rebind; any other field id returns
            // false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then runs the toolbar's bindings, because this binding sets
        // nothing on its own views.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
