/*
 * Shows a scrolling list of lessons under a collapsing top bar. onCreate inflates the data-bound
 * layout and makes the status bar translucent in dark mode, then initViews wires up the list, the
 * back button and the scrim listener. Tapping a row opens that lesson's video detail, using the id
 * and album info read from the activity's own lessons list. As the header collapses or expands,
 * the scrim listener swaps the title text and the collapsed title colour.
 */
package com.eldevik.treadmill.ui.video;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;
import com.eldevik.treadmill.databinding.ActivityVideoClassBinding;
import com.eldevik.treadmill.ui.sport.running.videoRun.HomeLessonListAdapter;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VideoClassActivity extends AppCompatActivity {
    private List<LessonsBean> lessons = new ArrayList<>();
    private ActivityVideoClassBinding binding;
    private HomeLessonListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_class);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // This must run after the binding is set, since every step in initViews reads views from
        // the binding.
        initViews();
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter = new HomeLessonListAdapter(lessons);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both the lesson id and its album info are looked up by the clicked position in
                // the activity's lessons list, not taken from the adapter passed to the callback.
                CoreUtils.launchVideoDetailWithAlbum(view.getContext(), lessons.get(position).id, lessons.get(position).album_info);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.topBar.addLeftImageButton(R.drawable.icon_back_gray, R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image button only finishes this activity, which returns the user to
                // whatever launched it.
                finish();
            }
        });
        binding.collapsingTopbarLayout.setScrimUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // A scrim value above 130 shows the title and turns the collapsed title grey. A
                // value of 130 or below clears both titles and keeps the collapsed title white, so
                // 131 shows the title and 130 hides it.
                if ((Integer) animation.getAnimatedValue() > 130) {
                    binding.topBar.setTitle("title").setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.white));
                    binding.collapsingTopbarLayout.setTitle("title");
                    binding.collapsingTopbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.content_gray_color));
                } else {
                    binding.topBar.setTitle("").setTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.white));
                    binding.collapsingTopbarLayout.setTitle("");
                    binding.collapsingTopbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(AppHolder.getContext(), R.color.white));
                }
            }
        });
    }
}
