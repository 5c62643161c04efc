/*
 * Builds the concrete binding for view_customer_content. A static table gives each id-bearing view
 * a slot number, and mapBindings fills a 52-slot array from the inflated tree. The private
 * constructor hands slots 1 to 51 to the parent's fields and keeps slot 0, the root ScrollView. No
 * variables are declared and no fields are observed, so the dirty flag only records that a first
 * binding pass is pending, and executeBindings clears it without setting any view property. Reads
 * and writes of mDirtyFlags happen under the instance lock, so invalidateAll, hasPendingBindings
 * and executeBindings see a consistent value.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ViewCustomerContentBindingImpl extends ViewCustomerContentBinding  {

    /**
     * Null: mapBindings receives no included-layout data for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slots run from 1 to 51 with no gaps
        // because slot 0 is reserved for the root, which is why mapBindings is asked for 52 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.customer_edit, 1);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.qy_icon, 2);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.cu_name, 3);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.bj1, 4);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.life_type_owner, 5);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.bj2, 6);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.ysyf, 7);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gathering_money, 8);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.receivable_money, 9);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.imprest_money, 10);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.qysj, 11);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.contract_money, 12);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.qysj_jhfh, 13);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.qysj_jhhk, 14);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.wldz, 15);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gd_view, 16);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.timeline, 17);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gd_sjx1, 18);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gd_sjx, 19);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gd_sjx2, 20);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gd_date, 21);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.rwxd, 22);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.gd_content, 23);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.anl_tags, 24);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.hx_bj, 25);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.jiedian, 26);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.xsjh, 27);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.anl_jbxx, 28);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.jbxx_jt, 29);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.anl_lxr, 30);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.img_dizhi, 31);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.anl_addr, 32);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.img_wangzhi, 33);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.anl_web, 34);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.img, 35);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text1, 36);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text2, 37);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text6, 38);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text3, 39);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text8, 40);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text4, 41);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text5, 42);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text7, 43);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text9, 44);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text10, 45);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.img1, 46);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text11, 47);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text12, 48);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text16, 49);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text15, 50);
        sViewsWithIds.put(com.pelsazo.hyquick.R.id.text19, 51);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * root is the tree inflated from view_customer_content.
     */
    public ViewCustomerContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array with the root at index 0 and each
        // view whose id is in sViewsWithIds at its mapped slot; for example, the view with id
        // anl_addr lands in bindings[32].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ViewCustomerContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, then slots in the parent's parameter order rather than
        // slot order: bindings[32] becomes anlAddr and bindings[28] becomes anlJbxx. Each cast
        // must match the view's class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.pelsazo.ds.view.AutoNewLineLayout) bindings[32]
            , (com.pelsazo.ds.view.AutoNewLineLayout) bindings[28]
            , (com.pelsazo.ds.view.AutoNewLineLayout) bindings[30]
            , (com.pelsazo.ds.view.AutoNewLineLayout) bindings[24]
            , (com.pelsazo.ds.view.AutoNewLineLayout) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Slot 0 is the root of the tree, cast to ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // Links this binding to the root, so a later DataBindingUtil lookup on that view returns
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables only bit 0 is in use, so this single bit stands for everything
                // being stale.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has cleared the flags.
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
        // With zero local fields nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock makes hasPendingBindings return false until the next
        // invalidateAll; no view is updated in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
