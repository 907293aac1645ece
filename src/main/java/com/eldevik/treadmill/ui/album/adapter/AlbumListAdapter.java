/*
 * Binds album entries to list rows: cover image, a new badge, the title and a line showing the
 * level range and lesson count. Implementing LoadMoreModule lets the base adapter attach its
 * load-more footer for paged lists.
 */
package com.eldevik.treadmill.ui.album.adapter;

import android.content.Context;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.album.Album;
import com.eldevik.treadmill.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumListAdapter extends BaseQuickAdapter<Album, BaseViewHolder> implements LoadMoreModule {

    public AlbumListAdapter(List<Album> albumList) {
        super(R.layout.item_album_list_view, albumList);
    }

    @Override
    public void convert(BaseViewHolder holder, Album album) {
        Context context = holder.itemView.getContext();
        // The cover is loaded through Glide with the row's own context into the row's image view.
        ImageUtils.loadWithGlide(context, album.mobile_cover_image, holder.getView(R.id.iv_content_image));
        // Only new_flag exactly 1 shows the badge; 0 or any other value hides it.
        if (album.new_flag == 1) {
            holder.setVisible(R.id.iv_new, true);
        } else {
            holder.setVisible(R.id.iv_new, false);
        }
        holder.setText(R.id.tv_album_title, album.title);

        // A finished album shows total_count with the complete format; otherwise curr_count is
        // shown with the other format, e.g. 3 of 10 lessons shows 3.
        if (album.curr_count == album.total_count) {
            String albumInfo = String.format(AppHolder.getContext().getString(R.string.album_info_for_complete),
                    String.valueOf(album.min_level), String.valueOf(album.max_level), String.valueOf(album.total_count));
            holder.setText(R.id.tv_album_info, albumInfo);
        } else {
            String albumInfo = String.format(AppHolder.getContext().getString(R.string.album_info_for_uncomplete),
                    String.valueOf(album.min_level), String.valueOf(album.max_level), String.valueOf(album.curr_count));
            holder.setText(R.id.tv_album_info, albumInfo);
        }
    }
}
