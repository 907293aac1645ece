/*
 * ButterKnife's binder for SmallGoalTopBar. The constructor finds the back and record views under
 * source, casts them into the target's fields, and routes their clicks to onViewClicked through
 * debouncing listeners. unbind reverses all of this once.
 */
package com.eldevik.treadmill.ui.smallGoal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class SmallGoalTopBar_ViewBinding implements Unbinder {
    public SmallGoalTopBar target;

    /**
     * The views are kept here so unbind can remove their listeners after the target's fields are
     * cleared.
     */
    public View backView;
    public View myRecordView;

    public SmallGoalTopBar_ViewBinding(SmallGoalTopBar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The message text names the field and
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_record_text_view, "field 'myRecordTextView' and method 'onViewClicked'");
        target.myRecordTextView = Utils.castView(view, R.id.my_record_text_view, "field 'myRecordTextView'", TextView.class);
        myRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SmallGoalTopBar target = this.target;
        // Clearing target first makes a second unbind throw instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.myRecordTextView = null;

        backView.setOnClickListener(null);
        backView = null;
        myRecordView.setOnClickListener(null);
        myRecordView = null;
    }
}
