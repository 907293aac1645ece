/*
 * Binds the feedback activity's view fields to views found under a root view, and releases them
 * again. The constructor keeps the target and assigns each field in turn. unbind reads that same
 * target, clears it, then nulls every field, so it works only once per binding object.
 */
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

public class TreadmillFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity. It becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  public TreadmillFeedbackActivity target;

  /**
   * Each field is looked up in source by its id, with the quoted field name passed along. Note
   * that the radioGroup field uses the lowercase id R.id.radioGroup.
   */
  public TreadmillFeedbackActivity_ViewBinding(TreadmillFeedbackActivity target, View source) {
    this.target = target;

    // A view that is missing from source, or is of another class, makes the lookup throw. The
    // quoted text names the field in that error, so each string must match its field.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.treadmillTypeEditText = Utils.findRequiredViewAsType(source, R.id.treadmill_ed, "field 'treadmillTypeEditText'", EditText.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton_2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton_3, "field 'radioButton3'", RadioButton.class);
    target.channelEditText = Utils.findRequiredViewAsType(source, R.id.channel_ed, "field 'channelEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEditText'", EditText.class);
    target.commitLayout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commitLayout'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.question2TextView = Utils.findRequiredViewAsType(source, R.id.question_2_textView, "field 'question2TextView'", TextView.class);
    target.question2EditLayout = Utils.findRequiredViewAsType(source, R.id.question_2_ed_layout, "field 'question2EditLayout'", LinearLayout.class);
    target.finishImageView = Utils.findRequiredViewAsType(source, R.id.finish_imagView, "field 'finishImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreadmillFeedbackActivity target = this.target;
    // A second call lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments. A field added there must also be nulled
    // here, or the activity keeps a reference to the old view.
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
