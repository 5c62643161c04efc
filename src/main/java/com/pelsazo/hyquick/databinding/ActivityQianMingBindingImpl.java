/*
 * Concrete binding for activity_qian_ming that maps the view tree into an 11-slot array. It keeps
 * the root LinearLayout in its own private field and casts slots 1 to 10 into the parent's view
 * fields. It has no variables, included layouts or observed fields, so its only state is a dirty
 * mask. invalidateAll sets that mask, hasPendingBindings reads it and executeBindings clears it,
 * each under the object's lock.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityQianMingBindingImpl extends ActivityQianMingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        // Each index must agree with the cast in the private constructor, e.g. R.id.palette at 5
        // becomes the palette argument from bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.palette, 5);
        sViewsWithIds.put(R.id.undo, 6);
        sViewsWithIds.put(R.id.redo, 7);
        sViewsWithIds.put(R.id.pen, 8);
        sViewsWithIds.put(R.id.eraser, 9);
        sViewsWithIds.put(R.id.clear, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQianMingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is root slot 0 plus the ten id slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQianMingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so onFieldChange has no cases to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.pelsazo.ds.activity.waiqinqianming.PaletteView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Slot 0 is the root; it is kept here because the parent declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets; it keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, as there is no contained binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false and requests nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the mask under the lock; nothing is written to the views, so a rebind
        // only clears the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
