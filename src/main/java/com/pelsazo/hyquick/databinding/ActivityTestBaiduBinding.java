/*
 * Data-binding class for the activity_test_baidu layout. It resolves the root LinearLayout, the
 * included toolbar binding and four views with ids, and exposes them as fields. It declares no
 * variables of its own, so rebinding only forwards to the toolbar binding. mDirtyFlags is guarded
 * by synchronized(this): bit 1 marks a toolbar change, value 2 marks a full invalidation, and
 * executeBindings clears it.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

public class ActivityTestBaiduBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final ListView listview;
    @Nullable
    public final ListToolbarViewBinding viewToolbar;
    @NonNull
    public final Switch switchDw;
    @NonNull
    public final Switch switchOff;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a binding is pending from the start; the constructor's
     * invalidateAll then sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestBaiduBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class this binding observes one local field, the toolbar, which
        // reaches onFieldChange as id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree into 6 slots using the include and id tables. The casts below depend
        // on those slot numbers; for example, slot 4 must be the btn_start TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnStart = (TextView)bindings[4];
        this.listview = (ListView)bindings[5];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the layout-name tag that bind checked; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag((Object)null);
        this.switchDw = (Switch)bindings[3];
        this.switchOff = (Switch)bindings[2];
        this.viewToolbar = (ListToolbarViewBinding)bindings[1];
        // Registers the toolbar binding as a child, so its pending work runs through this binding.
        this.setContainedBinding(this.viewToolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 2 marks everything dirty, while bit 1 is left for toolbar changes.
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated too, because executeBindings only forwards to it.
        this.viewToolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When nothing of its own is pending, the answer comes from the toolbar binding.
        return this.viewToolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar counted in the constructor; any other id is not observed.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewToolbar((ListToolbarViewBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewToolbar(ListToolbarViewBinding ViewToolbar, int fieldId) {
        // Only field id 0, the whole-object change id, sets bit 1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes that arrive during the run
            // stay set for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // All binding work is handed to the included toolbar.
        executeBindingsOn(this.viewToolbar);
    }

    @NonNull
    public static ActivityTestBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fill in the default DataBindingComponent. This path goes through
        // DataBindingUtil; the LayoutInflater-only path goes through bind.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTestBaiduBinding)DataBindingUtil.inflate(inflater, R.layout.activity_test_baidu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTestBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBaiduBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_test_baidu, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTestBaiduBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTestBaiduBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The generated tag identifies this layout's root. Any other view, for example one with a
        // null tag, is rejected, and the tag is included in the message.
        if (!"layout/activity_test_baidu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTestBaiduBinding(bindingComponent, view);
        }
    }

    static {
        // Six slots: 0 root, 1 toolbar include, 2 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include belongs to the view at index 0 and is stored in slot 1 with the
        // list_toolbar_view layout.
        sIncludes.setIncludes(0, new String[]{"list_toolbar_view"}, new int[]{1}, new int[]{R.layout.list_toolbar_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_off, 2);
        sViewsWithIds.put(R.id.switch_dw, 3);
        sViewsWithIds.put(R.id.btn_start, 4);
        sViewsWithIds.put(R.id.listview, 5);
    }
}
