/*
 * Fills LabActivity's annotated view fields from its inflated layout by id and type, and clears
 * them again on unbind. Any id missing from the layout throws at bind time.
 */
package com.eldevik.treadmill.activity.lab;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.ViewPagerProgressView;

public class LabActivity_ViewBinding implements Unbinder {
  public LabActivity target;

  public LabActivity_ViewBinding(LabActivity target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_pager_progress_view, "field 'progressView'", ViewPagerProgressView.class);
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.more_textview, "field 'moreTextView'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_linear_layout, "field 'rootLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_imageview, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.progressView = null;
    target.moreTextView = null;
    target.rootLayout = null;
    target.viewPager = null;
    target.back = null;
  }
}
