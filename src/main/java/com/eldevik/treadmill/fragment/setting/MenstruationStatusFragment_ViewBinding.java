/*
 * Connects a MenstruationStatusFragment to its inflated layout. The constructor looks up four
 * image views and stores them in the fragment's fields. It then finds four clickable views and
 * routes each one's clicks to the fragment's single onViewClicked(View), which receives the view
 * that was tapped. The clickable views are kept in this object's own fields so unbind can detach
 * their listeners later. unbind clears the fragment's fields and those listeners, and a second
 * call throws.
 */
package com.eldevik.treadmill.fragment.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class MenstruationStatusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public MenstruationStatusFragment target;

  public View inMenstruationView;

  public View notComeView;

  public View pregnantView;

  public View buttonConfirmView;

  /**
   * Each lookup throws if the id is missing from source. The typed lookups also throw if the view
   * is of another class. The quoted text names the field or method for that error message.
   */
  public MenstruationStatusFragment_ViewBinding(final MenstruationStatusFragment target,
      View source) {
    this.target = target;

    View view;
    target.inMenstruationImageView = Utils.findRequiredViewAsType(source, R.id.menstruation_image_view, "field 'inMenstruationImageView'", ImageView.class);
    target.notComeImageView = Utils.findRequiredViewAsType(source, R.id.not_come_menstruation_image_view, "field 'notComeImageView'", ImageView.class);
    target.pregnantImageView = Utils.findRequiredViewAsType(source, R.id.pregnant_image_view, "field 'pregnantImageView'", ImageView.class);
    target.noMenstruationImageView = Utils.findRequiredViewAsType(source, R.id.no_menstruation_image_view, "field 'noMenstruationImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.in_menstruation, "method 'onViewClicked'");
    inMenstruationView = view;
    // All four clicks go to the same handler, so onViewClicked must tell them apart by the view it
    // is passed, for example by its id. DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_come, "method 'onViewClicked'");
    notComeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pregnant, "method 'onViewClicked'");
    pregnantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onViewClicked'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenstruationStatusFragment target = this.target;
    // Guards against a second unbind, which would otherwise find these fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inMenstruationImageView = null;
    target.notComeImageView = null;
    target.pregnantImageView = null;
    target.noMenstruationImageView = null;

    // Each listener is removed before its field is cleared, so the views no longer hold the
    // anonymous listeners that reference target.
    inMenstruationView.setOnClickListener(null);
    inMenstruationView = null;
    notComeView.setOnClickListener(null);
    notComeView = null;
    pregnantView.setOnClickListener(null);
    pregnantView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
