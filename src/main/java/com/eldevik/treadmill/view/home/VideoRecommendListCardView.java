/*
 * Shows a titled, non-scrolling vertical list of lessons. Tapping a lesson opens its detail screen
 * with its album info, and the "more" text opens the video filter screen. The adapter is built
 * once in initViews around the lessons field, and setLessons refreshes that same list in place, so
 * the adapter always sees the current data.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;
import com.eldevik.treadmill.databinding.LayoutVideoRecomendListCardViewBinding;
import com.eldevik.treadmill.ui.sport.running.videoRun.HomeLessonListAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendListCardView extends ConstraintLayout {
    public LayoutVideoRecomendListCardViewBinding binding;
    /**
     * Initialised at declaration so it already exists when the constructor's initViews hands it to
     * the adapter; it is only ever mutated, never reassigned.
     */
    public List<LessonsBean> lessons = new ArrayList<>();
    public HomeLessonListAdapter adapter;


    public VideoRecommendListCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_recomend_list_card_view, this, true);

        initViews();

    }

    public VideoRecommendListCardView(Context context) {
        this(context, null);
    }

    public VideoRecommendListCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void initViews() {
        binding.coursePlanListParent.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));

        // Uses the application context from AppHolder. As with the class grid, vertical scrolling
        // is turned off, so the list does not scroll on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppHolder.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.coursePlanRecyclerView.setLayoutManager(layoutManager);
        adapter = new HomeLessonListAdapter(lessons);
        adapter.setOnItemClickListener(this::onLessonClick);
        binding.coursePlanRecyclerView.setAdapter(adapter);

        binding.startAllCourseText.setOnClickListener(this::onMoreClick);
    }

    private void onLessonClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The position indexes lessons, which is the same list the adapter displays, so the
        // clicked row maps to its lesson.
        CoreUtils.launchVideoDetailWithAlbum(getContext(), lessons.get(position).id, this.lessons.get(position).album_info);
    }

    private void onMoreClick(View v) {
        CoreUtils.launchVideoFilter(getContext());
    }

    /**
     * Clearing and refilling keeps the adapter's list instance; an empty data list leaves the card
     * with no rows, and notifyDataSetChanged redraws all rows.
     */
    public void setLessons(List<LessonsBean> data) {
        lessons.clear();
        lessons.addAll(data);
        adapter.notifyDataSetChanged();
    }

    public void setTitleText(String data) {
        binding.coursePlanListTitle.setText(data);
    }
}
