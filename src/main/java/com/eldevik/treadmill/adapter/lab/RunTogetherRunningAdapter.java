/*
 * Binds each run-together row to a RunTogetherRunningData, showing speed, distance, duration,
 * location, avatar and the praise and encourage counters, and wires the row's taps. A praise or
 * encourage tap always runs the same chain. The item's count and flag change in memory, the
 * counter is redrawn, a shared zoom animation plays on the icon, a request is queued through
 * AppRequest, and a RunTogetherPraisedOrEncourageEvent is posted on the default EventBus. Items
 * must be RunTogetherRunningData, because convert casts every item to that type.
 */
package com.eldevik.treadmill.adapter.lab;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.event.RunTogetherPraisedOrEncourageEvent;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherRunningData;
import com.eldevik.treadmill.data.oldnet.runTogether.UploadEncourageNet;
import com.eldevik.treadmill.data.oldnet.runTogether.UploadPraiseNet;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.view.DeInterpolator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RunTogetherRunningAdapter extends BaseQuickAdapter<BaseRunTogetherData, BaseViewHolder> {

    /**
     * One ScaleAnimation instance is shared by every icon this adapter animates; playAnimation
     * clears it from the previously animated icon before starting it on a new one.
     */
    public ScaleAnimation zoomAnimation = createZoomAnimation();
    /**
     * The praise and encourage request builders are created once and reused for every tap for the
     * adapter's lifetime.
     */
    public UploadPraiseNet praiseNet = new UploadPraiseNet();

    public UploadEncourageNet encourageNet = new UploadEncourageNet();

    /**
     * Holds the icon that last received zoomAnimation, or null before the first tap; it is used
     * only to clear that animation before it moves to another view.
     */
    public ImageView lastAnimatedView;

    public RunTogetherRunningAdapter(List<BaseRunTogetherData> data) {
        super(R.layout.run_together_running_view_item_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseRunTogetherData data) {

        // The cast throws ClassCastException for any other BaseRunTogetherData subtype, so the
        // list may hold only running data.
        final RunTogetherRunningData runningData = (RunTogetherRunningData)data;

        // Speed is divided by 1000 before it goes into the km/h string, so a raw value of 8500
        // becomes 8.5 before formatting.
        String speed = String.format(AppHolder.getContext().
                getString(R.string.unit_km_per_hour), NumberUtils.oneDecimalFormat.format(runningData.getSpeed() / 1000.0f));
        String distance = MileUtils.getInstance().formatMeters(runningData.getDistance(), true);

        //name
        helper.setText(R.id.name, runningData.getNickname());

        //addr
        if (TextUtils.isEmpty(runningData.getUser_addr())){
            // With no address the location icon is hidden, but the text view still gets the empty
            // value, so text left from a recycled row is replaced.
            helper.setVisible(R.id.loc_image, false);
            helper.setText(R.id.loc_text, runningData.getUser_addr());
        }else {
            helper.setVisible(R.id.loc_image, true);
            helper.setText(R.id.loc_text, runningData.getUser_addr());
        }

        //icon
        ImageUtils.loadUserImage(
                String.valueOf(runningData.getUser_id()),
                ImageUtils.Sex.UNKNOWN,
                (ImageView) helper.getView(R.id.head_icon));

        //speed
        helper.setText(R.id.speed, speed);
        //distance
        helper.setText(R.id.distance, distance);
        //time
        helper.setText(R.id.time, CoreUtils.formatHms(runningData.getDuration()));

        //prise_count
        helper.setText(R.id.prise_num, String.valueOf(runningData.getPraise_count()));
        //encourage_count
        helper.setText(R.id.encourage_num, String.valueOf(runningData.getEncourage_count()));

        //praise
        RxView.clicks(helper.getView(R.id.click_prise)).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // runningData is the final local captured for this bind, so the tap acts
                        // on the item that was bound when the listener was set.
                        praise(runningData, helper);
                    }
                });
        //encourage
        RxView.clicks(helper.getView(R.id.click_encourage)).throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        encourage(runningData, helper);
                    }
                });
        // 点击头像或昵称打开该用户主页
        Action1<Void> action1Void = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CoreUtils.launchOtherUser(getContext(), String.valueOf(runningData.getUser_id()));
            }
        };
        // The avatar and the name share one action. throttleFirst(1, SECONDS) passes the first tap
        // and drops any further taps in the next second, so a double tap opens the profile once.
        RxView.clicks(helper.getView(R.id.head_icon)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(action1Void);
        RxView.clicks(helper.getView(R.id.name)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(action1Void);

        // The counters are redrawn last, overwriting the plain counts set above with the capped
        // text and the highlight color.
        refreshEncourageView(runningData, helper);
        refreshPraiseView(runningData, helper);
    }

    public final void encourage(final RunTogetherRunningData data, BaseViewHolder helper) {
        // The count and flag change in memory before the request is sent, and nothing in this
        // method reverts them if the request fails.
        data.setEncourage_count(data.getEncourage_count() + 1);
        data.setIs_encourage(1);
        refreshEncourageView(data, helper);
        ImageView imageView = helper.getView(R.id.encourage_icon);
        playAnimation(imageView);
        sendEncourageRequest(data);
        // The event carries the target user id and the socket_encourage string, so other EventBus
        // subscribers can react to this encourage tap.
        RunTogetherPraisedOrEncourageEvent event = new RunTogetherPraisedOrEncourageEvent(data.getUser_id(),
                AppHolder.getContext().getString(R.string.socket_encourage));
        EventBus.getDefault().post(event);
    }

    public final void refreshEncourageView(RunTogetherRunningData data, BaseViewHolder helper) {
        // Counts above 99 show the R.string.max text instead of the number: 99 shows "99", while
        // 100 shows the max string.
        if (data.getEncourage_count() > 99) {
            helper.setText(R.id.encourage_num, getContext().getString(R.string.max));
        } else {
            helper.setText(R.id.encourage_num, String.valueOf(data.getEncourage_count()));
        }
        //字体颜色
        if (isEncouraged(data) && data.getEncourage_count() > 0) {
            // Red is used only when this user has encouraged and the count is positive; otherwise
            // the primary text color is set again, which a recycled row needs.
            helper.setTextColor(R.id.encourage_num, ContextCompat.getColor(getContext(), R.color.actionsheet_red));
        } else {
            helper.setTextColor(R.id.encourage_num, ContextCompat.getColor(getContext(), R.color.text_primary_color));
        }
    }

    /**
     * 是否已鼓励过
     */
    public final boolean isEncouraged(RunTogetherRunningData data) {
        // Only the value 1 counts as encouraged; any other is_encourage value reads as not
        // encouraged.
        return data.getIs_encourage() == 1;
    }

    public final void sendEncourageRequest(final RunTogetherRunningData data) {
        AppRequest.addRequest(encourageNet.createRequest
                (data.getUser_id(), data.getRun_journal_id(), data.getRun_start_time()));
    }

    /**
     * Praise follows the same order of steps as encourage, but it takes BaseRunTogetherData. For
     * any subtype the local count, color, animation and event happen, while sendPraiseRequest
     * sends only for RunTogetherRunningData.
     */
    public final void praise(BaseRunTogetherData data, BaseViewHolder helper) {
        data.setPraise_count(data.getPraise_count() + 1);
        data.setIs_praise(1);
        refreshPraiseView(data, helper);
        ImageView imageView = helper.getView(R.id.prise_icon);
        playAnimation(imageView);
        sendPraiseRequest(data);
        RunTogetherPraisedOrEncourageEvent event = new RunTogetherPraisedOrEncourageEvent(data.getUser_id(),
                AppHolder.getContext().getString(R.string.socket_praised));
        EventBus.getDefault().post(event);
    }

    public final void refreshPraiseView(BaseRunTogetherData data, BaseViewHolder helper) {
        // The praise counter has the same cap as the encourage counter: above 99 the max string is
        // shown.
        if (data.getPraise_count() > 99) {
            helper.setText(R.id.prise_num, getContext().getString(R.string.max));
        } else {
            helper.setText(R.id.prise_num, String.valueOf(data.getPraise_count()));
        }
        //字体颜色
        if (isPraised(data) && data.getPraise_count() > 0) {
            helper.setTextColor(R.id.prise_num, ContextCompat.getColor(getContext(), R.color.actionsheet_red));
        } else {
            helper.setTextColor(R.id.prise_num, ContextCompat.getColor(getContext(), R.color.text_primary_color));
        }
    }

    public final boolean isPraised(BaseRunTogetherData data) {
        return data.getIs_praise() == 1;
    }

    public final void sendPraiseRequest(BaseRunTogetherData data) {
        // Any other BaseRunTogetherData subtype sends no praise request; the first argument passed
        // is the constant 1.
        if (data instanceof RunTogetherRunningData) {
            RunTogetherRunningData runningData = (RunTogetherRunningData) data;
            AppRequest.addRequest(praiseNet.createUserPraiseRequest
                    (1, runningData.getUser_id(), runningData.getRun_journal_id(), runningData.getRun_start_time()));
        }
    }

    public final void playAnimation(ImageView imageView) {
        // The shared animation is cleared from the previous icon before it starts elsewhere, so at
        // most one icon animates at a time, and a tap on another row stops the first row's zoom.
        if (lastAnimatedView != null) {
            lastAnimatedView.clearAnimation();
        }
        lastAnimatedView = imageView;
        if (zoomAnimation != null) {
            imageView.startAnimation(zoomAnimation);
        }
    }

    public final ScaleAnimation createZoomAnimation() {
        // Scales both axes from 0.1 to 1.0 around the view's center (pivot 0.5 of its own width
        // and height) over 1000 ms, with the easing given by DeInterpolator.
        ScaleAnimation zoomAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomAnimation.setInterpolator(new DeInterpolator());
        zoomAnimation.setDuration(1000);
        return zoomAnimation;
    }
}
