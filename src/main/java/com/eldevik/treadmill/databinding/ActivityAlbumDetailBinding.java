/*
 * Holds final references to views of a layout with a collapsing top bar, a cached video view,
 * subscribe buttons and two recycler views, all handed in by a subclass constructor.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.ui.video.detail.UserGroupView;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityAlbumDetailBinding extends ViewDataBinding {

  public final QMUIRoundButton btCancelSubscribe;

  public final QMUIRoundButton btSubscribe;

  /**
   * Set from the cacheIjkVideoView parameter.
   */
  public final CacheExoVideoView cacheVideoView;

  public final QMUICollapsingTopBarLayout collapsingTopbarLayout;

  public final QMUIRadiusImageView2 ivCoachPhoto;

  /**
   * Set from the ivVideoLessonBg parameter.
   */
  public final ImageView ivCover;

  public final ImageView ivVideoPlayer;

  public final ImageView ivVoiceControl;

  public final RelativeLayout layoutAlbumSpecial;

  public final UserGroupView layoutUserGroup;

  public final RecyclerView rvAlbumContent;

  public final RecyclerView rvAlbumSpecial;

  public final TextView tag1;

  public final QMUITopBar topBar;

  public final TextView tvAlbumLength;

  public final TextView tvAlbumTitle;

  public final TextView tvCoachName;

  public final TextView tvLessonContent;

  /**
   * Takes twenty-five views in a fixed order that the subclass's super call must match by
   * position. Adding, removing or reordering a parameter means changing the argument list in the
   * subclass too, or views land in the wrong fields or fail their casts.
   */
  public ActivityAlbumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle3, TextView actionTitle5, QMUIAppBarLayout appbar,
      QMUIRoundButton btCancelSubscribe, QMUIRoundButton btSubscribe,
      CacheExoVideoView cacheIjkVideoView, QMUICollapsingTopBarLayout collapsingTopbarLayout,
      QMUIRadiusImageView2 ivCoachPhoto, ImageView ivVideoLessonBg, ImageView ivVideoPlayer,
      ImageView ivVoiceControl, RelativeLayout layoutAlbumSpecial, UserGroupView layoutUserGroup,
      RelativeLayout lessonDetailLayout, NestedScrollView nestedScrollView,
      RecyclerView rvAlbumContent, RecyclerView rvAlbumSpecial, TextView tag1, TextView tag2,
      QMUITopBar topBar, TextView tvAlbumLength, TextView tvAlbumTitle, TextView tvCoachName,
      TextView tvLessonContent, TextView tvLessonNameLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancelSubscribe = btCancelSubscribe;
    this.btSubscribe = btSubscribe;
    this.cacheVideoView = cacheIjkVideoView;
    this.collapsingTopbarLayout = collapsingTopbarLayout;
    this.ivCoachPhoto = ivCoachPhoto;
    this.ivCover = ivVideoLessonBg;
    this.ivVideoPlayer = ivVideoPlayer;
    this.ivVoiceControl = ivVoiceControl;
    this.layoutAlbumSpecial = layoutAlbumSpecial;
    this.layoutUserGroup = layoutUserGroup;
    this.rvAlbumContent = rvAlbumContent;
    this.rvAlbumSpecial = rvAlbumSpecial;
    this.tag1 = tag1;
    this.topBar = topBar;
    this.tvAlbumLength = tvAlbumLength;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvCoachName = tvCoachName;
    this.tvLessonContent = tvLessonContent;
  }
}
