/*
 * Wires activity_ds at runtime. A static table gives each of sixty-seven view ids a slot from 1 to
 * 67. The constructor has mapBindings walk the root into a 68-slot array, where slot 0 is the root
 * ScrollView. It then passes the slots up in the parent's field order. The layout declares no
 * variables or observed fields, so the dirty flags hold a single bit that invalidateAll sets and
 * executeBindings clears without touching any view.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ActivityDsBindingImpl extends ActivityDsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there are no nested bindings to create or forward to.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Each slot is used once,
        // and the highest, 67, is why the array size passed to mapBindings is 68.
        sViewsWithIds = new android.util.SparseIntArray();
        // jianhuo takes slot 1 and is read back as bindings[1] for the jianhuo parameter. The slot
        // numbering here does not follow the parameter order.
        sViewsWithIds.put(R.id.jianhuo, 1);
        // Underscored ids such as chenhui_test reach the parent in camel case; this one becomes
        // chenhuiTest via bindings[2].
        sViewsWithIds.put(R.id.chenhui_test, 2);
        sViewsWithIds.put(R.id.sfa, 3);
        sViewsWithIds.put(R.id.run_split, 4);
        sViewsWithIds.put(R.id.test, 5);
        sViewsWithIds.put(R.id.rili, 6);
        sViewsWithIds.put(R.id.xiangdao, 7);
        sViewsWithIds.put(R.id.en, 8);
        sViewsWithIds.put(R.id.zh, 9);
        sViewsWithIds.put(R.id.jieping, 10);
        sViewsWithIds.put(R.id.buttonServer, 11);
        sViewsWithIds.put(R.id.buttonyangyujqr, 12);
        sViewsWithIds.put(R.id.buttonyangyu, 13);
        sViewsWithIds.put(R.id.buttonwx, 14);
        sViewsWithIds.put(R.id.ribao, 15);
        sViewsWithIds.put(R.id.jk2, 16);
        sViewsWithIds.put(R.id.jk1, 17);
        sViewsWithIds.put(R.id.desktop, 18);
        sViewsWithIds.put(R.id.buttonContract, 19);
        sViewsWithIds.put(R.id.buttonContact, 20);
        sViewsWithIds.put(R.id.buttonCustomer, 21);
        sViewsWithIds.put(R.id.buttonCus, 22);
        sViewsWithIds.put(R.id.contactShow, 23);
        sViewsWithIds.put(R.id.viewCustomerview, 24);
        sViewsWithIds.put(R.id.viewCustomer, 25);
        sViewsWithIds.put(R.id.temptable, 26);
        sViewsWithIds.put(R.id.dialoghd, 27);
        sViewsWithIds.put(R.id.mubiao, 28);
        sViewsWithIds.put(R.id.buttonlistitem, 29);
        sViewsWithIds.put(R.id.buttonFunList, 30);
        sViewsWithIds.put(R.id.buttonLogin, 31);
        sViewsWithIds.put(R.id.buttonUserManage, 32);
        sViewsWithIds.put(R.id.myDetail, 33);
        sViewsWithIds.put(R.id.buildDepartments, 34);
        sViewsWithIds.put(R.id.buttonlisttest, 35);
        sViewsWithIds.put(R.id.buttondialog, 36);
        sViewsWithIds.put(R.id.buttonregison, 37);
        sViewsWithIds.put(R.id.toc, 38);
        sViewsWithIds.put(R.id.tocsetting, 39);
        sViewsWithIds.put(R.id.qixinbao, 40);
        sViewsWithIds.put(R.id.xingdonghui, 41);
        sViewsWithIds.put(R.id.Teamin, 42);
        sViewsWithIds.put(R.id.setupname, 43);
        sViewsWithIds.put(R.id.gathering_note, 44);
        sViewsWithIds.put(R.id.gathering, 45);
        sViewsWithIds.put(R.id.opport, 46);
        sViewsWithIds.put(R.id.guanxishu, 47);
        sViewsWithIds.put(R.id.costdetail, 48);
        sViewsWithIds.put(R.id.jixin, 49);
        sViewsWithIds.put(R.id.goods, 50);
        sViewsWithIds.put(R.id.customer_search, 51);
        sViewsWithIds.put(R.id.updata_list, 52);
        sViewsWithIds.put(R.id.radar, 53);
        sViewsWithIds.put(R.id.batchaction, 54);
        sViewsWithIds.put(R.id.ywxxbt, 55);
        sViewsWithIds.put(R.id.customer_pool, 56);
        sViewsWithIds.put(R.id.bosssetup, 57);
        sViewsWithIds.put(R.id.listen, 58);
        sViewsWithIds.put(R.id.setuprfm, 59);
        sViewsWithIds.put(R.id.setupcp, 60);
        sViewsWithIds.put(R.id.product, 61);
        sViewsWithIds.put(R.id.pool_batch, 62);
        sViewsWithIds.put(R.id.bddw, 63);
        sViewsWithIds.put(R.id.reg, 64);
        // Slot 65 is the only entry the constructor casts to LinearLayout rather than Button.
        sViewsWithIds.put(R.id.hellochart, 65);
        sViewsWithIds.put(R.id.bindobj, 66);
        // fs takes the last slot. A new id would take 68, and the size passed to mapBindings would
        // have to grow with it.
        sViewsWithIds.put(R.id.fs, 67);
    }

    public ActivityDsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the view tree before the private constructor runs, so
        // every field is already set by the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    private ActivityDsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed field count. The arguments follow the parent's sorted parameter
        // list, not slot order: Teamin comes from slot 42, batchaction from 54, and the root
        // ScrollView from slot 0 near the end.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[63]
            , (android.widget.Button) bindings[66]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[56]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[67]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[47]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[62]
            , (android.widget.Button) bindings[61]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[53]
            , (android.widget.Button) bindings[64]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[60]
            , (android.widget.Button) bindings[43]
            , (android.widget.Button) bindings[59]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[55]
            , (android.widget.Button) bindings[9]
            );
        // Drops the root's layout tag before setRootTag stores this binding on the root view.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit, so a binding pass is scheduled even though it has nothing to
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, the null entry in the flag mapping. requestRebind schedules
                // executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own bits decide.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. Nothing follows, because the layout has
            // no expressions, so a pass only resets state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields no local id matches, so every change report returns false and
        // never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
