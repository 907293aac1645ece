/*
 * Exposes fifteen views of one layout as final fields, among them three QMUIRoundButtons, an
 * EditText, a RecyclerView and five TextViews. The implementation collects the views and passes
 * sixteen of them in a fixed parameter order. The constructor stores all of them except the
 * ConstraintLayout passed as topBar, which it accepts without a field. Every field is set once and
 * never changes.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentFeedBackDetailBinding extends ViewDataBinding {
  public final QMUILinearLayout replyCardLayout;

  public final ImageView backButton;

  public final QMUIRoundButton sendButton;

  public final ConstraintLayout inputLayout;

  public final EditText commentEditText;

  public final QMUIConstraintLayout messageCardLayout;

  public final RelativeLayout parentLayout;

  public final RecyclerView commentRecyclerView;

  public final TextView timeText;

  public final QMUIRoundButton completeButton;

  public final QMUIRoundButton remindButton;

  public final TextView subjectText;

  public final TextView titleText;

  public final TextView statusText;

  public final TextView topTitleText;

  /**
   * Parameter names differ from field names, so trace a view by its parameter position rather than
   * by name.
   */
  public FragmentFeedBackDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btComplete, QMUIRoundButton btRemind,
      QMUIRoundButton btSendComment, EditText editComment, ImageView ivBack,
      QMUILinearLayout layoutEdit, ConstraintLayout layoutEditContent,
      QMUIConstraintLayout layoutMegDetail, RelativeLayout parent, RecyclerView rvFeedBackComment,
      ConstraintLayout topBar, TextView tvMsgContent, TextView tvMsgData, TextView tvMsgTitle,
      TextView tvTopBarStatus, TextView tvTopBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // completeButton, remindButton and sendButton are all QMUIRoundButton, so only the
    // argument order tells them apart.
    this.completeButton = btComplete;
    this.remindButton = btRemind;
    this.sendButton = btSendComment;
    this.commentEditText = editComment;
    this.backButton = ivBack;
    // layoutEdit becomes replyCardLayout, and layoutEditContent becomes inputLayout.
    this.replyCardLayout = layoutEdit;
    this.inputLayout = layoutEditContent;
    this.messageCardLayout = layoutMegDetail;
    this.parentLayout = parent;
    this.commentRecyclerView = rvFeedBackComment;
    // tvMsgContent fills subjectText, while tvMsgTitle below fills titleText.
    this.subjectText = tvMsgContent;
    // timeText is filled from tvMsgData.
    this.timeText = tvMsgData;
    this.titleText = tvMsgTitle;
    // The two top-bar TextViews become statusText and topTitleText, while the topBar parameter
    // itself gets no field.
    this.statusText = tvTopBarStatus;
    this.topTitleText = tvTopBarTitle;
  }
}
