/*
 * Binds MedalActivity's five view fields from the source view by id, with ButterKnife's
 * findRequiredViewAsType raising an error when a view is missing or has the wrong type. unbind
 * nulls every field so the views can be released, and it may be called only once.
 */
package com.eldevik.treadmill.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.ViewPagerIndicate;

public class MedalActivity_ViewBinding implements Unbinder {
    public MedalActivity target;

    public MedalActivity_ViewBinding(MedalActivity target, View source) {
        this.target = target;

        target.badgeContentTextView = Utils.findRequiredViewAsType(source, R.id.badge_content_textView, "field 'badgeContentTextView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.medalLayout = Utils.findRequiredViewAsType(source, R.id.medal_layout, "field 'medalLayout'", LinearLayout.class);
        target.mIndicate = Utils.findRequiredViewAsType(source, R.id.mIndicate, "field 'mIndicate'", ViewPagerIndicate.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        MedalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a second unbind hits the guard above and
        // throws.
        this.target = null;

        target.badgeContentTextView = null;
        target.mViewPager = null;
        target.medalLayout = null;
        target.mIndicate = null;
        target.back = null;
    }
}
