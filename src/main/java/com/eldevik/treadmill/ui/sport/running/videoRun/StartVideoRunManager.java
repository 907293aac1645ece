/*
 * Starts a video-lesson run through one shared instance. startVideoRun stores the lesson, its id
 * and the activity, then checkNetworkAndStart publishes the lesson and id and checks connectivity
 * and free storage. On a mobile connection it asks for confirmation in a dialog whose positive
 * button leads to startRunWithPlan; on other connection types it starts at once. startRunWithPlan
 * records the lesson as recently used on a background thread and hands a PlanModel built from the
 * lesson's action to StartRunManager. The fields hold state shared between calls, so a later
 * startVideoRun replaces the lesson that a still-open dialog would start.
 */
package com.eldevik.treadmill.ui.sport.running.videoRun;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.data.db.LRUVideoDaoUtils;
import com.eldevik.treadmill.data.entity.course.videoCourse.LRUVideoLessonBean;
import com.eldevik.treadmill.data.entity.plan.VideoLesson;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.data.process.sport.VideoRunDataManager;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.NetworkUtils;
import com.eldevik.treadmill.utils.VideoCacheMemManager;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.WeakReference;

public class StartVideoRunManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static StartVideoRunManager instance = null;
    public VideoLesson videoLesson;
    public int lessonId;
    /**
     * Held weakly so this long-lived instance does not keep the activity alive. Each use first
     * passes get() to CoreUtils.isActivityUnusable.
     */
    public WeakReference<FragmentActivity> activityRef;

    public static StartVideoRunManager getInstance() {
        if (instance == null) {
            instance = new StartVideoRunManager();
        }
        return instance;
    }

    public void startVideoRun(FragmentActivity activity, int lessonId, VideoLesson videoLesson) {
        this.videoLesson = videoLesson;
        this.lessonId = lessonId;
        this.activityRef = new WeakReference<>(activity);
        checkNetworkAndStart();
    }

    /**
     * 检查网络配置
     */
    public final void checkNetworkAndStart() {
        // These are written before any check, so the lesson id is stored even when the start is
        // aborted below. updateLruVideoRecord reads the id back from preferences.
        VideoRunDataManager.setCurrentLesson(this.videoLesson);
        AppPreferenceManager.setVideoRunLessonId(lessonId);

        // The offline toast appears only while the activity is usable. If the device is offline
        // and the activity is unusable, the next block is skipped as well, so nothing happens.
        if (!NetworkUtils.isConnected(AppHolder.getContext()) && !CoreUtils.isActivityUnusable(activityRef.get())) {
            ToastUtils.showShort(AppHolder.getContext().getString(R.string.toast_net_work_not_available));
            return;
        }

        if (!CoreUtils.isActivityUnusable(activityRef.get())) {
            // Refuses to start when the free space checked against the lesson's size is too small.
            if (!VideoCacheMemManager.hasEnoughSpace(activityRef.get(), this.videoLesson.size)) {
                ToastUtils.showShort(AppHolder.getContext().getResources().getString(R.string.toast_memory_not_enough_text));
                return;
            }

            // Only a mobile connection needs confirmation. Any other connected type starts the run
            // directly.
            if (NetworkUtils.getNetType(AppHolder.getContext()) == NetworkUtils.NetType.Mobile) {
                if (!CoreUtils.isActivityUnusable(activityRef.get())) {
                    activityRef.get().runOnUiThread(() -> showNetworkDialog());
                }
            } else {
                startRunWithPlan();
            }
        }
    }

    public final void showNetworkDialog() {
        // Only the positive button has a listener, so the negative button just closes the dialog
        // without starting.
        TwoBottomDialogFragment networkTypeDialog = TwoBottomDialogFragment.createDialog(
                AppHolder.getContext().getString(R.string.dialog_network_tip_title),
                AppHolder.getContext().getString(R.string.dialog_network_tip_message),
                AppHolder.getContext().getString(R.string.dialog_download_video_positive_button),
                AppHolder.getContext().getString(R.string.dialog_download_video_negative_button),
                this::onNetworkDialogConfirm, null);

        DialogUtil.showDialogFragment(networkTypeDialog, activityRef.get(), networkTypeDialog.getTag());
    }

    /**
     * 确认弹窗
     */
    private void onNetworkDialogConfirm(View view) {
        startRunWithPlan();
    }

    public final void startRunWithPlan() {
        // The database write runs off the calling thread so the run start is not held up by it.
        new Thread(this::updateLruVideoRecord).start();
        AppPreferenceManager.setStartRunTime(0);
        // The run plan comes from the lesson's action data, tagged with the video-lesson sport
        // mode.
        PlanModel mPlanModel = new PlanModel(SportMode.VIDEO_LESSON_RUN, videoLesson.action);
        StartRunManager.getInstance().start(activityRef.get(), StartRunManager.RunType.Video, mPlanModel);
    }

    /**
     * Keeps one record per lesson, keyed by the lesson id as text. For example, id 42 uses the
     * file name "42". An existing record gets a fresh timestamp; otherwise a new one is inserted.
     */
    public final void updateLruVideoRecord() {
        LRUVideoLessonBean lruVideoLessonBean = LRUVideoDaoUtils.selectByFileName(String.valueOf(AppPreferenceManager.getVideoRunLessonId()));
        if (lruVideoLessonBean != null) {
            lruVideoLessonBean.setFileName(String.valueOf(AppPreferenceManager.getVideoRunLessonId()));
            // The timestamp is stored in seconds: 123456789 ms becomes 123456.
            lruVideoLessonBean.setTime(System.currentTimeMillis() / 1000);
            LRUVideoDaoUtils.update(lruVideoLessonBean);
        } else {
            LRUVideoDaoUtils.insert(new LRUVideoLessonBean(String.valueOf(AppPreferenceManager.getVideoRunLessonId()), System.currentTimeMillis() / 1000));
        }
    }
}
