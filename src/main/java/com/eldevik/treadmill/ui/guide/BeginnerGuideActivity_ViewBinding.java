/*
 * Connects the guide activity's six view fields to the views in a given root, and disconnects them
 * again.
 */
package com.eldevik.treadmill.ui.guide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

/**
 * Binds the six view fields by id. unbind() clears them again.
 */
public class BeginnerGuideActivity_ViewBinding implements Unbinder {
  public BeginnerGuideActivity target;

  public BeginnerGuideActivity_ViewBinding(BeginnerGuideActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type; the quoted
    // field name is what the error message shows.
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'chatLayout'", LinearLayout.class);
    target.scanTreadmillLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'scanTreadmillLayout'", RelativeLayout.class);
    target.buttonTextView = Utils.findRequiredViewAsType(source, R.id.button_text_view, "field 'buttonTextView'", TextView.class);
    target.jumpTextView = Utils.findRequiredViewAsType(source, R.id.jump_text_view, "field 'jumpTextView'", TextView.class);
    target.jumpLayout = Utils.findRequiredViewAsType(source, R.id.jump_layout, "field 'jumpLayout'", RelativeLayout.class);
    target.linkTextView = Utils.findRequiredViewAsType(source, R.id.link_text_view, "field 'linkTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginnerGuideActivity target = this.target;
    // A second unbind() call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call finds null and reaches
    // the guard.
    this.target = null;

    target.chatLayout = null;
    target.scanTreadmillLayout = null;
    target.buttonTextView = null;
    target.jumpTextView = null;
    target.jumpLayout = null;
    target.linkTextView = null;
  }
}
