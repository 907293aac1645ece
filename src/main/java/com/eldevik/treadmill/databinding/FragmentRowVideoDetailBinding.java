/*
 * Gives typed access to the views of one inflated layout built around a CacheExoVideoView,
 * surrounded by text, image, RelativeLayout, RecyclerView and QMUI top-bar views.
 * FragmentRowVideoDetailBindingImpl resolves thirty-two views and passes them to the constructor
 * in one fixed order. The constructor stores twenty-three of them as public final fields, and
 * nothing here reassigns them. Each reference therefore stays the view found at inflation, or null
 * when the layout lacked that id. No binding expression writes to these views, so callers fill and
 * wire them themselves.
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
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentRowVideoDetailBinding extends ViewDataBinding {

    /**
     * Filled from the parameter named cacheIjkVideoView, which is slot 3 of the Impl's array.
     */
    public final CacheExoVideoView cacheVideoView;
    public final CircleImageView circleImageView;
    public final TextView coachName;
    public final QMUICollapsingTopBarLayout collapsingTopbarLayout;
    /**
     * The four RecyclerView fields get no adapter or layout manager here. A RecyclerView shows no
     * rows until callers attach both.
     */
    public final RecyclerView courseDecRecycler;
    public final TextView courseHeat;
    public final TextView courseMaxRate;
    public final TextView courseTime;
    public final TextView entryVideoCourseTextView;
    public final RelativeLayout findMoreLayout;
    public final ImageView ivVideoLessonBg;
    public final ImageView ivVideoPlayer;
    public final ImageView ivVoiceControl;
    public final TextView purchaseTextView;
    public final RecyclerView rvBodyPart;
    public final RecyclerView rvComment;
    public final TextView tag1;
    public final TextView tag2;
    public final QMUITopBar topBar;
    public final TextView tvLessonContent;
    public final TextView tvLessonNameLevel;
    public final TextView tvTrainingEquipment;
    public final RecyclerView videoLessonRecyclerView;

    /**
     * All thirty-two view parameters are positional and many share a type. Reordering them here or
     * in the Impl's super call compiles but binds, for example, tag1 to the view meant for tag2.
     */
    public FragmentRowVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView actionTitle, TextView actionTitle2,
                                         TextView actionTitle3, TextView actionTitle4,
                                         TextView actionTitle5, RelativeLayout actionTitleList,
                                         QMUIAppBarLayout appbar, CacheExoVideoView cacheIjkVideoView,
                                         CircleImageView circleImageView, TextView coachName,
                                         QMUICollapsingTopBarLayout collapsingTopbarLayout,
                                         RecyclerView courseDecRecycler, TextView courseHeat,
                                         TextView courseMaxRate, TextView courseTime,
                                         TextView entryVideoCourseTextView, RelativeLayout findMoreLayout,
                                         ImageView ivVideoLessonBg, ImageView ivVideoPlayer,
                                         ImageView ivVoiceControl, RelativeLayout lessonDetailLayout,
                                         NestedScrollView nestedScrollView, TextView purchaseTextView,
                                         RecyclerView rvBodyPart, RecyclerView rvComment, TextView tag1,
                                         TextView tag2, QMUITopBar topBar, TextView tvLessonContent,
                                         TextView tvLessonNameLevel, TextView tvTrainingEquipment,
                                         RecyclerView videoLessonRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheVideoView = cacheIjkVideoView;
        this.circleImageView = circleImageView;
        this.coachName = coachName;
        this.collapsingTopbarLayout = collapsingTopbarLayout;
        this.courseDecRecycler = courseDecRecycler;
        this.courseHeat = courseHeat;
        this.courseMaxRate = courseMaxRate;
        this.courseTime = courseTime;
        this.entryVideoCourseTextView = entryVideoCourseTextView;
        this.findMoreLayout = findMoreLayout;
        this.ivVideoLessonBg = ivVideoLessonBg;
        this.ivVideoPlayer = ivVideoPlayer;
        this.ivVoiceControl = ivVoiceControl;
        this.purchaseTextView = purchaseTextView;
        this.rvBodyPart = rvBodyPart;
        this.rvComment = rvComment;
        // tag1 and tag2 come from slots 16 and 17 of the Impl's array.
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.topBar = topBar;
        this.tvLessonContent = tvLessonContent;
        this.tvLessonNameLevel = tvLessonNameLevel;
        this.tvTrainingEquipment = tvTrainingEquipment;
        this.videoLessonRecyclerView = videoLessonRecyclerView;
    }
}
