package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ObjDesktopXssjBindingImpl extends ObjDesktopXssjBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act1bt, 1);
        sViewsWithIds.put(R.id.act1hk, 2);
        sViewsWithIds.put(R.id.act1pm11, 3);
        sViewsWithIds.put(R.id.act1pm12, 4);
        sViewsWithIds.put(R.id.act1pm21, 5);
        sViewsWithIds.put(R.id.act1pm22, 6);
        sViewsWithIds.put(R.id.act1qy, 7);
        sViewsWithIds.put(R.id.act2bt, 8);
        sViewsWithIds.put(R.id.act2hk, 9);
        sViewsWithIds.put(R.id.act2pm11, 10);
        sViewsWithIds.put(R.id.act2pm12, 11);
        sViewsWithIds.put(R.id.act2pm21, 12);
        sViewsWithIds.put(R.id.act2pm22, 13);
        sViewsWithIds.put(R.id.act2pm31, 14);
        sViewsWithIds.put(R.id.act2pm32, 15);
        sViewsWithIds.put(R.id.act2qy, 16);
        sViewsWithIds.put(R.id.act2xzkh, 17);
        sViewsWithIds.put(R.id.act3bt, 18);
        sViewsWithIds.put(R.id.act3hk, 19);
        sViewsWithIds.put(R.id.act3pm11, 20);
        sViewsWithIds.put(R.id.act3pm12, 21);
        sViewsWithIds.put(R.id.act3ys, 22);
        sViewsWithIds.put(R.id.act4p2, 23);
        sViewsWithIds.put(R.id.act4page, 24);
        sViewsWithIds.put(R.id.act4psr, 25);
        sViewsWithIds.put(R.id.act4pzc, 26);
        sViewsWithIds.put(R.id.byHk, 27);
        sViewsWithIds.put(R.id.byQy, 28);
        sViewsWithIds.put(R.id.hj, 29);
        sViewsWithIds.put(R.id.hk, 30);
        sViewsWithIds.put(R.id.jtHk, 31);
        sViewsWithIds.put(R.id.jtQy, 32);
        sViewsWithIds.put(R.id.open, 33);
        sViewsWithIds.put(R.id.open2, 34);
        sViewsWithIds.put(R.id.open3, 35);
        sViewsWithIds.put(R.id.open4, 36);
        sViewsWithIds.put(R.id.open5, 37);
        sViewsWithIds.put(R.id.open6, 38);
        sViewsWithIds.put(R.id.sr, 39);
        sViewsWithIds.put(R.id.xzkh, 40);
        sViewsWithIds.put(R.id.yg, 41);
        sViewsWithIds.put(R.id.ys, 42);
        sViewsWithIds.put(R.id.yyk, 43);
        sViewsWithIds.put(R.id.zc, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ObjDesktopXssjBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ObjDesktopXssjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
}
