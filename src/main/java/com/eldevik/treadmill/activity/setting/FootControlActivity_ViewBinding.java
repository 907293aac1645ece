/*
 * Binds FootControlActivity's title and pager fields by id and sends back-button clicks to
 * onViewClicked through a debouncing listener. The back view is kept so unbind can remove its
 * listener after clearing the fields. A repeated unbind throws.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.viewpager.NoScrollViewPager;

public class FootControlActivity_ViewBinding implements Unbinder {
    private FootControlActivity target;

    private View backButtonView;

    public FootControlActivity_ViewBinding(FootControlActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        // The back button has no field in the activity, so its view is held only in backButtonView
        // for unbind.
        View view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FootControlActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first is what makes a second unbind throw above.
        this.target = null;

        target.titleTextView = null;
        target.viewPager = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
