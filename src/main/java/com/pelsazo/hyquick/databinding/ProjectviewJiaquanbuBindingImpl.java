/*
 * Concrete binding for projectview_jiaquanbu. Construction walks the inflated tree once and
 * collects views into a 40-slot array, indexed by the numbers in sViewsWithIds, with slot 0
 * holding the root LinearLayout. Each slot is then cast and passed to the parent constructor in
 * the parent's parameter order. The layout declares no variables or observables, so the only state
 * is mDirtyFlags: invalidateAll sets it, and executeBindings clears it under the instance lock.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ProjectviewJiaquanbuBindingImpl extends ProjectviewJiaquanbuBinding  {

    /**
     * Null because the layout contains no include tags whose bindings need slots of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. This file uses slots 1 to 39; slot
        // 0 is left for the root view, which is found through its tag rather than through this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xzdw, 1);
        sViewsWithIds.put(R.id.xzdw_icon, 2);
        sViewsWithIds.put(R.id.xlxr, 3);
        sViewsWithIds.put(R.id.xlxr_icon, 4);
        sViewsWithIds.put(R.id.xbsw, 5);
        sViewsWithIds.put(R.id.xbsw_icon, 6);
        sViewsWithIds.put(R.id.fy, 7);
        sViewsWithIds.put(R.id.fy_icon, 8);
        sViewsWithIds.put(R.id.lxr, 9);
        sViewsWithIds.put(R.id.lxr_icon, 10);
        sViewsWithIds.put(R.id.dd, 11);
        sViewsWithIds.put(R.id.dd_icon, 12);
        sViewsWithIds.put(R.id.dd_text, 13);
        sViewsWithIds.put(R.id.ht, 14);
        sViewsWithIds.put(R.id.ht_icon, 15);
        sViewsWithIds.put(R.id.ht_text, 16);
        sViewsWithIds.put(R.id.hkjh, 17);
        sViewsWithIds.put(R.id.hkjh_icon, 18);
        sViewsWithIds.put(R.id.hkjh_text, 19);
        sViewsWithIds.put(R.id.hk, 20);
        sViewsWithIds.put(R.id.hk_icon, 21);
        sViewsWithIds.put(R.id.hk_text, 22);
        sViewsWithIds.put(R.id.cg, 23);
        sViewsWithIds.put(R.id.cg_icon, 24);
        sViewsWithIds.put(R.id.cg_text, 25);
        sViewsWithIds.put(R.id.fk, 26);
        sViewsWithIds.put(R.id.fk_icon, 27);
        sViewsWithIds.put(R.id.fk_text, 28);
        sViewsWithIds.put(R.id.fkjh, 29);
        sViewsWithIds.put(R.id.fkjh_icon, 30);
        sViewsWithIds.put(R.id.fkjh_text, 31);
        sViewsWithIds.put(R.id.baojiadan, 32);
        sViewsWithIds.put(R.id.bjd_icon, 33);
        sViewsWithIds.put(R.id.xiangxixuqiu, 34);
        sViewsWithIds.put(R.id.xxxq_icon, 35);
        sViewsWithIds.put(R.id.jiejuefangan, 36);
        sViewsWithIds.put(R.id.jjfa_icon, 37);
        sViewsWithIds.put(R.id.jingzhengduishou, 38);
        sViewsWithIds.put(R.id.jzds_icon, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 40 passed to mapBindings is the array size. It must be greater than the highest slot
     * number (39); a new id given slot 40 without raising this size would index past the end of
     * the array.
     */
    public ProjectviewJiaquanbuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[i] holds the view whose id maps to i. The arguments are ordered to match the
     * parent's alphabetical parameters, not by slot; for example, baojiadan (slot 32) comes first
     * and xzdwIcon (slot 2) comes last. Each cast must match the view's class in the layout, or
     * construction throws ClassCastException.
     */
    private ProjectviewJiaquanbuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the layout's root element, a LinearLayout. It is the same view as root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the view's tag free
        // afterwards.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that later lookups of the same view (bind or getBinding)
        // return this instance instead of building another.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
