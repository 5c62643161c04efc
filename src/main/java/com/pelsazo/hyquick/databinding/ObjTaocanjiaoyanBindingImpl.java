/*
 * Builds the concrete binding for the obj_taocanjiaoyan layout. A static table gives each view id
 * a slot, mapBindings walks the root and fills a 17-slot array, and the private constructor casts
 * each slot into the matching field of ObjTaocanjiaoyanBinding. The layout declares no variables
 * or observed fields, so the dirty flag only records whether a binding pass is still pending.
 * Construction ends with invalidateAll, which sets flag 0 and requests a rebind; executeBindings
 * later clears the flag.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.view.RCRelativeLayout;
import com.pelsazo.hyquick.R;

public class ObjTaocanjiaoyanBindingImpl extends ObjTaocanjiaoyanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1. Each value is the array index the private
        // constructor reads: R.id.amount maps to 6, and bindings[6] becomes the amount field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sj, 1);
        sViewsWithIds.put(R.id.layout_img, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.nm, 4);
        sViewsWithIds.put(R.id.amount_tv, 5);
        sViewsWithIds.put(R.id.amount, 6);
        sViewsWithIds.put(R.id.modelspecunit, 7);
        sViewsWithIds.put(R.id.sntv, 8);
        sViewsWithIds.put(R.id.sn, 9);
        sViewsWithIds.put(R.id.text8, 10);
        sViewsWithIds.put(R.id.memo, 11);
        sViewsWithIds.put(R.id.un_price_tv, 12);
        sViewsWithIds.put(R.id.un_price, 13);
        sViewsWithIds.put(R.id.text9, 14);
        sViewsWithIds.put(R.id.jgcl, 15);
        sViewsWithIds.put(R.id.cl, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ObjTaocanjiaoyanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root slot. It must stay one above the highest slot
        // in sViewsWithIds, here 16, or that index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ObjTaocanjiaoyanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is passed as the local field count because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (ImageView) bindings[3]
            , (TextView) bindings[15]
            , (RCRelativeLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag. Writing it under the lock keeps it in step with the
                // read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs: the field starts with all bits set
        // and invalidateAll leaves 0x1, and only executeBindings sets it to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock. An invalidateAll racing with this either
        // lands before the clear and is consumed, or lands after it and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
