/*
 * Builds the binding for the activity_wxjp screen. It locates the root LinearLayout, the included
 * toolbar, and a Button, four TextViews and two ImageViews, and passes them to
 * ActivityWxjpBinding. The static include and id tables feed mapBindings once, during
 * construction. After that, mDirtyFlags is the only shared state; it is changed under the object
 * lock by invalidateAll and by toolbar change callbacks, and it is drained by executeBindings,
 * which only runs the toolbar's bindings.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityWxjpBindingImpl extends ActivityWxjpBinding  {

    /**
     * The root (slot 0) includes list_toolbar_view, and its binding goes into slot 1 of a 9-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Ids fill slots 2 through 8. For example, R.id.btstart is slot 8, which the constructor
        // passes first because Button is the superclass's first view parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phoneNum, 2);
        sViewsWithIds.put(R.id.cishu, 3);
        sViewsWithIds.put(R.id.imgwx, 4);
        sViewsWithIds.put(R.id.imgzfb, 5);
        sViewsWithIds.put(R.id.ts, 6);
        sViewsWithIds.put(R.id.xiaomi, 7);
        sViewsWithIds.put(R.id.btstart, 8);
    }

    public ActivityWxjpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is one more than the highest slot index, 8. Adding an id with a
        // higher slot means raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityWxjpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in activity_wxjp, or construction throws
        // ClassCastException. Local field count 1 reserves field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the root layout's binding tag, then tags the root with this binding so a later
        // bind on the same view returns it.
        this.main.setTag(null);
        setRootTag(root);
        // Requests the first pass now that every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 1, which discards any earlier bits; the next pass runs
                // regardless.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar too, since this binding's pass only forwards to it.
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
        // True if either this binding's flags or the toolbar's are pending.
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

    /**
     * localFieldId 0 is the toolbar registered through the local field count of 1. Unknown ids
     * return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0 and returns true, which asks for a rebind. Any other field id is
     * ignored.
     */
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags in one locked step, so a change made during the pass is kept for
     * the next pass. The pass itself only runs the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolbar);
    }

    /**
     * Keeps no variables: any id is accepted and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
