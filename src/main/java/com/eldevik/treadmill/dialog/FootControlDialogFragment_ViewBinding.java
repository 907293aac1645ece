/*
 * Binds FootControlDialogFragment's text view, checkbox and hint layout, and sends clicks on the
 * confirm and cancel views to onViewClicked, which tells the two apart by view id.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class FootControlDialogFragment_ViewBinding implements Unbinder {
  public FootControlDialogFragment target;

  public View view;

  public View view2;

  public FootControlDialogFragment_ViewBinding(final FootControlDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.footControlHintLayout = Utils.findRequiredViewAsType(source, R.id.footControlHintLayout, "field 'footControlHintLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirmView, "method 'onViewClicked'");
    // Kept so unbind can detach this listener.
    this.view = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, which stops a double tap from firing confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelView, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FootControlDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
    target.checkbox = null;
    target.footControlHintLayout = null;

    // Removing the listeners stops views that outlive the binding from calling into the fragment.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
