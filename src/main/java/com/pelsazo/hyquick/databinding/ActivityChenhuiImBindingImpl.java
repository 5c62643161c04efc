/*
 * Implements the activity_chenhui_im binding. The root is a RelativeLayout held privately, and the
 * included toolbar sits inside the LinearLayout main. A static table assigns each view a slot,
 * mapBindings fills an array from the view tree, and the private constructor casts each slot into
 * the parent's fields. The flag word mDirtyFlags is guarded by the instance lock and records
 * pending work. A toolbar change sets 0x1 and invalidateAll sets 0x2; executeBindings clears both
 * and then runs the toolbar's own bindings.
 */
package com.pelsazo.hyquick.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityChenhuiImBindingImpl extends ActivityChenhuiImBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-one slots: 0 is the root RelativeLayout, 1 is main (which holds the
        // include), 2 is the toolbar binding, and 3 to 20 are the views with ids. The total must
        // equal the 21 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"list_toolbar_view"},
            new int[] {2},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot must match a cast in the private constructor. For example,
        // R.id.chenhuiYindaoCon is slot 20, which is read as bindings[20] for chenhuiYindaoCon.
        sViewsWithIds.put(R.id.top, 3);
        sViewsWithIds.put(R.id.vtn, 4);
        sViewsWithIds.put(R.id.run_top, 5);
        sViewsWithIds.put(R.id.pullRefresh1, 6);
        sViewsWithIds.put(R.id.recyclerview2, 7);
        sViewsWithIds.put(R.id.run_right, 8);
        sViewsWithIds.put(R.id.bottombar, 9);
        sViewsWithIds.put(R.id.unhas_customer, 10);
        sViewsWithIds.put(R.id.pullView1, 11);
        sViewsWithIds.put(R.id.listViewMsg, 12);
        sViewsWithIds.put(R.id.viewEdit, 13);
        sViewsWithIds.put(R.id.buttSelVoice, 14);
        sViewsWithIds.put(R.id.edit_text_input, 15);
        sViewsWithIds.put(R.id.buttonSelExt, 16);
        sViewsWithIds.put(R.id.buttonSend, 17);
        sViewsWithIds.put(R.id.chenhuiYindao, 18);
        sViewsWithIds.put(R.id.dxkh, 19);
        sViewsWithIds.put(R.id.chenhuiYindaoCon, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChenhuiImBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the root tree once, guided by sIncludes and sViewsWithIds, and
        // returns the 21-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChenhuiImBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count for viewToolbar, then the slots in the parent's
        // parameter order. For example, bindings[9] becomes bottombar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ListView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelsazo.zzbplus.customView.PullRefresh) bindings[6]
            , (com.pelsazo.zzbplus.customView.PullRefresh) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on main and on the root that mapping used to find them.
        this.main.setTag(null);
        // Keeps the root RelativeLayout in slot 0 here because the parent class exposes no field
        // for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so bind(view) later returns it rather than a new
        // instance.
        setRootTag(root);
        // Schedules the first binding pass, which also reaches the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to 0x2, dropping any earlier bits; the value is nonzero, so
                // pending work is reported until the next pass.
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
        // Work still pending in the toolbar counts as pending here, because executeBindings drives
        // it.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so that both bindings follow one lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; any other id returns false,
                // meaning no rebind.
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and asks for a rebind; any other field id changes nothing.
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
            // Copies and resets the flags inside one lock, so a change that arrives while views
            // update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(viewToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this layout; the value is ignored and true is returned for every
        // id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
    flag mapping end*/
}
