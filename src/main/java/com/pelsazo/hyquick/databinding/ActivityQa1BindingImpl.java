/*
 * Concrete binding for activity_qa1 that finds each view by its index in a flat array and tracks
 * pending work in a bit mask guarded by the object's monitor. The public constructor lets
 * mapBindings walk the view tree once. That walk fills slot 0 with the root, slot 1 with the
 * included toolbar binding and slots 2 to 11 with views matched by id. The private constructor
 * then casts those slots into the parent's fields. Marking dirty, checking for pending work and
 * rebinding are each also applied to the toolbar binding, so the two stay in step.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityQa1BindingImpl extends ActivityQa1Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0, the root, holds one include: the list_toolbar_view layout, whose binding is
        // stored at index 1 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Maps view ids to array indices; each index must match the cast in the private
        // constructor, e.g. R.id.bcbd at 10 becomes the bcbd argument from bindings[10].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.richweb, 2);
        sViewsWithIds.put(R.id.layout_ddxp, 3);
        sViewsWithIds.put(R.id.ddxp, 4);
        sViewsWithIds.put(R.id.layout_gybg, 5);
        sViewsWithIds.put(R.id.gybg, 6);
        sViewsWithIds.put(R.id.layout_gydt, 7);
        sViewsWithIds.put(R.id.gydt, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.bcbd, 10);
        sViewsWithIds.put(R.id.fx, 11);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityQa1BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one past the highest index 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityQa1BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: local field 0 is the toolbar binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        // Clears the tag the root view carried, then setRootTag records this binding on the root
        // so later lookups from that view return it.
        this.main.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any 0x1 bit set earlier by a toolbar
                // change.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, since its rebind runs only through this binding's
        // executeBindings.
        viewToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; the toolbar is asked only
            // when they are zero.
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
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the toolbar binding, so the object is cast to it; any other slot id
                // returns false.
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        // Only field id 0 from the toolbar sets bit 0x1, e.g. flags 0 become 1 and
        // hasPendingBindings turns true; other ids return false and leave the mask alone.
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
            // Copies and clears the mask in one locked step, so a change arriving during the
            // rebind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is the only thing rebound; nothing is written to this layout's own views
        // here.
        executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}
