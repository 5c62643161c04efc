/*
 * Wires the activity_web_show view tree into ActivityWebShowBinding and forwards binding work to
 * the included toolbar. The include sits at slot 1 and the WebView at slot 2, so mapBindings fills
 * a three-entry array whose slot 0, the root, becomes main. mDirtyFlags uses 0x2 for a full
 * refresh and 0x1 for a toolbar change reported through onFieldChange. Each of invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also calls the same operation on
 * viewToolbar.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityWebShowBindingImpl extends ActivityWebShowBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the toolbar include and the WebView.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.richweb maps to slot 2, which the private constructor casts to WebView.
        sViewsWithIds.put(R.id.richweb, 2);
    }

    public ActivityWebShowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebShowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the toolbar binding that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            );
        // The root is exposed as main, so its plain tag is cleared through that field.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, because a full refresh makes a pending toolbar bit 0x1
                // redundant.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the toolbar's views are also rebound.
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
        // The toolbar's pending work counts as this binding's.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same lifecycle owner as this binding.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any localFieldId other than 0 returns false and changes no flag.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true to request a rebind.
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
            // Flags are cleared before the toolbar pass; this binding writes nothing to its own
            // views.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
