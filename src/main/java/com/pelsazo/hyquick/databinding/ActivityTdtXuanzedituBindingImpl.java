/*
 * Concrete binding for activity_tdt_xuanzeditu. It maps thirteen slots from the inflated tree into
 * the parent's public fields, and the root RelativeLayout is exposed there as main. No expressions
 * or variables are bound, so mDirtyFlags only marks whether a rebind is pending. invalidateAll
 * sets the flag and schedules a rebind, hasPendingBindings tests it, and executeBindings clears
 * it, each under the instance lock.
 */
package com.pelsazo.hyquick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsazo.hyquick.R;

public class ActivityTdtXuanzedituBindingImpl extends ActivityTdtXuanzedituBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve ids take slots 1 to 12, and the root fills slot 0.
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.fanhui, 2);
        sViewsWithIds.put(R.id.ditu_map, 3);
        sViewsWithIds.put(R.id.lineseach, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.search_edit, 6);
        sViewsWithIds.put(R.id.tishi, 7);
        sViewsWithIds.put(R.id.queshengdedizhi, 8);
        sViewsWithIds.put(R.id.Poitem_name, 9);
        sViewsWithIds.put(R.id.Poitem_address, 10);
        sViewsWithIds.put(R.id.ditu_rec, 11);
        sViewsWithIds.put(R.id.lishirec, 12);
    }

    public ActivityTdtXuanzedituBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 must be the highest slot plus one, or mapBindings has no place for the
        // last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTdtXuanzedituBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order to match the parent's name-sorted parameters; for
        // example, PoitemAddress takes slot 10 and PoitemName takes slot 9.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (WebView) bindings[3]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ListView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (Toolbar) bindings[1]
            );
        // Here the root is the public field main, so its mapping tag is cleared through that field
        // rather than through a private one.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with the single bit 0x1, which keeps a
                // rebind pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since there are no bindings to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
