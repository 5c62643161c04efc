package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.hyquick.R;

/** Binding of obj_desktop_jxs_hello: the dealer's greeting. */
public class ObjDesktopJxsHelloBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.com, 1);
        sViewsWithIds.put(R.id.headericon, 2);
        sViewsWithIds.put(R.id.hello, 3);
    }

    @NonNull
    public final TextView com;
    @NonNull
    public final ImageView headericon;
    @NonNull
    public final TextView hello;

    public ObjDesktopJxsHelloBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.com = (TextView) bindings[1];
        this.headericon = (ImageView) bindings[2];
        this.hello = (TextView) bindings[3];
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
