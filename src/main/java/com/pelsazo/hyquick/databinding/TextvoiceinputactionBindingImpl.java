package com.pelsazo.hyquick.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pelsazo.hyquick.R;

public class TextvoiceinputactionBindingImpl extends TextvoiceinputactionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.complete, 1);
        sViewsWithIds.put(R.id.honglvdengBg, 2);
        sViewsWithIds.put(R.id.honglvdeng_layout, 3);
        sViewsWithIds.put(R.id.honglvdengTag, 4);
        sViewsWithIds.put(R.id.honglvdengView, 5);
        sViewsWithIds.put(R.id.quickBg, 6);
        sViewsWithIds.put(R.id.sanyikeBg, 7);
        sViewsWithIds.put(R.id.sanyike_layout, 8);
        sViewsWithIds.put(R.id.sanyikeView, 9);
        sViewsWithIds.put(R.id.saydayrep_et, 10);
        sViewsWithIds.put(R.id.sixiangxianBg, 11);
        sViewsWithIds.put(R.id.sixiangxian_layout, 12);
        sViewsWithIds.put(R.id.sixiangxianView, 13);
        sViewsWithIds.put(R.id.sixiangxianb1, 14);
        sViewsWithIds.put(R.id.sixiangxianb2, 15);
        sViewsWithIds.put(R.id.sixiangxianb3, 16);
        sViewsWithIds.put(R.id.sixiangxianb4, 17);
        sViewsWithIds.put(R.id.textTitle, 18);
        sViewsWithIds.put(R.id.tflJiedian, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.voice, 21);
        sViewsWithIds.put(R.id.voiceing, 22);
        sViewsWithIds.put(R.id.yunyusan_btn, 23);
        sViewsWithIds.put(R.id.yunyushan, 24);
        sViewsWithIds.put(R.id.yunyushanBg, 25);
        sViewsWithIds.put(R.id.yunyushanView, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TextvoiceinputactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private TextvoiceinputactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[19]
            , (android.support.v7.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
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
