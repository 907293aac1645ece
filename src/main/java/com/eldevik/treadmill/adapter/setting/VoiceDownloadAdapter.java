/*
 * Lists voice packs in two sections: position 0 is the system-voice heading, and titlePosition,
 * the index of the last item marked as a title, is the custom-voice heading. Every other row shows
 * the pack's name, size, icon, selection mark and a download or upgrade button. Tapping the button
 * checks connectivity, relabels the button and passes the position to the callback, which does the
 * download. Tapping a row in the first section, or any row when there is no second heading, makes
 * that pack the only selected one, saves its id and redraws the list. Any row tap then plays that
 * pack's sample mp3 through a MediaPlayer that is released and recreated on each tap.
 */
package com.eldevik.treadmill.adapter.setting;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.voice.ListViewItem;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadVoiceZip;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.NetworkUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Title:VoiceDownloadAdapter<br>
 * Feature:语音播报下载页面的adapter<br>
 */
public class VoiceDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ListViewItem> items;
    public final Context context;
    /**
     * Stays 0 when no item is a title; the bind and click code read 0 as meaning there is no
     * second heading.
     */
    public int titlePosition = 0; // 标题栏的位置
    public final VoiceDownloadInterface callback; // 子view与父view通信的回调接口
    /** 播放器，用于点击某项时播放语音 */
    public MediaPlayer mediaPlayer;

    public VoiceDownloadAdapter(
            Context context, VoiceDownloadInterface callback, List<ListViewItem> voiceItemList) {
        this.items = voiceItemList;
        this.context = context;
        this.callback = callback;
        // When several items are titles, the loop keeps the index of the last one.
        for (int i = 0; i < voiceItemList.size(); i++) {
            if (voiceItemList.get(i).isTitle()) {
                this.titlePosition = i;
            }
        }
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public int getItemViewType(int position) {
        // 第一条目和标题栏位置是标题类型(0)，其余条目是普通类型(1)
        if (position == 0 || position == this.titlePosition) {
            // Position 0 is always a heading, whether or not its item is marked as a title.
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.recycler_voice_list_title_item, parent, false);
            return new titleViewHolder(view);
        }
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_voice_list_content_item, parent, false);
        return new contentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 系统语音标题栏
        if (position == 0) {
            titleViewHolder mHolder = (titleViewHolder) holder;
            mHolder.titleText.setText(context.getString(R.string.system_voice));
            return;
        }

        // 自定义语音标题栏
        if (position == titlePosition) {
            titleViewHolder mHolder = (titleViewHolder) holder;
            mHolder.titleText.setText(context.getString(R.string.custom_voice));
            return;
        }

        final contentViewHolder internalHolder = ((contentViewHolder) holder);
        String name = items.get(position).getName();
        // The size is divided by 1024 as a float, so a size of 2560 gives 2.5, which is shown as
        // "Name (2.5M)".
        float size =
                (float)
                        items.get(position).getSize() / 1024; // 除以1024，以M为单位
        // Locale.CHINA fixes the decimal separator to a dot, so the text does not change with the
        // device's locale.
        internalHolder.nameText.setText(
                String.format(Locale.CHINA, "%s (%.1fM)", name, size)); // 只显示一位小数
        internalHolder.iconView.setImageResource(
                ImageUtils.getRankIconRes(items.get(position).getId()));

        // The check that follows runs after this one and sets the button to GONE when neither flag
        // is set, so that check decides the final visibility.
        if (position > this.titlePosition && this.titlePosition != 0) {
            // 自定义语音部分显示按钮
            internalHolder.actionButton.setVisibility(View.VISIBLE);
        }

        if (items.get(position).isNeedUpdate() || items.get(position).isNeedDownload()) {
            // 显示下载按钮
            internalHolder.actionButton.setVisibility(View.VISIBLE);
            if (items.get(position).isNeedDownload()) {
                internalHolder.actionButton.setText(
                        AppHolder.getInstance().getResources().getString(R.string.download));
            }
            // When both flags are set, the upgrade label wins because it is set second.
            if (items.get(position).isNeedUpdate()) {
                internalHolder.actionButton.setText(
                        AppHolder.getInstance().getResources().getString(R.string.upgrade_item));
            }
        } else {
            // 不显示下载按钮
            internalHolder.actionButton.setVisibility(View.GONE);
        }
        // While the pack's id is in OssDownloadVoiceZip.removedVoiceIds, each rebind shows the
        // downloading label, whatever the flags above chose.
        if (OssDownloadVoiceZip.removedVoiceIds.contains(items.get(position).getId())) {
            internalHolder.actionButton.setText(
                    AppHolder.getInstance().getString(R.string.downloading));
        }

        // The listener captures the position from this bind, and that position is what the
        // callback receives.
        internalHolder.actionButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When offline, the toast is shown and the method returns, so the label
                        // stays as it was and the callback is not called.
                        if (!NetworkUtils.isConnected(context)) {
                            Toast.makeText(
                                            context,
                                            context.getString(R.string.network_connection_failed),
                                            Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }

                        internalHolder.actionButton.setText(
                                AppHolder.getInstance().getString(R.string.downloading));
                        // 通过回调接口把position传出去
                        callback.onDownloadRequested(position);
                    }
                });

        // 显示选中标志
        if (!items.get(position).isSelect()) {
            // 选项没选中，隐藏图标
            internalHolder.selectedMark.setVisibility(View.INVISIBLE);
        } else {
            // Holders are recycled, so the mark must be made visible explicitly, because a reused
            // holder may still have it INVISIBLE.
            internalHolder.selectedMark.setVisibility(View.VISIBLE);
        }

        internalHolder.rootView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 只有标题栏之前的条目，或没有第二个标题栏时，才能被选中
                        if (position < VoiceDownloadAdapter.this.titlePosition
                                || VoiceDownloadAdapter.this.titlePosition == 0) {
                            // 重置状态
                            for (ListViewItem model : VoiceDownloadAdapter.this.items) {
                                // Every item is cleared, headings included, so only one item is
                                // selected after the tap.
                                model.setSelect(false);
                            }
                            // The chosen id is stored twice: as a string directory name through
                            // AppPreferenceManager, and as an int under "voice_model_name2".
                            VoiceDownloadAdapter.this.items.get(position).setSelect(true);

                            // 把选取的语音包名字放到配置里面
                            AppPreferenceManager.setVoiceDirectoryName(
                                    String.valueOf(
                                            VoiceDownloadAdapter.this.items.get(position).getId()));
                            AppPreferences.putInt2(
                                    "voice_model_name2",
                                    VoiceDownloadAdapter.this.items.get(position).getId());
                            // A full redraw is needed so that the previously selected row hides
                            // its mark as well.
                            notifyDataSetChanged();
                        }
                        // The old player is stopped and then released before a new one is made, so
                        // only one sample plays at a time and the old player's resources are
                        // freed.
                        if (mediaPlayer.isPlaying()) { // 停止当前播放
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        try { // 播放用户点击的音频
                            mediaPlayer = new MediaPlayer();
                            // The sample path is built from the pack id, so an id of 7 gives
                            // VOICE_PATH_SAMPLE followed by "/7.mp3".
                            mediaPlayer.setDataSource(
                                    FileConstants.VOICE_PATH_SAMPLE
                                            + "/"
                                            + VoiceDownloadAdapter.this.items
                                                    .get(position)
                                                    .getId()
                                            + ".mp3");
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // prepare works synchronously and throws IOException if the file
                            // cannot be read, as setDataSource can; both are caught below.
                            mediaPlayer.prepare();
                            mediaPlayer.setVolume(1f, 1f);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                        } catch (IOException exception) {
                            // On failure the error is reported and nothing plays; the new,
                            // unstarted player is released on the next tap.
                            CoreUtils.reportException(exception);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // 标题viewHolder
    public class titleViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public titleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.setting_tv_title);
        }
    }

    // 普通条目viewHolder
    public class contentViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final TextView nameText; // 语音包的名称文本
        public final ImageView iconView;
        public final ImageView selectedMark;
        public final Button actionButton;

        public contentViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            nameText = itemView.findViewById(R.id.recycler_voice_name_text);
            iconView = itemView.findViewById(R.id.recycler_voice_icon);
            selectedMark = itemView.findViewById(R.id.recycler_voice_select_mark);
            actionButton = itemView.findViewById(R.id.recycler_voice_right_btn);
        }
    }

    /**
     * VoiceDownloadAdapter的回调接口
     *
     * <p>点击下载按钮时把条目的position传出去
     */
    public interface VoiceDownloadInterface {
        /**
         * Receives the adapter position of the clicked row.
         */
        void onDownloadRequested(int position);
    }
}
