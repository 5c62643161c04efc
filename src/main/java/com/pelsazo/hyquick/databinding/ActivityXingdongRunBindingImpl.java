/*
 * Builds the binding for activity_xingdong_run. mapBindings places the root LinearLayout, the
 * included toolbar and eleven id-tagged views into a 13-slot array, and the private constructor
 * casts those slots into ActivityXingdongRunBinding's parameters. After construction, mDirtyFlags
 * is shared by invalidateAll, onChangeViewToolba1r and executeBindings, always under the object
 * lock. Each binding pass only forwards to the toolbar binding, viewToolba1r.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityXingdongRunBindingImpl extends ActivityXingdongRunBinding  {

    /**
     * The root (slot 0) includes list_toolbar_view, whose binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.list_toolbar_view});
        // Ids fill slots 2 through 12. For example, R.id.XDH_add is slot 8, which the constructor
        // passes first as the XDHAdd LinearLayout, and R.id.bottombar1 is slot 12, passed second.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vtn1, 2);
        sViewsWithIds.put(R.id.xraddLinearLayout, 3);
        sViewsWithIds.put(R.id.iconMore, 4);
        sViewsWithIds.put(R.id.daibanbt, 5);
        sViewsWithIds.put(R.id.iconFontTextview, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.XDH_add, 8);
        sViewsWithIds.put(R.id.textView28, 9);
        sViewsWithIds.put(R.id.pullRefresh2, 10);
        sViewsWithIds.put(R.id.recyclerview3, 11);
        sViewsWithIds.put(R.id.bottombar1, 12);
    }

    public ActivityXingdongRunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 13 is one past the highest slot, 12. A new id with a higher slot needs this
        // number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityXingdongRunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not the slots; each cast must match
        // the view's real type, or a ClassCastException is thrown. A local field count of 1
        // reserves field 0 for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelsazo.zzbplus.customView.PullRefresh) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the root layout's binding tag, then tags the root with this binding so that bind
        // on the same view returns it.
        this.main.setTag(null);
        setRootTag(root);
        // Requests the first pass only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 under the lock shared with executeBindings and
                // the change callback.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, since this pass only forwards to it.
        viewToolba1r.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work also counts as pending for this binding.
        if (viewToolba1r.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolba1r.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the toolbar, is handled; any other id returns false so that no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolba1r((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0 and returns true, which leads to a rebind. Any other field id leaves
     * the flags unchanged and returns false.
     */
    private boolean onChangeViewToolba1r(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolba1r, int fieldId) {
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
     * Takes and clears the flags in one locked step, so a change made mid-pass sets new bits and
     * brings another pass. The pass only runs viewToolba1r's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolba1r);
    }

    /**
     * Accepts every variable id, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolba1r
        flag 1 (0x2L): null
    flag mapping end*/
}
