/*
 * Holds final references to the views of a video recommendation card, filled once by the
 * constructor that LayoutVideoRecomendCardViewBindingImpl calls with its mapped views. Thirteen
 * views are passed in and ten are stored: ivVideoRecommendTitle, noRecommenIcon and
 * noRecommenTitle are accepted but kept in no field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public abstract class LayoutVideoRecomendCardViewBinding extends ViewDataBinding {
  public final QMUIRoundButton noPlanStartButton;

  public final QMUIRoundButton quickStartButton;

  public final QMUIConstraintLayout recommendCardLayout;

  public final ImageView voiceControlIcon;

  public final QMUIRoundLinearLayout albumTagLayout;

  public final CacheExoVideoView recommendPlayer;

  public final TextView recommendDescText;

  public final TextView recommendNameText;

  public final QMUIConstraintLayout noRecommendCardParent;

  public final QMUIConstraintLayout recommendCardParent;

  /**
   * Views bind by position only. The three QMUIConstraintLayout arguments share a type, as do the
   * two round buttons, so swapping them in the Impl's casts would still compile and would bind the
   * wrong view.
   */
  public LayoutVideoRecomendCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btNoPlanStart, QMUIRoundButton btQuickStart,
      QMUIConstraintLayout constVideoRecommend, ImageView ivVideoRecommendTitle,
      ImageView ivVoiceControl, QMUIRoundLinearLayout layoutAlbumTag, ImageView noRecommenIcon,
      TextView noRecommenTitle, CacheExoVideoView playerVideoRecommend,
      TextView tvVideoRecommendVideoDesc, TextView tvVideoRecommendVideoName,
      QMUIConstraintLayout videoNoRecommendCardParent,
      QMUIConstraintLayout videoRecommendCardParent) {
    // The count of observed fields goes to ViewDataBinding unchanged; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.noPlanStartButton = btNoPlanStart;
    this.quickStartButton = btQuickStart;
    this.recommendCardLayout = constVideoRecommend;
    this.voiceControlIcon = ivVoiceControl;
    this.albumTagLayout = layoutAlbumTag;
    this.recommendPlayer = playerVideoRecommend;
    this.recommendDescText = tvVideoRecommendVideoDesc;
    this.recommendNameText = tvVideoRecommendVideoName;
    this.noRecommendCardParent = videoNoRecommendCardParent;
    this.recommendCardParent = videoRecommendCardParent;
  }
}
