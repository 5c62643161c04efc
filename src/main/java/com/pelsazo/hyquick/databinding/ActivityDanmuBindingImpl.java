/*
 * Concrete binding for activity_danmu. The constructor maps the view tree into thirteen slots:
 * slot 0 is the root LinearLayout, slot 1 the included toolbar binding, and slots 2 to 12 the
 * views with ids. It then passes the slots to the base class in that class's parameter order.
 * mDirtyFlags records pending work: invalidateAll and toolbar field changes set bits under the
 * object lock, and hasPendingBindings also asks the toolbar. executeBindings clears the flags and
 * runs the toolbar's pending bindings, but sets nothing on this layout's own views.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.customView.PullRefresh;

public class ActivityDanmuBindingImpl extends ActivityDanmuBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
            static {
            // Thirteen matches the count given to mapBindings: one root, one include and eleven
            // views with ids.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
            // The include sits inside the view in slot 0, and its binding is stored in slot 1.
            sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
            sViewsWithIds = new android.util.SparseIntArray();
            // Each id gets a fixed slot that the constructor reads back; for example R.id.action
            // maps to 4, and bindings[4] is passed as the first TextView, which fills the base
            // class's action field.
            sViewsWithIds.put(R.id.pullRefresh1, 2);
            sViewsWithIds.put(R.id.customer, 3);
            sViewsWithIds.put(R.id.action, 4);
            sViewsWithIds.put(R.id.cti_log, 5);
            sViewsWithIds.put(R.id.gathering2, 6);
            sViewsWithIds.put(R.id.gathering1, 7);
            sViewsWithIds.put(R.id.contract, 8);
            sViewsWithIds.put(R.id.costdetail, 9);
            sViewsWithIds.put(R.id.cu_service, 10);
            sViewsWithIds.put(R.id.lodge, 11);
            sViewsWithIds.put(R.id.jk_collect, 12);
        }private long mDirtyFlags = -1L;
        @NonNull
        private final LinearLayout mboundView0;
    public ActivityDanmuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDanmuBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast must match what sViewsWithIds put in that slot; PullRefresh comes from slot 2
        // and the toolbar binding from slot 1.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (PullRefresh) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag and then calling setRootTag leaves the root pointing at this binding
        // for later bind calls on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules the first pass, including the toolbar's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bit set by invalidateAll; bit 0x1 comes only from toolbar field
                // changes.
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
        // Pending toolbar changes count as pending here, because they are executed through this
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
                // Local id 0 is the only observed field: the toolbar, covered by the field count
                // of 1 in the super call.
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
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
            // Taking and clearing the flags inside the lock keeps a concurrent toolbar change from
            // being cleared unseen.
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
