/*
 * Gives typed access to the views of the treadmill video detail screen: a cached video player,
 * course stats and tags, coach and user comment rows, album and download areas, and several
 * recycler lists. Each field is final and assigned exactly once in the constructor from the
 * argument passed at its position. A subclass supplies the arguments in a fixed order, and several
 * are stored under names that differ from the parameter names.
 */
package com.eldevik.treadmill.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentTreadmillVideoDetailBinding extends ViewDataBinding {

    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btAlbumDetail;
    /**
     * Receives the cacheIjkVideoView argument; its type is the project's CacheExoVideoView.
     */
    public final com.eldevik.treadmill.exoplayer.player.CacheExoVideoView cacheVideoView;
    /**
     * Filled from circleImageView, a QMUIRadiusImageView2, which is a different class from the two
     * CircleImageView header images below.
     */
    public final com.qmuiteam.qmui.widget.QMUIRadiusImageView2 circleImage;
    public final android.widget.TextView coachName;
    /**
     * Filled from the collapsingTopbarLayout argument.
     */
    public final com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout collapsingTopbar;
    public final android.widget.TextView comment1;
    public final android.widget.TextView comment2;
    public final android.widget.RelativeLayout comment2Layout;
    public final androidx.recyclerview.widget.RecyclerView courseDecRecycler;
    public final android.widget.TextView courseHeat;
    public final android.widget.TextView courseMaxSpeed;
    public final android.widget.TextView courseTime;
    public final android.widget.TextView downloadTextView;
    public final android.widget.TextView entryVideoCourseTextView;
    public final android.widget.RelativeLayout findMoreLayout;
    /**
     * headerImage1 and headerImage2 pair with userName1/userTime1 and userName2/userTime2 by their
     * trailing number only; nothing in this class links them.
     */
    public final de.hdodenhof.circleimageview.CircleImageView headerImage1;
    public final de.hdodenhof.circleimageview.CircleImageView headerImage2;
    /**
     * lessonBgImage, videoPlayerImage and voiceControlImage take ivVideoLessonBg, ivVideoPlayer
     * and ivVoiceControl respectively.
     */
    public final android.widget.ImageView lessonBgImage;
    public final android.widget.ImageView videoPlayerImage;
    public final android.widget.ImageView voiceControlImage;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAlbum;
    public final com.eldevik.treadmill.ui.video.detail.UserGroupView layoutUserGroup;
    public final android.widget.TextView purchaseTextView;
    /**
     * Filled from the rvBodyPart argument.
     */
    public final androidx.recyclerview.widget.RecyclerView bodyPartRecycler;
    public final android.widget.TextView tag1;
    public final android.widget.TextView tag2;
    public final com.qmuiteam.qmui.widget.QMUITopBar topBar;
    /**
     * albumTitle through userTime2 take the tv-named arguments with the same words, such as
     * tvAlbumTitle into albumTitle and tvUserTime2 into userTime2.
     */
    public final android.widget.TextView albumTitle;
    public final android.widget.TextView lessonContent;
    public final android.widget.TextView lessonNameLevel;
    public final android.widget.TextView trainingEquipment;
    public final android.widget.TextView userName1;
    public final android.widget.TextView userName2;
    public final android.widget.TextView userTime1;
    public final android.widget.TextView userTime2;
    public final androidx.constraintlayout.widget.ConstraintLayout videoDownloadLayout;
    /**
     * Filled from the videoLessonRecyclerView argument.
     */
    public final androidx.recyclerview.widget.RecyclerView videoLessonRecycler;

    /**
     * Parameters are positional and many share the type android.widget.TextView, so swapping two
     * of them compiles and silently wires a field to the wrong view; callers must keep this exact
     * order.
     */
    public FragmentTreadmillVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView actionTitle, android.widget.TextView actionTitle2,
        android.widget.TextView actionTitle3, android.widget.TextView actionTitle4, android.widget.TextView actionTitle5,
        android.widget.RelativeLayout actionTitleList, com.qmuiteam.qmui.widget.QMUIAppBarLayout appbar,
        com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton btAlbumDetail,
        com.eldevik.treadmill.exoplayer.player.CacheExoVideoView cacheIjkVideoView,
        com.qmuiteam.qmui.widget.QMUIRadiusImageView2 circleImageView, android.widget.TextView coachName,
        com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout collapsingTopbarLayout,
        android.widget.TextView comment1, android.widget.TextView comment2,
        android.widget.RelativeLayout comment2Layout, androidx.recyclerview.widget.RecyclerView courseDecRecycler,
        android.widget.TextView courseHeat, android.widget.TextView courseMaxSpeed,
        android.widget.TextView courseTime, android.widget.ProgressBar downloadProgressIndicator,
        android.widget.TextView downloadTextView, android.widget.TextView entryVideoCourseTextView,
        android.widget.RelativeLayout findMoreLayout, de.hdodenhof.circleimageview.CircleImageView headerImage1,
        de.hdodenhof.circleimageview.CircleImageView headerImage2, android.widget.ImageView ivVideoLessonBg,
        android.widget.ImageView ivVideoPlayer, android.widget.ImageView ivVoiceControl,
        androidx.constraintlayout.widget.ConstraintLayout layoutAlbum,
        com.eldevik.treadmill.ui.video.detail.UserGroupView layoutUserGroup,
        android.widget.RelativeLayout lessonDetailLayout,
        androidx.core.widget.NestedScrollView nestedScrollView, android.widget.TextView purchaseTextView,
        androidx.recyclerview.widget.RecyclerView rvBodyPart, android.widget.TextView tag1,
        android.widget.TextView tag2, com.qmuiteam.qmui.widget.QMUITopBar topBar,
        android.widget.TextView tvAlbumTitle, android.widget.TextView tvLessonContent,
        android.widget.TextView tvLessonNameLevel, android.widget.TextView tvTrainingEquipment,
        android.widget.TextView tvUserName1, android.widget.TextView tvUserName2, android.widget.TextView tvUserTime1,
        android.widget.TextView tvUserTime2, android.widget.RelativeLayout userLayout1,
        androidx.constraintlayout.widget.ConstraintLayout videoDownloadLayout,
        androidx.recyclerview.widget.RecyclerView videoLessonRecyclerView) {
        // The superclass receives only the component, root and local field count; every view
        // reference is held in this class.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAlbumDetail = btAlbumDetail;
        this.cacheVideoView = cacheIjkVideoView;
        this.circleImage = circleImageView;
        this.coachName = coachName;
        this.collapsingTopbar = collapsingTopbarLayout;
        this.comment1 = comment1;
        this.comment2 = comment2;
        this.comment2Layout = comment2Layout;
        this.courseDecRecycler = courseDecRecycler;
        this.courseHeat = courseHeat;
        this.courseMaxSpeed = courseMaxSpeed;
        this.courseTime = courseTime;
        this.downloadTextView = downloadTextView;
        this.entryVideoCourseTextView = entryVideoCourseTextView;
        this.findMoreLayout = findMoreLayout;
        this.headerImage1 = headerImage1;
        this.headerImage2 = headerImage2;
        // The field name is not the parameter name: the image views are stored from their iv-named
        // arguments.
        this.lessonBgImage = ivVideoLessonBg;
        this.videoPlayerImage = ivVideoPlayer;
        this.voiceControlImage = ivVoiceControl;
        this.layoutAlbum = layoutAlbum;
        this.layoutUserGroup = layoutUserGroup;
        this.purchaseTextView = purchaseTextView;
        this.bodyPartRecycler = rvBodyPart;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.topBar = topBar;
        // From here the tv-named arguments are stored under field names without that part.
        this.albumTitle = tvAlbumTitle;
        this.lessonContent = tvLessonContent;
        this.lessonNameLevel = tvLessonNameLevel;
        this.trainingEquipment = tvTrainingEquipment;
        this.userName1 = tvUserName1;
        this.userName2 = tvUserName2;
        this.userTime1 = tvUserTime1;
        this.userTime2 = tvUserTime2;
        this.videoDownloadLayout = videoDownloadLayout;
        // This is the last assignment; the constructor only stores references and does no further
        // setup on the views.
        this.videoLessonRecycler = videoLessonRecyclerView;
    }

}
