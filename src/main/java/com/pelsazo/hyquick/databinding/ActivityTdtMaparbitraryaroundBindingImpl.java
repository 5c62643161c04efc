/*
 * Concrete binding for activity_tdt_maparbitraryaround. It fills nine slots from the inflated
 * tree, passes eight of them to the parent's public fields, and keeps the root LinearLayout
 * privately. The layout binds no expressions, so the single dirty bit only records that a rebind
 * is pending. invalidateAll sets that bit, hasPendingBindings reads it, and executeBindings clears
 * it, each under the instance lock.
 */
package com.pelsazo.hyquick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.pelsazo.hyquick.R;

public class ActivityTdtMaparbitraryaroundBindingImpl extends ActivityTdtMaparbitraryaroundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 is the root, which is reached without an id.
        sViewsWithIds.put(R.id.toolbar2, 1);
        sViewsWithIds.put(R.id.dt_fa_fanhui, 2);
        sViewsWithIds.put(R.id.gohere, 3);
        sViewsWithIds.put(R.id.editText1, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.spinner1, 6);
        sViewsWithIds.put(R.id.ditu_map1, 7);
        sViewsWithIds.put(R.id.list_poi, 8);
    }
    /**
     * The root is kept here only so its tag can be cleared, since the parent has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTdtMaparbitraryaroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 is one past the highest index used, which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTdtMaparbitraryaroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (WebView) bindings[7]
            , (ImageView) bindings[2]
            , (AutoCompleteTextView) bindings[5]
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (ListView) bindings[8]
            , (Spinner) bindings[6]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The mapping tag is cleared before setRootTag stores this binding on the root, so the
        // root can be traced back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Before this call, the field initializer leaves all 64 bits set; in either state
                // hasPendingBindings reports true until executeBindings runs.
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
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing else to apply, so clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
