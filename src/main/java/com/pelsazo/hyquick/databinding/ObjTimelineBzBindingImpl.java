/*
 * Concrete binding for obj_timeline_bz. A static table numbers the 46 views that have ids in
 * layout order, from 1 to 46. The public constructor lets mapBindings fill a 47-slot array, with
 * slot 0 being the root RelativeLayout. The private constructor then reorders those slots into the
 * parent's alphabetical parameter list. The layout has no variables, so the state that remains is
 * a single dirty flag. invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it, each under the object's lock.
 */
package com.pelsazo.hyquick.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelsazo.hyquick.R;

public class ObjTimelineBzBindingImpl extends ObjTimelineBzBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are assigned in layout order: yangyu 1, stempBt 2, then l, t and v triples from 3
        // to 16, stempBt2 17, the second set from 18 to 31, stempBt3 32, and the third set from 33
        // to 46. Each set's fifth position has no v, which is why l5 at 15 is followed directly by
        // t5 at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yangyu, 1);
        sViewsWithIds.put(R.id.stempBt, 2);
        sViewsWithIds.put(R.id.l1, 3);
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.v1, 5);
        sViewsWithIds.put(R.id.l2, 6);
        sViewsWithIds.put(R.id.t2, 7);
        sViewsWithIds.put(R.id.v2, 8);
        sViewsWithIds.put(R.id.l3, 9);
        sViewsWithIds.put(R.id.t3, 10);
        sViewsWithIds.put(R.id.v3, 11);
        sViewsWithIds.put(R.id.l4, 12);
        sViewsWithIds.put(R.id.t4, 13);
        sViewsWithIds.put(R.id.v4, 14);
        sViewsWithIds.put(R.id.l5, 15);
        sViewsWithIds.put(R.id.t5, 16);
        sViewsWithIds.put(R.id.stempBt2, 17);
        sViewsWithIds.put(R.id.l12, 18);
        sViewsWithIds.put(R.id.t12, 19);
        sViewsWithIds.put(R.id.v12, 20);
        sViewsWithIds.put(R.id.l22, 21);
        sViewsWithIds.put(R.id.t22, 22);
        sViewsWithIds.put(R.id.v22, 23);
        sViewsWithIds.put(R.id.l32, 24);
        sViewsWithIds.put(R.id.t32, 25);
        sViewsWithIds.put(R.id.v32, 26);
        sViewsWithIds.put(R.id.l42, 27);
        sViewsWithIds.put(R.id.t42, 28);
        sViewsWithIds.put(R.id.v42, 29);
        sViewsWithIds.put(R.id.l52, 30);
        sViewsWithIds.put(R.id.t52, 31);
        sViewsWithIds.put(R.id.stempBt3, 32);
        sViewsWithIds.put(R.id.l13, 33);
        sViewsWithIds.put(R.id.t13, 34);
        sViewsWithIds.put(R.id.v13, 35);
        sViewsWithIds.put(R.id.l23, 36);
        sViewsWithIds.put(R.id.t23, 37);
        sViewsWithIds.put(R.id.v23, 38);
        sViewsWithIds.put(R.id.l33, 39);
        sViewsWithIds.put(R.id.t33, 40);
        sViewsWithIds.put(R.id.v33, 41);
        sViewsWithIds.put(R.id.l43, 42);
        sViewsWithIds.put(R.id.t43, 43);
        sViewsWithIds.put(R.id.v43, 44);
        sViewsWithIds.put(R.id.l53, 45);
        sViewsWithIds.put(R.id.t53, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ObjTimelineBzBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 47 covers the root in slot 0 plus the 46 numbered views. Adding a view with an
        // id means raising this number and adding a table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ObjTimelineBzBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps alphabetical parameters to layout slots. Matching positions in the three sets sit
        // 15 slots apart: l1 is slot 3, l12 is 18 and l13 is 33; t1 is 4, t12 is 19 and t13 is 34.
        // The last argument, yangyu, comes from slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[45]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root view, and its type must stay RelativeLayout for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's own tag, then lets setRootTag record this binding on root so that
        // later bind calls return it.
        setRootTag(root);
        // Starts construction with one pending pass through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit in use. The lock is shared with hasPendingBindings
                // and executeBindings so the set and the clear stay ordered.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. That includes the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so every call reports success and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observed field exists whose change could mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one locked step. Nothing is bound afterwards because
            // the layout has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
