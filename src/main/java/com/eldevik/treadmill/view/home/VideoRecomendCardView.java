/*
 * Shows either a recommended video lesson with a looping preview, or a fallback panel whose button
 * opens the recommended plan list. bindLesson switches between the two panels and fills in the
 * name and description. It then calls loadPreviewVideo, which picks the preview address by machine
 * type, enables a per-lesson cache file and starts playback muted. The card registers itself as
 * the player's state listener, so the shared mute choice in the static voiceMuted is applied again
 * once the player is prepared. toggleVoice flips that choice, the icon and the player's mute
 * together.
 */
package com.eldevik.treadmill.view.home;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.course.videoCourse.LessonsBean;
import com.eldevik.treadmill.databinding.LayoutVideoRecomendCardViewBinding;
import com.eldevik.treadmill.exoplayer.listener.OnVideoViewStateChangeListener;
import com.eldevik.treadmill.exoplayer.player.CacheExoVideoView;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class VideoRecomendCardView extends ConstraintLayout implements OnVideoViewStateChangeListener {

    public LayoutVideoRecomendCardViewBinding binding;
    public LessonsBean lesson;
    /**
     * Static, so the latest choice made on any card applies to previews started later on any card;
     * it starts as true, meaning muted.
     */
    public static boolean voiceMuted = true;

    public VideoRecomendCardView(Context context) {
        this(context, null);
    }

    public VideoRecomendCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRecomendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_video_recomend_card_view, this, true);

        initViews();
    }


    /**
     * Runs from the constructor after inflation. The handlers set here read lesson, which stays
     * null until bindLesson receives a non-null lesson.
     */
    public final void initViews() {
        binding.recommendCardParent.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        binding.recommendCardLayout.setRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        // A vertical linear gradient with 6 dp rounded corners, running from the first colour at
        // the top to white at the bottom, used as the background of the no-recommendation panel.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(getContext(), 6.0F));
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // Dithering reduces visible banding across the smooth two-colour gradient.
        gradientDrawable.setDither(true);
        int[] colors = new int[2];
        colors[0] = 0xffEEFFFA;
        colors[1] = 0xffffffff;
        gradientDrawable.setColors(colors);
        binding.noRecommendCardParent.setBackground(gradientDrawable);

        binding.recommendCardParent.setOnClickListener(this::openLesson);
        binding.noPlanStartButton.setOnClickListener(this::openCourseList);
        binding.voiceControlIcon.setOnClickListener(this::toggleVoice);
    }

    private void openLesson(View v) {
        CoreUtils.launchVideoDetailWithAlbum(getContext(), lesson.id, lesson.album_info);
    }

    private void openCourseList(View v) {
        CoreUtils.launchRecommendPlan(getContext(), false);
    }

    /**
     * Decides from the player's own mute state rather than voiceMuted. It sets the icon, the
     * shared flag and the player to the opposite state, and records an analytics event with "open"
     * or "close".
     */
    private void toggleVoice(View v) {
        if (binding.recommendPlayer.isMuted()) {
            binding.voiceControlIcon.setImageResource(R.drawable.ic_voice_sound);
            VideoRecomendCardView.voiceMuted = false;
            binding.recommendPlayer.setMute(false);
            MobclickAgent.onEvent(getContext(), "umeng_home_voice_bt_press_count", "open");
        } else {
            MobclickAgent.onEvent(getContext(), "umeng_home_voice_bt_press_count", "close");
            binding.voiceControlIcon.setImageResource(R.drawable.ic_voice_mute);
            VideoRecomendCardView.voiceMuted = true;
            binding.recommendPlayer.setMute(true);
        }
    }


    public void bindLesson(LessonsBean lesson) {
        // A null lesson shows the fallback panel and leaves the previous lesson field and player
        // untouched.
        if (lesson == null) {
            binding.noRecommendCardParent.setVisibility(VISIBLE);
            binding.recommendCardParent.setVisibility(GONE);
        } else {
            binding.noRecommendCardParent.setVisibility(GONE);
            binding.recommendCardParent.setVisibility(VISIBLE);

            // Stored so that openLesson and loadPreviewVideo can read its id and album_info.
            this.lesson = lesson;

            binding.recommendNameText.setText(lesson.name);
            // The format string receives level, duration and heat in that order; duration and heat
            // are converted to strings first, so the resource's placeholders must accept strings.
            binding.recommendDescText.setText(String.format(AppHolder.getContext().getResources().getString(R.string.text_recommend_lesson_card_subtitle), this.lesson.level, String.valueOf(this.lesson.duration), String.valueOf(this.lesson.heat)));

            loadPreviewVideo();

            // The album tag is visible only when the lesson carries album info.
            if (lesson.album_info == null) {
                binding.albumTagLayout.setVisibility(GONE);
            } else {
                binding.albumTagLayout.setVisibility(VISIBLE);
            }
        }
    }

    public void setQuickClickListener(OnClickListener clickListener) {
        binding.quickStartButton.setOnClickListener(clickListener);
    }

    /**
     * Forwards directly to the player; the card keeps no playback state of its own.
     */
    public void resumePreview() {
        binding.recommendPlayer.resume();
    }

    /**
     * Forwards directly to the player; resumePreview undoes it.
     */
    public void pausePreview() {
        binding.recommendPlayer.pause();
    }

    @Override
    public void onStateChanged(int playState) {
        // On STATE_PREPARED the shared mute choice is applied again, replacing the forced mute set
        // in loadPreviewVideo.
        if (playState == CacheExoVideoView.STATE_PREPARED) {
            binding.recommendPlayer.setMute(VideoRecomendCardView.voiceMuted);
        }

    }

    public void loadPreviewVideo() {

        // The machine type is read on every call, so a change takes effect the next time a lesson
        // is bound.
        int machineType = AppMachinePreference.getAppStatusType();
        // the preview folder depends on the machine type
        switch (machineType) {
            // Types 1 and 2 each have their own preview folder, and any other value uses the
            // default folder. The file name is built from the lesson id, so id 42 gives
            // preview_42.mp4.
            case 1:
                binding.recommendPlayer.setUrl("https://cdn.video.example/resource/video_preview_rowing/preview_" + lesson.id + ".mp4");
                break;

            case 2:
                binding.recommendPlayer.setUrl("https://cdn.video.example/resource/video_preview_elliptical/preview_" + lesson.id + ".mp4");
                break;

            default:
                binding.recommendPlayer.setUrl("https://cdn.video.example/resource/video_preview/preview_" + lesson.id + ".mp4");
                break;

        }
        // The cache file is named by lesson id under the preview path, so each lesson gets its own
        // cache file and binding the same lesson again uses the same file.
        binding.recommendPlayer.setCacheFile(new File(FileConstants.IJK_PREW_VIDEO_PATH + lesson.id));
        binding.recommendPlayer.setCacheEnabled(true);

        // Center crop fills the whole card and trims whatever overflows the video's aspect ratio.
        binding.recommendPlayer.setScreenScale(CacheExoVideoView.SCREEN_SCALE_CENTER_CROP);
        binding.recommendPlayer.setOnStateChangeListener(this); // 监听状态变化，了解播放状态
        binding.recommendPlayer.setLooping(true); // 设置循环播放
        // The player is muted right after every start, whatever voiceMuted holds. voiceMuted is
        // re-applied once the player reports STATE_PREPARED.
        binding.recommendPlayer.start();
        binding.recommendPlayer.setMute(true); // 设置静音
    }
}
