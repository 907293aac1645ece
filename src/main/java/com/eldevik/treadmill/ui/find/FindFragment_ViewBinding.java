/*
 * Connects FindFragment's seven view fields to a source view tree and clears them again.
 * FindFragment calls ButterKnife.bind on every onCreateView, which creates a new instance each
 * time. It unbinds in onDestroyView, after which the fragment's null checks see the cleared
 * fields.
 */
package com.eldevik.treadmill.ui.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.ConflictSwipeRefreshLayout;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
  public FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.mFindFeedbackTextView = Utils.findRequiredViewAsType(source, R.id.find_feedback_text_view, "field 'mFindFeedbackTextView'", TextView.class);
    // category_layout resolves to a LinearLayout here. Each lookup fails at once, naming the
    // field, if the id is missing or its view has another type.
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", ConflictSwipeRefreshLayout.class);
    target.peopleNumberTextView = Utils.findRequiredViewAsType(source, R.id.people_number_text_view, "field 'peopleNumberTextView'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.networkButton = Utils.findRequiredViewAsType(source, R.id.get_status_button, "field 'networkButton'", TextView.class);
    target.networkErrorLayout = Utils.findRequiredViewAsType(source, R.id.network_error_layout, "field 'networkErrorLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Clearing target first makes unbind single-use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindFeedbackTextView = null;
    target.mCategoryLayout = null;
    target.swipeLayout = null;
    target.peopleNumberTextView = null;
    target.mBanner = null;
    target.networkButton = null;
    target.networkErrorLayout = null;
  }
}
