package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/** Binding of obj_mubiao_topbutton: the target page's month and unfold buttons. */
public class ObjMubiaoTopbuttonBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ext, 1);
        sViewsWithIds.put(R.id.next, 2);
        sViewsWithIds.put(R.id.prev, 3);
    }

    @NonNull
    public final TextView ext;
    @NonNull
    public final TextView next;
    @NonNull
    public final TextView prev;

    public ObjMubiaoTopbuttonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ext = (TextView) bindings[1];
        this.next = (TextView) bindings[2];
        this.prev = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
