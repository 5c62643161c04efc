/*
 * Builds the concrete binding for activity_xjxingdongrenwu. A static table maps each view id, and
 * the included toolbar, to a slot number; mapBindings fills an array of 32 slots from the inflated
 * tree; and the private constructor hands those slots to the parent's fields. This binding holds
 * no variables, so its only state is the dirty-flag word: bit 0 marks a toolbar change and bit 1 a
 * full invalidation. invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then rebinds the toolbar.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityXjxingdongrenwuBindingImpl extends ActivityXjxingdongrenwuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 32 is the total slot count: slot 0 is the root LinearLayout, slot 1 the included
        // toolbar, and slots 2 to 31 the views listed below. It must match the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Declares that the view in slot 0 holds one include of list_toolbar_view, whose binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        // mapBindings looks each view id up here to learn which slot to store the view in. For
        // example, R.id.btn_ext lands in slot 2 and is later cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_ext, 2);
        sViewsWithIds.put(R.id.BigScrollview, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.create_action_editxt, 5);
        sViewsWithIds.put(R.id.luyinshow, 6);
        sViewsWithIds.put(R.id.luyinshowpic, 7);
        sViewsWithIds.put(R.id.luyinshowtext, 8);
        sViewsWithIds.put(R.id.yuyin, 9);
        sViewsWithIds.put(R.id.action_saysomething, 10);
        sViewsWithIds.put(R.id.textView22, 11);
        sViewsWithIds.put(R.id.quanmian_select, 12);
        sViewsWithIds.put(R.id.create_action_zhao1, 13);
        sViewsWithIds.put(R.id.create_action_ding1, 14);
        sViewsWithIds.put(R.id.create_action_shi1, 15);
        sViewsWithIds.put(R.id.create_action_su1, 16);
        sViewsWithIds.put(R.id.create_action_fei1, 17);
        sViewsWithIds.put(R.id.create_action_hui1, 18);
        sViewsWithIds.put(R.id.create_action_chan1, 19);
        sViewsWithIds.put(R.id.create_action_ti1, 20);
        sViewsWithIds.put(R.id.create_action_quxiao, 21);
        sViewsWithIds.put(R.id.pian_select, 22);
        sViewsWithIds.put(R.id.create_action_zhao, 23);
        sViewsWithIds.put(R.id.create_action_ding, 24);
        sViewsWithIds.put(R.id.create_action_shi, 25);
        sViewsWithIds.put(R.id.create_action_ti, 26);
        sViewsWithIds.put(R.id.create_action_su, 27);
        sViewsWithIds.put(R.id.create_action_fei, 28);
        sViewsWithIds.put(R.id.create_action_hui, 29);
        sViewsWithIds.put(R.id.create_action_chan, 30);
        sViewsWithIds.put(R.id.create_action_bianda, 31);
    }
    /**
     * This is the root LinearLayout from slot 0, kept here because the parent declares no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXjxingdongrenwuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 32-slot array before any
        // field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityXjxingdongrenwuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the toolbar binding, which
        // onFieldChange knows as local field 0. Each slot index below must agree with
        // sViewsWithIds; for example, slot 3 is BigScrollview and slot 31 is createActionBianda.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (com.pelsazo.hyquick.databinding.ListToolbarViewBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root view once mapping has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the full-invalidation bit, and drops any earlier bits. The toolbar
                // is invalidated separately on the next line because its flags live in its own
                // binding.
                mDirtyFlags = 0x2L;
        }
        viewToolbar.invalidateAll();
        // Schedules a pending rebind instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first. Right after invalidateAll the word is
            // 0x2, so the answer stays true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change inside the toolbar alone still counts as pending for this binding.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored, so every id is accepted and true is returned with no effect.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings follow one lifecycle.
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding. Any other id is not tracked and returns false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((com.pelsazo.hyquick.databinding.ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(com.pelsazo.hyquick.databinding.ListToolbarViewBinding ViewToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 is handled. Setting bit 0 gives 0x1, or 0x3 if a full
                        // invalidation is still pending, and returning true asks for a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes that arrive during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding sets no view values itself; it only makes the included toolbar run its
        // pending bindings now.
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
