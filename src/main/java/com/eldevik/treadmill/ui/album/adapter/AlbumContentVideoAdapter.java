/*
 * Binds each album lesson to one row of a list: the lesson name, a formatted summary of level,
 * duration and heat, and three badge icons. The icons are a completion badge, a lock-or-state pair
 * and a new badge, set from the album flags and the lesson status. The base adapter calls convert
 * for each row it binds, with the list passed to the constructor.
 */
package com.eldevik.treadmill.ui.album.adapter;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.album.AlbumLesson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumContentVideoAdapter extends BaseQuickAdapter<AlbumLesson, BaseViewHolder> {

    public AlbumContentVideoAdapter(List<AlbumLesson> albumLessonList) {
        super(R.layout.item_album_content_video, albumLessonList);
    }

    @Override
    public void convert(BaseViewHolder holder, AlbumLesson albumLesson) {
        holder.setText(R.id.tv_name, albumLesson.name);
        String format = AppHolder.getContext().getResources().getString(R.string.album_content_abstract);
        // Level is passed unchanged, while duration and heat go through String.valueOf first, so
        // the resource format gets the three values in that order.
        String abstractText = String.format(format, albumLesson.level, String.valueOf(albumLesson.duration), String.valueOf(albumLesson.heat));
        holder.setText(R.id.tv_abstract, abstractText);

        //完结标记
        if (albumLesson.album_info.is_completed == 0) {
            // Any non-zero is_completed shows the badge; both album flags are read through
            // album_info, so a lesson without it throws a NullPointerException here.
            holder.setVisible(R.id.iv_complete, false);
        } else {
            holder.setVisible(R.id.iv_complete, true);
        }

        //状态标记
        if (albumLesson.status == 0) { //锁定
            // Status 0 means locked: the lock shows and the state icon hides; any other status
            // swaps them, so exactly one of the two is visible.
            holder.setVisible(R.id.iv_state, false);
            holder.setVisible(R.id.iv_lock, true);
        } else {
            holder.setVisible(R.id.iv_state, true);
            holder.setVisible(R.id.iv_lock, false);
        }

        //最新标记
        if (albumLesson.album_info.is_new == 0) {
            holder.setVisible(R.id.iv_new, false);
        } else {
            holder.setVisible(R.id.iv_new, true);
        }
    }
}
