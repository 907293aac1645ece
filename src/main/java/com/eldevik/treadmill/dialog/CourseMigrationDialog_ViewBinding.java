/*
 * Looks up the progress view and root layout under a given source view by id, assigns them to a
 * CourseMigrationDialog, and sets both fields back to null on unbind.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.view.progress.LoadingProgressView;

public class CourseMigrationDialog_ViewBinding implements Unbinder {
  public CourseMigrationDialog target;

  public CourseMigrationDialog_ViewBinding(CourseMigrationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout lacking either view fails at bind time rather than on first use.
    target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loadingProgressView, "field 'loadingProgressView'", LoadingProgressView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseMigrationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingProgressView = null;
    target.rootLayout = null;
  }
}
