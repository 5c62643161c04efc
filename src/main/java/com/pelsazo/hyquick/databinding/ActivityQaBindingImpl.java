/*
 * Concrete binding for activity_qa, built from one walk of the view tree by mapBindings. That walk
 * yields an array whose slot 0 is the root layout, slot 1 the toolbar binding, and slots 2 to 10
 * the buttons, web view and line layout found by id. The private constructor casts each slot into
 * the parent's fields, then the object marks itself dirty. A lock-guarded bit mask records pending
 * work. invalidateAll, hasPendingBindings and executeBindings each also act on the toolbar
 * binding, which rebinds only through this object.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityQaBindingImpl extends ActivityQaBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // One include under the root: list_toolbar_view, whose binding fills array index 1.
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Ids become array indices; changing one means changing the matching cast below, e.g.
        // R.id.richweb at 7 feeds the richweb argument from bindings[7].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btyuan, 2);
        sViewsWithIds.put(R.id.bt120, 3);
        sViewsWithIds.put(R.id.bt150, 4);
        sViewsWithIds.put(R.id.bt180, 5);
        sViewsWithIds.put(R.id.bt200, 6);
        sViewsWithIds.put(R.id.richweb, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.bcbd, 9);
        sViewsWithIds.put(R.id.fx, 10);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityQaBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQaBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the toolbar binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[7]
            , (ListToolbarViewBinding) bindings[1]
            );
        // The root's tag is cleared and this binding is stored on the root instead, so bind calls
        // on the same view find this object.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full invalidation supersedes any toolbar bit already set.
                mDirtyFlags = 0x2L;
        }
        // The contained toolbar binding is invalidated as well, then one rebind is requested for
        // both.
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
        // Even with a clear mask here, pending toolbar work still counts as pending for this
        // binding.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
                // Only local field 0 exists; any other id returns false and requests no rebind.
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        // Field id 0 sets bit 0x1, so a mask of 0x2 becomes 0x3; any other field id leaves the
        // mask unchanged and returns false.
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
            // Swapping to zero under the lock keeps any bits set while the rebind runs for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the toolbar within this same pass.
        executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
