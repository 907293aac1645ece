/*
 * Connects each annotated view field of ShareDialog to its view in the dialog's layout and
 * disconnects them again. The constructor looks up every id inside source and casts the view to
 * the field's type. Utils.findRequiredViewAsType throws when a view is absent or of another type,
 * naming the field in the message. unbind clears the stored target first and then nulls every view
 * field, so the dialog no longer holds its views.
 */
package com.eldevik.treadmill.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldevik.treadmill.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which makes it the record of whether the bindings are already
     * cleared.
     */
    private ShareDialog target;

    /**
     * source must be a view that contains every id below. The first missing id aborts the
     * constructor, leaving earlier fields set and later ones null.
     */
    public ShareDialog_ViewBinding(ShareDialog target, View source) {
        this.target = target;

        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.portrait_image_view, "field 'circleImageView'", CircleImageView.class);
        target.cardImageView = Utils.findRequiredViewAsType(source, R.id.card_image_view, "field 'cardImageView'", ImageView.class);
        target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
        // The Moments field is bound to the wechat_moments id, which has no _layout suffix like
        // its neighbours.
        target.wechatMomentsLayout = Utils.findRequiredViewAsType(source, R.id.wechat_moments, "field 'wechatMomentsLayout'", LinearLayout.class);
        target.weiboLayout = Utils.findRequiredViewAsType(source, R.id.weibo_layout, "field 'weiboLayout'", LinearLayout.class);
        target.qqLayout = Utils.findRequiredViewAsType(source, R.id.qq_layout, "field 'qqLayout'", LinearLayout.class);
        target.qrImageView = Utils.findRequiredViewAsType(source, R.id.qr_image_view, "field 'qrImageView'", ImageView.class);
        // Binds the dialog's own LinearLayout; captureShareView looks up the same id in another
        // inflated layout and casts it to ShareView.
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
        target.runTimesTextView = Utils.findRequiredViewAsType(source, R.id.run_times_text_view, "field 'runTimesTextView'", TextView.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", RelativeLayout.class);
        target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.course_name_text_view, "field 'courseNameTextView'", TextView.class);
        target.courseCountTextView = Utils.findRequiredViewAsType(source, R.id.course_count_text_view, "field 'courseCountTextView'", TextView.class);
        target.courseLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.course_level_name_text_view, "field 'courseLevelNameTextView'", TextView.class);
        target.speedTextView = Utils.findRequiredViewAsType(source, R.id.speed_text_view, "field 'speedTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.duration_text_view, "field 'durationTextView'", TextView.class);
        target.stepTextView = Utils.findRequiredViewAsType(source, R.id.step_text_view, "field 'stepTextView'", TextView.class);
        // divider is a plain View, so it uses findRequiredView with no cast.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
        target.heatTextView = Utils.findRequiredViewAsType(source, R.id.heat_text_view, "field 'heatTextView'", TextView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
        target.runDaysTextView = Utils.findRequiredViewAsType(source, R.id.run_days_text_view, "field 'runDaysTextView'", TextView.class);
        target.extraHeatTextView = Utils.findRequiredViewAsType(source, R.id.extra_heat_text_view, "field 'extraHeatTextView'", TextView.class);
        target.distanceUnitTextView = Utils.findRequiredViewAsType(source, R.id.distance_unit_text_view, "field 'distanceUnitTextView'", TextView.class);
        target.speedUnitTextView = Utils.findRequiredViewAsType(source, R.id.speed_unit_text_view, "field 'speedUnitTextView'", TextView.class);
        target.dismissLayout = Utils.findRequiredViewAsType(source, R.id.dismiss_layout, "field 'dismissLayout'", ImageView.class);
        target.dialogBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.dialog_background_layout, "field 'dialogBackgroundLayout'", RelativeLayout.class);
        target.shareLogoImage = Utils.findRequiredViewAsType(source, R.id.share_logo_image, "field 'shareLogoImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareDialog target = this.target;
        // A second unbind finds no target and throws instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields; the nulling below goes through the local copy.
        this.target = null;

        // After this the dialog's view fields are null, so a later presenter callback or click
        // handler that touches them would throw.
        target.background = null;
        target.distanceTextView = null;
        target.circleImageView = null;
        target.cardImageView = null;
        target.wechatLayout = null;
        target.wechatMomentsLayout = null;
        target.weiboLayout = null;
        target.qqLayout = null;
        target.qrImageView = null;
        target.shareLayout = null;
        target.timeTextView = null;
        target.runTimesTextView = null;
        target.cardLayout = null;
        target.courseNameTextView = null;
        target.courseCountTextView = null;
        target.courseLevelNameTextView = null;
        target.speedTextView = null;
        target.durationTextView = null;
        target.stepTextView = null;
        target.divider = null;
        target.heart = null;
        target.heatTextView = null;
        target.userNameTextView = null;
        target.runDaysTextView = null;
        target.extraHeatTextView = null;
        target.distanceUnitTextView = null;
        target.speedUnitTextView = null;
        target.dismissLayout = null;
        target.dialogBackgroundLayout = null;
        target.shareLogoImage = null;
    }
}
