/*
 * Binds the title text view and fragment container of MenstruationSettingActivity, and connects
 * the back view to onViewClicked through ButterKnife's debouncing click listener. unbind clears
 * the fields and removes the listener, and it may be called only once.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class MenstruationSettingActivity_ViewBinding implements Unbinder {
    public MenstruationSettingActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    public View clickableView;

    public MenstruationSettingActivity_ViewBinding(final MenstruationSettingActivity target, View source) {
        this.target = target;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);

        clickableView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so one tap calls onViewClicked once.
        clickableView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MenstruationSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws instead of touching the views again.
        this.target = null;

        target.titleTextView = null;
        target.container = null;

        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
