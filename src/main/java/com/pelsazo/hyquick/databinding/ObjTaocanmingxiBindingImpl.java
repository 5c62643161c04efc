/*
 * Builds the concrete binding for the obj_taocanmingxi layout. A static table gives each of
 * twenty-eight view ids a slot, mapBindings fills a 29-slot array from the root, and the private
 * constructor casts each slot into the matching field of ObjTaocanmingxiBinding. No variables or
 * observed fields exist, so mDirtyFlags only records whether the first binding pass is still
 * pending. The constructor ends with invalidateAll, and executeBindings clears the flag once the
 * pass runs.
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

public class ObjTaocanmingxiBindingImpl extends ObjTaocanmingxiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so ids start at 1. For example, R.id.sum maps
        // to 23, and bindings[23] is passed as the thirteenth view argument, which becomes the sum
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_img, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.pro_name_model, 3);
        sViewsWithIds.put(R.id.layout_unit, 4);
        sViewsWithIds.put(R.id.unit_search, 5);
        sViewsWithIds.put(R.id.spec, 6);
        sViewsWithIds.put(R.id.batchnum, 7);
        sViewsWithIds.put(R.id.sn, 8);
        sViewsWithIds.put(R.id.list_remark, 9);
        sViewsWithIds.put(R.id.un_price_money_type, 10);
        sViewsWithIds.put(R.id.un_price, 11);
        sViewsWithIds.put(R.id.un_price_xiaoshu, 12);
        sViewsWithIds.put(R.id.amount_tv, 13);
        sViewsWithIds.put(R.id.amount, 14);
        sViewsWithIds.put(R.id.layout_zhekou, 15);
        sViewsWithIds.put(R.id.zhekou_tv, 16);
        sViewsWithIds.put(R.id.zhekou, 17);
        sViewsWithIds.put(R.id.bfh, 18);
        sViewsWithIds.put(R.id.tax_tv, 19);
        sViewsWithIds.put(R.id.tax_money_type, 20);
        sViewsWithIds.put(R.id.tax_money, 21);
        sViewsWithIds.put(R.id.sum_money_type, 22);
        sViewsWithIds.put(R.id.sum, 23);
        sViewsWithIds.put(R.id.sum_xiaoshu, 24);
        sViewsWithIds.put(R.id.view, 25);
        sViewsWithIds.put(R.id.zidingyi, 26);
        sViewsWithIds.put(R.id.weijiaofu_tv, 27);
        sViewsWithIds.put(R.id.weijiaofu, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ObjTaocanmingxiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the twenty-eight mapped ids plus the root slot. It must exceed the highest slot,
        // 28, or that view cannot be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ObjTaocanmingxiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parameter order of ObjTaocanmingxiBinding, not in slot order. A
        // slot holding a view of another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (ImageView) bindings[2]
            , (RCRelativeLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (View) bindings[25]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
        );
        // The cast requires the root of obj_taocanmingxi to be a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so it can be
        // retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag under the lock that executeBindings uses to read and clear
                // it, then asks ViewDataBinding for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the flags. The field
            // starts with every bit set, and invalidateAll leaves 0x1.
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
        // The local field count is 0, so there is no observed field whose change could be
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll arriving afterwards
        // remains pending for the next pass.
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
