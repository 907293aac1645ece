/*
 * Binds that layout's views. The static table assigns sixty-seven view ids to slots 1 through 67,
 * mapBindings fills a sixty-eight-slot array with the root at slot 0, and the array constructor
 * casts each slot and hands it to the base constructor by position. A missing id leaves its slot
 * null, and a view of the wrong class makes the cast throw while the binding is built. There are
 * no variables or observed fields, so the long dirty-flag value, guarded by the binding's lock, is
 * the only state that invalidateAll, hasPendingBindings and executeBindings share.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class FragmentSettingSummaryBindingImpl extends FragmentSettingSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots. The order of the put calls does not matter, but each
     * id must appear once, because a repeated key keeps only its later slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is keyed by the app's scrollView constant, not by a literal like the others.
        // mapBindings fills the slot only if the layout's view carries that id; otherwise slot 1
        // stays null and scrollView is passed as null.
        sViewsWithIds.put(com.eldevik.treadmill.R.id.scrollView, 1);
        // Slot 2 becomes iconLayout, and the entries at slots 6 and 7 become iconImageViewLayout
        // and iconImageView.
        sViewsWithIds.put(2131297043, 2);
        sViewsWithIds.put(2131297433, 3);
        sViewsWithIds.put(2131296953, 4);
        sViewsWithIds.put(2131298269, 5);
        sViewsWithIds.put(2131297042, 6);
        sViewsWithIds.put(2131297041, 7);
        sViewsWithIds.put(2131297907, 8);
        sViewsWithIds.put(2131297906, 9);
        sViewsWithIds.put(2131296538, 10);
        sViewsWithIds.put(2131298035, 11);
        sViewsWithIds.put(2131296794, 12);
        sViewsWithIds.put(2131298036, 13);
        sViewsWithIds.put(2131296798, 14);
        sViewsWithIds.put(2131296695, 15);
        sViewsWithIds.put(2131298034, 16);
        sViewsWithIds.put(2131298325, 17);
        sViewsWithIds.put(2131297137, 18);
        sViewsWithIds.put(2131298324, 19);
        sViewsWithIds.put(2131298323, 20);
        sViewsWithIds.put(2131298131, 21);
        sViewsWithIds.put(2131297678, 22);
        sViewsWithIds.put(2131296630, 23);
        sViewsWithIds.put(2131298170, 24);
        sViewsWithIds.put(2131296394, 25);
        sViewsWithIds.put(2131296377, 26);
        // Slot 27 is passed first in the super call, as albumImageView.
        sViewsWithIds.put(2131296376, 27);
        sViewsWithIds.put(2131298071, 28);
        sViewsWithIds.put(2131296396, 29);
        sViewsWithIds.put(2131296988, 30);
        sViewsWithIds.put(2131296987, 31);
        sViewsWithIds.put(2131296986, 32);
        // Slot 33 is passed last, as weightTextView.
        sViewsWithIds.put(2131298376, 33);
        sViewsWithIds.put(2131297156, 34);
        sViewsWithIds.put(2131297675, 35);
        sViewsWithIds.put(2131297157, 36);
        sViewsWithIds.put(2131297642, 37);
        sViewsWithIds.put(2131297641, 38);
        sViewsWithIds.put(2131297644, 39);
        sViewsWithIds.put(2131297643, 40);
        sViewsWithIds.put(2131297322, 41);
        sViewsWithIds.put(2131296420, 42);
        sViewsWithIds.put(2131297318, 43);
        sViewsWithIds.put(2131297325, 44);
        sViewsWithIds.put(2131297238, 45);
        sViewsWithIds.put(2131297237, 46);
        sViewsWithIds.put(2131297235, 47);
        sViewsWithIds.put(2131297240, 48);
        sViewsWithIds.put(2131296949, 49);
        sViewsWithIds.put(2131296948, 50);
        sViewsWithIds.put(2131296947, 51);
        sViewsWithIds.put(2131296950, 52);
        sViewsWithIds.put(2131297405, 53);
        sViewsWithIds.put(2131297404, 54);
        sViewsWithIds.put(2131297403, 55);
        sViewsWithIds.put(2131298051, 56);
        // Slot 57 is passed as ivBindDevice and stored in machineIconImageView.
        sViewsWithIds.put(2131297092, 57);
        sViewsWithIds.put(2131298077, 58);
        sViewsWithIds.put(2131298050, 59);
        // Slot 60 is passed as treadmillTextVew.
        sViewsWithIds.put(2131298056, 60);
        sViewsWithIds.put(2131296425, 61);
        sViewsWithIds.put(2131296424, 62);
        sViewsWithIds.put(2131297349, 63);
        sViewsWithIds.put(2131297348, 64);
        sViewsWithIds.put(2131297796, 65);
        sViewsWithIds.put(2131297795, 66);
        // 67 is the highest slot, which is why mapBindings below is given 68.
        sViewsWithIds.put(2131297948, 67);
    }
    // views
    public final RelativeLayout mboundView0;

    public FragmentSettingSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixty-eight slots are the root plus sixty-seven ids; the count must stay one above the
        // highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, sIncludes, sViewsWithIds));
    }
    public FragmentSettingSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not the slots. bindings[27] comes
        // first, bindings[1] (scrollView) is the forty-seventh argument, and bindings[33] comes
        // last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.RelativeLayout) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.qmuiteam.qmui.layout.QMUIRelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[33]
            );
        // Slot 0 is the root, cast to RelativeLayout; a root of another class throws
        // ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout used to locate slot 0; setRootTag then records this binding on
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit; this call replaces them with 0x1
        // and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the readers only test the flags against zero, so 0x1 is
                // enough to mark the binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings zeroes the flags, and
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only a default branch exists, so setting any variable id returns false and stores
        // nothing.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero inside the same lock that hasPendingBindings takes, so the
            // two never interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
