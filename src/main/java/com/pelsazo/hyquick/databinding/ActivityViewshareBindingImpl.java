/*
 * Wires the activity_viewshare view tree into ActivityViewshareBinding and forwards binding work
 * to the included toolbar. The static block places the list_toolbar_view include at slot 1 of the
 * root and nine id-tagged views at slots 2 to 10. mapBindings fills an eleven-entry array by those
 * rules. Unlike a private root field, slot 0 is handed to the superclass as main. Two dirty bits
 * track state: 0x2 for a full refresh and 0x1 for a change the toolbar reports. Invalidation,
 * pending checks, lifecycle owner and executeBindings are each applied here and then to
 * viewToolbar.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityViewshareBindingImpl extends ActivityViewshareBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root, the include and nine id-tagged views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include lives directly under the root (index 0) in slot 1, using the
        // list_toolbar_view layout.
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        // Each slot must match an index read in the private constructor; for example R.id.wenzi
        // goes to slot 6, which becomes the wenzi field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flowlayout_field, 2);
        sViewsWithIds.put(R.id.layout_mingxi, 3);
        sViewsWithIds.put(R.id.flowlayout_mingxi, 4);
        sViewsWithIds.put(R.id.radiogroup, 5);
        sViewsWithIds.put(R.id.wenzi, 6);
        sViewsWithIds.put(R.id.wenzipic, 7);
        sViewsWithIds.put(R.id.viewpic, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
    }

    public ActivityViewshareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityViewshareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: bindings[8] becomes
        // viewpic and bindings[6] becomes wenzi.
        super(bindingComponent, root, 1
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[9]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            );
        // The root is already exposed as main, so its plain tag is cleared through that field.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the full-refresh bit, which subsumes a pending
                // toolbar bit.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so one call refreshes both view trees.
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
        // Reports pending work when only the toolbar has some.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares this owner so both bindings observe data on the same lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; other ids fall through to false.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and asks for a rebind by returning true; other field ids are
            // ignored.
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
        // Accepts every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so concurrent invalidation lands in the
            // next pass; the copy is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is running the toolbar's bindings.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
