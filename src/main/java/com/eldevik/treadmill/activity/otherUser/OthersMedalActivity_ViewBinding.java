/*
 * Binds the medal count text, medal grid and layout root of OthersMedalActivity by id through
 * Utils.findRequiredViewAsType. On unbind it clears the target and all three fields, and a second
 * unbind throws IllegalStateException.
 */
package com.eldevik.treadmill.activity.otherUser;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

public class OthersMedalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what the guard in unbind checks for.
   */
  public OthersMedalActivity target;

  public OthersMedalActivity_ViewBinding(OthersMedalActivity target, View source) {
    this.target = target;

    target.mMedalCountTextView = Utils.findRequiredViewAsType(source, R.id.tv_medalTotalcount, "field 'mMedalCountTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_medalList, "field 'mRecyclerView'", RecyclerView.class);
    target.mOtherUserMedalLayout = Utils.findRequiredViewAsType(source, R.id.rl_othersMedal, "field 'mOtherUserMedalLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OthersMedalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedalCountTextView = null;
    target.mRecyclerView = null;
    target.mOtherUserMedalLayout = null;
  }
}
