/*
 * Binds each LessonsBean to an item_home_lesson row in a list that supports load-more paging: it
 * loads the poster with Glide, fills in the name, a combined level/duration/calorie line and the
 * participant count, and shows the album background only when the lesson has album info.
 */
package com.eldevik.treadmill.ui.sport.running.videoRun;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeLessonListAdapter extends BaseQuickAdapter<LessonsBean, BaseViewHolder> implements LoadMoreModule {

    public HomeLessonListAdapter(@Nullable List<LessonsBean> data) {
        super(R.layout.item_home_lesson, data);
    }

    @Override

    public void convert(@NotNull BaseViewHolder baseViewHolder, LessonsBean lessons) {
        // A null item leaves the recycled row with whatever the previous binding put there.
        if (lessons != null) {
            ImageUtils.loadWithGlide(AppHolder.getContext(),lessons.image_url, (ImageView) baseViewHolder.getView(R.id.lesson_poster));
            baseViewHolder.setText(R.id.lesson_name, lessons.name);
            // The three values are joined with " · ". For example, level "L2", duration 30 and
            // heat 200 give "L2 · 30分钟 · 200大卡".
            baseViewHolder.setText(R.id.lesson_level_duration_heat,
                            lessons.level + " · " + lessons.duration + "分钟 · " + lessons.heat + "大卡");
            baseViewHolder.setText(R.id.number_of_likes, String.valueOf(lessons.participant_count));
            // The album badge depends only on whether album_info is present, not on its contents.
            if (lessons.album_info == null) {
                baseViewHolder.setVisible(R.id.album_bg,false);
            } else {
                baseViewHolder.setVisible(R.id.album_bg,true);
            }
        }

    }

}
