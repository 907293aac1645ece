package com.eldevik.treadmill.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldevik.treadmill.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views of TreadmillFeedbackActivity into its fields and clears them again in unbind.
 */
public class TreadmillFeedbackActivity_ViewBinding implements Unbinder {
  public TreadmillFeedbackActivity target;

  /**
   * Each field is looked up in source by its id, with the quoted field name passed along. Note
   * that the radioGroup field uses the lowercase id R.id.radiogroup.
   */
  public TreadmillFeedbackActivity_ViewBinding(TreadmillFeedbackActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.c(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.treadmillTypeEditText = Utils.c(source, R.id.treadmillTypeEditText, "field 'treadmillTypeEditText'", EditText.class);
    target.radioButton1 = Utils.c(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.c(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.c(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.channelEditText = Utils.c(source, R.id.channelEditText, "field 'channelEditText'", EditText.class);
    target.phoneEditText = Utils.c(source, R.id.phoneEditText, "field 'phoneEditText'", EditText.class);
    target.commitLayout = Utils.c(source, R.id.commitLayout, "field 'commitLayout'", RelativeLayout.class);
    target.radioGroup = Utils.c(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.question2TextView = Utils.c(source, R.id.question2TextView, "field 'question2TextView'", TextView.class);
    target.question2EditLayout = Utils.c(source, R.id.question2EditLayout, "field 'question2EditLayout'", LinearLayout.class);
    target.finishImageView = Utils.c(source, R.id.finishImageView, "field 'finishImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreadmillFeedbackActivity target = this.target;
    // unbind works only once per binding; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling every field drops the view references, so the activity no longer holds its views
    // after unbinding.
    target.rootLayout = null;
    target.treadmillTypeEditText = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.channelEditText = null;
    target.phoneEditText = null;
    target.commitLayout = null;
    target.radioGroup = null;
    target.question2TextView = null;
    target.question2EditLayout = null;
    target.finishImageView = null;
  }
}
