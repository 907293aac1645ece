/*
 * Holds typed handles to the elliptical video course detail screen: the video player, coach
 * details, course stats, tags, several recycler lists and the top bar. Each field is final and set
 * once in the constructor, often from a parameter with another name, such as circleImageView into
 * coachImage or rvComment into commentRecycler. A subclass supplies all thirty-two views by
 * position, so parameter order decides which view ends up in which field.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentEllipticalVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView coachImage;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final QMUICollapsingTopBarLayout collapsingTopBarLayout;

  @NonNull
  public final RecyclerView courseDecRecycler;

  @NonNull
  public final TextView courseHeat;

  @NonNull
  public final TextView courseMaxRate;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView entryVideoCourseText;

  @NonNull
  public final RelativeLayout findMoreLayout;

  @NonNull
  public final ImageView videoLessonBackground;

  @NonNull
  public final ImageView videoPlayerImage;

  @NonNull
  public final ImageView voiceControlImage;

  @NonNull
  public final TextView purchaseTextView;

  @NonNull
  public final RecyclerView bodyPartRecycler;

  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final QMUITopBar topBar;

  @NonNull
  public final TextView lessonContentText;

  @NonNull
  public final TextView lessonNameLevelText;

  @NonNull
  public final TextView trainingEquipmentText;

  @NonNull
  public final RecyclerView videoLessonRecycler;

  /**
   * Parameters run in alphabetical order of their names, not in field order. Any new parameter's
   * position must match the subclass's super call, which passes casts of bindings slots in this
   * exact sequence.
   */
  public FragmentEllipticalVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionTitle, TextView actionTitle2, TextView actionTitle3,
      TextView actionTitle4, TextView actionTitle5, RelativeLayout actionTitleList,
      QMUIAppBarLayout appbar, CacheExoVideoView cacheIjkVideoView,
      CircleImageView circleImageView, TextView coachName,
      QMUICollapsingTopBarLayout collapsingTopbarLayout, RecyclerView courseDecRecycler,
      TextView courseHeat, TextView courseMaxRate, TextView courseTime,
      TextView entryVideoCourseTextView, RelativeLayout findMoreLayout, ImageView ivVideoLessonBg,
      ImageView ivVideoPlayer, ImageView ivVoiceControl, RelativeLayout lessonDetailLayout,
      NestedScrollView nestedScrollView, TextView purchaseTextView, RecyclerView rvBodyPart,
      RecyclerView rvComment, TextView tag1, TextView tag2, QMUITopBar topBar,
      TextView tvLessonContent, TextView tvLessonNameLevel, TextView tvTrainingEquipment,
      RecyclerView videoLessonRecyclerView) {
    // The view fields are set after this call returns, so they are still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    // videoView is declared below the constructor but can be assigned here, because declaration
    // order does not matter for assignment in a constructor. As a final field, it must be set
    // exactly once.
    this.videoView = cacheIjkVideoView;
    this.coachImage = circleImageView;
    this.coachName = coachName;
    this.collapsingTopBarLayout = collapsingTopbarLayout;
    this.courseDecRecycler = courseDecRecycler;
    this.courseHeat = courseHeat;
    this.courseMaxRate = courseMaxRate;
    this.courseTime = courseTime;
    this.entryVideoCourseText = entryVideoCourseTextView;
    this.findMoreLayout = findMoreLayout;
    this.videoLessonBackground = ivVideoLessonBg;
    this.videoPlayerImage = ivVideoPlayer;
    this.voiceControlImage = ivVoiceControl;
    this.purchaseTextView = purchaseTextView;
    this.bodyPartRecycler = rvBodyPart;
    this.commentRecycler = rvComment;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.topBar = topBar;
    this.lessonContentText = tvLessonContent;
    this.lessonNameLevelText = tvLessonNameLevel;
    this.trainingEquipmentText = tvTrainingEquipment;
    this.videoLessonRecycler = videoLessonRecyclerView;
  }

  /**
   * Receives the cacheIjkVideoView parameter, which the subclass fills from bindings[3].
   */
  @NonNull
  public final CacheExoVideoView videoView;
}
