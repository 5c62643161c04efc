/*
 * Binds the obj_index layout to its views. At construction, mapBindings walks the root view once
 * and fills a 169-slot array: slot 0 is the root RelativeLayout, slot 1 is the binding of the
 * included obj_index_menu layout, and slots 2 to 168 are the views listed by id. The constructor
 * passes those views to the ObjIndexBinding constructor and keeps slots 0 and 1 for itself.
 * setVariable ignores its input and no fields are observed, so the dirty flag is a single bit
 * whose only job is to schedule a rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included menu binding, which keeps parent and child in
 * step.
 */
package com.pelsazo.hyquick.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

/**
 * Concrete binding built from a root view. It keeps the included menu binding and the root layout
 * private, and hands every other mapped view to the parent constructor.
 */
public class ObjIndexBindingImpl extends ObjIndexBinding  {

    /**
     * Describes the includes: the view in slot 0 holds one include of obj_index_menu, and that
     * include's binding object goes to slot 1. The 169 must equal the count given to mapBindings
     * and exceed every slot index used below, or mapping writes past the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; mapBindings stores the view carrying each id
     * at that slot. For example, R.id.open lands in slot 8, which the constructor then casts to
     * Switch.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(169);
        sIncludes.setIncludes(0, 
            new String[] {"obj_index_menu"},
            new int[] {1},
            new int[] {com.pelsazo.hyquick.R.layout.obj_index_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 hold standalone views. A slot number is only a position in the array, but
        // the constructor below reads these exact numbers, so changing one here means changing it
        // there too.
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.sys, 3);
        sViewsWithIds.put(R.id.scsz, 4);
        sViewsWithIds.put(R.id.headericon, 5);
        sViewsWithIds.put(R.id.hello, 6);
        sViewsWithIds.put(R.id.iconFontTextview2, 7);
        sViewsWithIds.put(R.id.open, 8);
        // From slot 9 the ids come in runs of ten with a shared suffix: a text, a bq, an icon,
        // four more texts, a second icon and two more texts. Sixteen such runs fill slots 9 to 168
        // (160 slots); this first run spans slots 9 to 18.
        sViewsWithIds.put(R.id.text1, 9);
        sViewsWithIds.put(R.id.bq, 10);
        sViewsWithIds.put(R.id.icon, 11);
        sViewsWithIds.put(R.id.text2, 12);
        sViewsWithIds.put(R.id.text3, 13);
        sViewsWithIds.put(R.id.text4, 14);
        sViewsWithIds.put(R.id.text5, 15);
        sViewsWithIds.put(R.id.icon2, 16);
        sViewsWithIds.put(R.id.text6, 17);
        sViewsWithIds.put(R.id.text7, 18);
        sViewsWithIds.put(R.id.text11, 19);
        sViewsWithIds.put(R.id.bq1, 20);
        sViewsWithIds.put(R.id.icon11, 21);
        sViewsWithIds.put(R.id.text21, 22);
        sViewsWithIds.put(R.id.text31, 23);
        sViewsWithIds.put(R.id.text41, 24);
        sViewsWithIds.put(R.id.text51, 25);
        sViewsWithIds.put(R.id.icon21, 26);
        sViewsWithIds.put(R.id.text61, 27);
        sViewsWithIds.put(R.id.text71, 28);
        sViewsWithIds.put(R.id.text12, 29);
        sViewsWithIds.put(R.id.bq12, 30);
        sViewsWithIds.put(R.id.icon12, 31);
        sViewsWithIds.put(R.id.text22, 32);
        sViewsWithIds.put(R.id.text32, 33);
        sViewsWithIds.put(R.id.text42, 34);
        sViewsWithIds.put(R.id.text52, 35);
        sViewsWithIds.put(R.id.icon22, 36);
        sViewsWithIds.put(R.id.text62, 37);
        sViewsWithIds.put(R.id.text72, 38);
        sViewsWithIds.put(R.id.text15, 39);
        sViewsWithIds.put(R.id.bq15, 40);
        sViewsWithIds.put(R.id.icon15, 41);
        sViewsWithIds.put(R.id.text25, 42);
        sViewsWithIds.put(R.id.text35, 43);
        sViewsWithIds.put(R.id.text45, 44);
        sViewsWithIds.put(R.id.text55, 45);
        sViewsWithIds.put(R.id.icon25, 46);
        sViewsWithIds.put(R.id.text65, 47);
        sViewsWithIds.put(R.id.text75, 48);
        sViewsWithIds.put(R.id.text16, 49);
        sViewsWithIds.put(R.id.bq16, 50);
        sViewsWithIds.put(R.id.icon16, 51);
        sViewsWithIds.put(R.id.text26, 52);
        sViewsWithIds.put(R.id.text36, 53);
        sViewsWithIds.put(R.id.text46, 54);
        sViewsWithIds.put(R.id.text56, 55);
        sViewsWithIds.put(R.id.icon26, 56);
        sViewsWithIds.put(R.id.text66, 57);
        sViewsWithIds.put(R.id.text76, 58);
        sViewsWithIds.put(R.id.text17, 59);
        sViewsWithIds.put(R.id.bq17, 60);
        sViewsWithIds.put(R.id.icon17, 61);
        sViewsWithIds.put(R.id.text27, 62);
        sViewsWithIds.put(R.id.text37, 63);
        sViewsWithIds.put(R.id.text47, 64);
        sViewsWithIds.put(R.id.text57, 65);
        sViewsWithIds.put(R.id.icon27, 66);
        sViewsWithIds.put(R.id.text67, 67);
        sViewsWithIds.put(R.id.text77, 68);
        sViewsWithIds.put(R.id.text18, 69);
        sViewsWithIds.put(R.id.bq18, 70);
        sViewsWithIds.put(R.id.icon18, 71);
        sViewsWithIds.put(R.id.text28, 72);
        sViewsWithIds.put(R.id.text38, 73);
        sViewsWithIds.put(R.id.text48, 74);
        sViewsWithIds.put(R.id.text58, 75);
        sViewsWithIds.put(R.id.icon28, 76);
        sViewsWithIds.put(R.id.text68, 77);
        sViewsWithIds.put(R.id.text78, 78);
        sViewsWithIds.put(R.id.text19, 79);
        sViewsWithIds.put(R.id.bq19, 80);
        sViewsWithIds.put(R.id.icon19, 81);
        sViewsWithIds.put(R.id.text29, 82);
        sViewsWithIds.put(R.id.text39, 83);
        sViewsWithIds.put(R.id.text49, 84);
        sViewsWithIds.put(R.id.text59, 85);
        sViewsWithIds.put(R.id.icon29, 86);
        sViewsWithIds.put(R.id.text69, 87);
        sViewsWithIds.put(R.id.text79, 88);
        sViewsWithIds.put(R.id.text141, 89);
        sViewsWithIds.put(R.id.bq141, 90);
        sViewsWithIds.put(R.id.icon141, 91);
        sViewsWithIds.put(R.id.text241, 92);
        sViewsWithIds.put(R.id.text341, 93);
        sViewsWithIds.put(R.id.text441, 94);
        sViewsWithIds.put(R.id.text541, 95);
        sViewsWithIds.put(R.id.icon241, 96);
        sViewsWithIds.put(R.id.text641, 97);
        sViewsWithIds.put(R.id.text741, 98);
        sViewsWithIds.put(R.id.text142, 99);
        sViewsWithIds.put(R.id.bq142, 100);
        sViewsWithIds.put(R.id.icon142, 101);
        sViewsWithIds.put(R.id.text242, 102);
        sViewsWithIds.put(R.id.text342, 103);
        sViewsWithIds.put(R.id.text442, 104);
        sViewsWithIds.put(R.id.text542, 105);
        sViewsWithIds.put(R.id.icon242, 106);
        sViewsWithIds.put(R.id.text642, 107);
        sViewsWithIds.put(R.id.text742, 108);
        // Runs are not in suffix order. For example, the run with suffix 4 sits at slots 109 to
        // 118, after the 141 and 142 runs at 89 to 108.
        sViewsWithIds.put(R.id.text14, 109);
        sViewsWithIds.put(R.id.bq14, 110);
        sViewsWithIds.put(R.id.icon14, 111);
        sViewsWithIds.put(R.id.text24, 112);
        sViewsWithIds.put(R.id.text34, 113);
        sViewsWithIds.put(R.id.text44, 114);
        sViewsWithIds.put(R.id.text54, 115);
        sViewsWithIds.put(R.id.icon24, 116);
        sViewsWithIds.put(R.id.text64, 117);
        sViewsWithIds.put(R.id.text74, 118);
        sViewsWithIds.put(R.id.text131, 119);
        sViewsWithIds.put(R.id.bq131, 120);
        sViewsWithIds.put(R.id.icon131, 121);
        sViewsWithIds.put(R.id.text231, 122);
        sViewsWithIds.put(R.id.text331, 123);
        sViewsWithIds.put(R.id.text431, 124);
        sViewsWithIds.put(R.id.text531, 125);
        sViewsWithIds.put(R.id.icon231, 126);
        sViewsWithIds.put(R.id.text631, 127);
        sViewsWithIds.put(R.id.text731, 128);
        sViewsWithIds.put(R.id.text132, 129);
        sViewsWithIds.put(R.id.bq132, 130);
        sViewsWithIds.put(R.id.icon132, 131);
        sViewsWithIds.put(R.id.text232, 132);
        sViewsWithIds.put(R.id.text332, 133);
        sViewsWithIds.put(R.id.text432, 134);
        sViewsWithIds.put(R.id.text532, 135);
        sViewsWithIds.put(R.id.icon232, 136);
        sViewsWithIds.put(R.id.text632, 137);
        sViewsWithIds.put(R.id.text732, 138);
        sViewsWithIds.put(R.id.text133, 139);
        sViewsWithIds.put(R.id.bq133, 140);
        sViewsWithIds.put(R.id.icon133, 141);
        sViewsWithIds.put(R.id.text233, 142);
        sViewsWithIds.put(R.id.text333, 143);
        sViewsWithIds.put(R.id.text433, 144);
        sViewsWithIds.put(R.id.text533, 145);
        sViewsWithIds.put(R.id.icon233, 146);
        sViewsWithIds.put(R.id.text633, 147);
        sViewsWithIds.put(R.id.text733, 148);
        sViewsWithIds.put(R.id.text134, 149);
        sViewsWithIds.put(R.id.bq134, 150);
        sViewsWithIds.put(R.id.icon134, 151);
        sViewsWithIds.put(R.id.text234, 152);
        sViewsWithIds.put(R.id.text334, 153);
        sViewsWithIds.put(R.id.text434, 154);
        sViewsWithIds.put(R.id.text534, 155);
        sViewsWithIds.put(R.id.icon234, 156);
        sViewsWithIds.put(R.id.text634, 157);
        sViewsWithIds.put(R.id.text734, 158);
        sViewsWithIds.put(R.id.text13, 159);
        sViewsWithIds.put(R.id.bq13, 160);
        sViewsWithIds.put(R.id.icon13, 161);
        sViewsWithIds.put(R.id.text23, 162);
        sViewsWithIds.put(R.id.text33, 163);
        sViewsWithIds.put(R.id.text43, 164);
        sViewsWithIds.put(R.id.text53, 165);
        sViewsWithIds.put(R.id.icon23, 166);
        sViewsWithIds.put(R.id.text63, 167);
        sViewsWithIds.put(R.id.text73, 168);
    }
    /**
     * Binding of the included menu, taken from slot 1. The overrides below call into it, so it has
     * to be assigned before the constructor reaches invalidateAll.
     */
    @Nullable
    private final com.pelsazo.hyquick.databinding.ObjIndexMenuBinding mboundView0;
    /**
     * Root RelativeLayout from slot 0; in this class it is used only to clear its tag at
     * construction.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView01;

    /**
     * Public entry point: mapBindings walks the tree under root once and returns the 169-slot
     * array, which the private constructor unpacks.
     */
    public ObjIndexBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 169, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped views. The 0 passed to super is the local field count, which matches the
     * empty onFieldChange below.
     */
    private ObjIndexBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the ObjIndexBinding constructor, not slot order,
        // so moving an id to another slot means updating its index here. Each cast must match the
        // view's real type: slot 8 is a Switch, and any mismatch throws ClassCastException while
        // the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[100]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[161]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[151]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[166]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[146]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[116]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[149]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[162]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[163]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[164]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[165]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[167]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[168]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[158]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[88]
            );
        // Slot 1 holds the include's binding object rather than a View, because sIncludes routed
        // the included layout there.
        this.mboundView0 = (com.pelsazo.hyquick.databinding.ObjIndexMenuBinding) bindings[1];
        // Registers the menu binding as contained by this one, so the child's rebind requests are
        // routed through this parent's requestRebind instead of being scheduled separately.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's plain tag now that mapping has used it. setRootTag then records this
        // binding on the root, so DataBindingUtil.getBinding(root) returns this instance.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass. It comes after mboundView0 is assigned because
        // invalidateAll calls into the included binding.
        invalidateAll();
    }

    /**
     * Marks this binding dirty under the lock, invalidates the included menu too, then asks the
     * framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use: with no variables or observed fields there is
                // nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's flag is set or the included menu still has work. The flag
     * is read under the same lock that executeBindings uses to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner to the included binding, so both bindings use one lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field count is 0, so no id can match a case; every change reports false and causes
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reports any variable id as set and stores nothing, whatever value is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change that arrives during the pass sets a
     * fresh flag and triggers another pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the menu binding's pending work inside this pass; this is needed because the
        // contained child's rebind requests are routed to this parent.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
