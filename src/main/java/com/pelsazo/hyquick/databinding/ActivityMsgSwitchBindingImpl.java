/*
 * Concrete binding for activity_msg_switch: static tables tell mapBindings where each view sits,
 * and the constructor passes the mapped views into the parent's final fields. The layout declares
 * no expressions, so its work is relaying to the included toolbar binding, which gets
 * invalidation, the lifecycle owner, pending checks and execution. mDirtyFlags is the shared
 * state. invalidateAll and onChangeViewToolbar set bits under the instance lock, and
 * executeBindings clears them, so hasPendingBindings stays true from a change until the next pass.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityMsgSwitchBindingImpl extends ActivityMsgSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count passed to mapBindings: 0 main, 1 listdata, 2 toolbar, 3
        // cetxt, 4 the switch. The list_toolbar_view include sits inside slot 1, and its binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_toolbar_view"},
            new int[] {2},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Views that only need an id, with no binding expression, are found by id and stored at
        // these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cetxt, 3);
        sViewsWithIds.put(R.id.xiaoxikaiguan, 4);
    }

    public ActivityMsgSwitchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 gives the toolbar local field id 0, the only case onFieldChange
     * handles.
     */
    private ActivityMsgSwitchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[2]
            , (android.widget.Switch) bindings[4]
            );
        // mapBindings found these views through their binding tags. Clearing the tags frees them,
        // and setRootTag marks the root so a later bind on it returns this instance.
        this.listdata.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Invalidating here schedules one full pass, so the toolbar is bound on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only flag 1 and overwrites a pending toolbar bit; the
                // toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2l;
        }
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's flags are checked first and then the toolbar's, so pending work in
            // either one counts.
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding uses the same lifecycle as this parent.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A true result asks for a rebind. For example, fieldId 0 with clear flags turns mDirtyFlags
     * from 0x0 into 0x1. Any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change that arrives during the
        // pass sets bits again and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs the toolbar's pending bindings.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
