/*
 * Concrete binding for the activity_tdt_map_show layout. It maps the inflated view tree into five
 * fixed slots, hands those views to the abstract parent, and tracks the included toolbar binding
 * as a child. A single long, mDirtyFlags, guarded by the instance lock, records pending work.
 * invalidateAll and onChangeViewToolbar set bits in it, hasPendingBindings reads it together with
 * the child's state, and executeBindings clears it and forwards to the child. No variables are
 * bound, so a rebind only refreshes the included toolbar.
 */
package com.pelsazo.hyquick.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.arch.lifecycle.LifecycleOwner;

import com.pelsazo.hyquick.R;

public class ActivityTdtMapShowBindingImpl extends ActivityTdtMapShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots in all; slot 0, the root, includes list_toolbar_view, and the
        // binding for that include is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"list_toolbar_view"},
            new int[] {1},
            new int[] {R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        // The views with ids fill slots 2 to 4, and these numbers must match the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.textView18, 2);
        sViewsWithIds.put(R.id.spinner1, 3);
        sViewsWithIds.put(R.id.ditu_map1, 4);
    }

    public ActivityTdtMapShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTdtMapShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for the included toolbar binding, which
        // is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (WebView) bindings[4]
            , (LinearLayout) bindings[0]
            , (Spinner) bindings[3]
            , (TextView) bindings[2]
            , (ListToolbarViewBinding) bindings[1]
            );
        this.main.setTag(null);
        // Registering the toolbar as a contained binding lets its bindings run as part of this
        // one.
        setContainedBinding(this.viewToolbar);
        setRootTag(root);
        // By this point the field initializer has set every bit; this call narrows the flags to
        // 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own flag, leaving bit 0x1 free to record changes to the
                // toolbar.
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
        // A child with pending bindings counts as pending here even when mDirtyFlags is 0.
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned whatever the id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewToolbar((ListToolbarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, after construction the flags are 0x2; a whole-toolbar change
                    // makes them 0x3, and executeBindings then resets them to 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id leaves the flags untouched and reports that nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child runs, so a change raised
            // during that run marks work for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
