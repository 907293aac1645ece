/*
 * Builds the current course binding. The short constructor maps the inflated tree into 24 slots
 * through the id table. The long one casts the slots into the base constructor's view parameters
 * in the order that constructor declares. Construction then tags the root and marks the binding
 * dirty. Nothing is bound, so each binding pass only zeroes the flags.
 */
package com.eldevik.treadmill.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.view.StarView;
import com.eldevik.treadmill.view.viewpager.CalendarViewPager;
import com.eldevik.treadmill.R;

public class FragmentCurrentCourseBindingImpl extends FragmentCurrentCourseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slots 1 to 23 are listed here,
     * and slot 0 stays for the root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131296558, 1);
        viewsWithIds.put(2131297719, 2);
        viewsWithIds.put(2131296719, 3);
        viewsWithIds.put(2131296716, 4);
        viewsWithIds.put(2131296714, 5);
        viewsWithIds.put(2131297727, 6);
        viewsWithIds.put(2131296711, 7);
        viewsWithIds.put(2131296707, 8);
        viewsWithIds.put(2131297898, 9);
        viewsWithIds.put(2131297868, 10);
        viewsWithIds.put(2131296994, 11);
        viewsWithIds.put(2131296998, 12);
        viewsWithIds.put(2131296541, 13);
        // The divider is looked up by its R constant and lands in slot 14. That is the slot the
        // constructor casts to View and passes as divider.
        viewsWithIds.put(R.id.divider, 14);
        viewsWithIds.put(2131297687, 15);
        viewsWithIds.put(2131296715, 16);
        viewsWithIds.put(2131296680, 17);
        viewsWithIds.put(2131296676, 18);
        viewsWithIds.put(2131296675, 19);
        viewsWithIds.put(2131296371, 20);
        viewsWithIds.put(2131296372, 21);
        viewsWithIds.put(2131296369, 22);
        viewsWithIds.put(2131296368, 23);
    }

    /**
     * Any nonzero value makes hasPendingBindings() return true; that covers both the initial -1 and
     * the 1 set by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public FragmentCurrentCourseBindingImpl(
        DataBindingComponent bindingComponent, View root) {
        // 24 equals slot 0 for the root plus the 23 ids in viewsWithIds, and it must grow with the
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24,
            includedLayouts, viewsWithIds));
    }

    public FragmentCurrentCourseBindingImpl(
        DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: the first parameter gets bindings[23], and cardLayout
        // gets bindings[1]. To add a view, give it a new slot in viewsWithIds, raise the count in
        // the short constructor, and put its cast at the matching parameter position.
        super(bindingComponent, root, 0
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[21]
            , (CalendarViewPager) bindings[13]
            , (CardView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[14]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (StarView) bindings[10]
            , (LinearLayout) bindings[9]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the 0 passed as the local field count. There are no observed
        // fields, so any change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Swaps the flags to zero under the same lock that hasPendingBindings() and invalidateAll
        // use, so no mark is lost between the read and the reset.
        long dirtyFlags = 0;
        // No variables are bound, so only the dirty flags are cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
