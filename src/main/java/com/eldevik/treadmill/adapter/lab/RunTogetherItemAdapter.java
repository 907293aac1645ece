/*
 * Renders a run-together feed in a RecyclerView, where each row is either a user who is running
 * now (RunTogetherRunningData) or a finished run (RunTogetherFinishData). Binding fills the shared
 * user fields, praise count and click handlers first, then the stats for the row's subtype.
 * Tapping praise changes the item in memory, redraws the praise views, plays one shared scale
 * animation, queues a server request through AppRequest and posts an EventBus event. appendItems
 * and setItems change the list and keep loadedCount in step with it.
 */
package com.eldevik.treadmill.adapter.lab;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.event.RunTogetherPraisedOrEncourageEvent;
import com.eldevik.treadmill.data.entity.lab.BaseRunTogetherData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherFinishData;
import com.eldevik.treadmill.data.entity.lab.RunTogetherRunningData;
import com.eldevik.treadmill.data.oldnet.runTogether.UploadPraiseNet;
import com.eldevik.treadmill.data.process.sport.RecordUtils;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.utils.MileUtils;
import com.eldevik.treadmill.utils.NumberUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.eldevik.treadmill.view.DeInterpolator;
import com.jakewharton.rxbinding.view.RxView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * T is declared but not used; the rows are held and bound as BaseRunTogetherData.
 */
public class RunTogetherItemAdapter<T extends BaseRunTogetherData> extends RecyclerView.Adapter<RunTogetherItemAdapter<T>.ContentViewHolder> {

    public List<BaseRunTogetherData> items;
    public Context context;

    /**
     * 当前页面已经加载的个数
     */
    public int loadedCount;
    /**
     * Builds the praise requests that uploadPraise passes to AppRequest; one instance is used for
     * every row.
     */
    public UploadPraiseNet praiseNet;
    /**
     * Created once in the constructor and reused for every praise tap, which is why
     * startPraiseAnimation has to cancel it on the view that last played it.
     */
    public ScaleAnimation scaleAnimation;
    /**
     * The praise icon that last played scaleAnimation, or null before the first tap.
     */
    public ImageView playingView;

    public RunTogetherItemAdapter(Context context, List<BaseRunTogetherData> items) {
        this.context = context;
        this.items = items;
        praiseNet = new UploadPraiseNet();
        scaleAnimation = createScaleAnimation();
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_run_together, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final BaseRunTogetherData data = items.get(position);
        // A null entry is skipped, leaving the holder's views as they were.
        if (data == null) {
            return;
        }

        holder.nickname.setText(data.getNickname());
        holder.address.setText(data.getUser_addr());

        // The avatar is loaded from the user id with an unknown sex, so ImageUtils chooses the
        // fallback image.
        ImageUtils.loadUserImage(String.valueOf(data.getUser_id()), ImageUtils.Sex.UNKNOWN, holder.avatar);

        updatePraiseView(data, holder);

        bindClickListeners(holder, data);

        String distance;

        // Running rows show live speed with a km/h unit and the duration and distance so far, all
        // in the color_ffa800 accent. Finished rows show the relative end time, a combined
        // duration and distance line, the plan name and the plan day.
        if (data instanceof RunTogetherRunningData) {
            RunTogetherRunningData realData = (RunTogetherRunningData) data;
            // The root layout is forced to 20 dp and requestLayout is called so the new height
            // takes effect on this pass.
            holder.itemLayout.getLayoutParams().height = ScreenUtils.dpToPx(context, 20f);
            holder.itemLayout.requestLayout();
            holder.time.setVisibility(View.GONE);
            // Formatting the km/h template with an empty argument leaves only the unit text.
            String speedUnit = String.format(AppHolder.getContext().getString(R.string.km_h_speed), "");
            distance = String.format(context.getString(R.string.run_total_distance), MileUtils.getInstance().formatMeterDistance(data.getDistance(), true));
            // The speed is divided by 1000 before display, so a stored speed of 7500 is shown as
            // 7.5.
            updateSpeedView(holder.statsText, realData.getSpeed() / 1000f);
            holder.unitText.setText(speedUnit);
            holder.unitText.setTextColor(ContextCompat.getColor(context, R.color.color_000000_40));
            holder.title.setText(CoreUtils.formatHms(data.getDuration()));
            holder.subtitle.setText(distance);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.color_ffa800));
            holder.subtitle.setTextColor(ContextCompat.getColor(context, R.color.color_ffa800));
        } else if (data instanceof RunTogetherFinishData) {
            // The relative time is computed from getEnd_start_time.
            RunTogetherFinishData realData = (RunTogetherFinishData) data;
            String duration = CoreUtils.formatHms(data.getDuration());
            distance = MileUtils.getInstance().formatMeterDistance(data.getDistance(), true);
            String distanceUnit = String.format(context.getString(R.string.kilometer), "");

            holder.time.setText(CalendarUtils.formatRelativeTime(realData.getEnd_start_time()));
            // Duration and distance share one text view, separated by three spaces, for example
            // "00:30:00   5.00".
            holder.statsText.setText(String.format(Locale.CHINA, "%s   %s", duration, distance));
            holder.unitText.setText(distanceUnit);
            holder.title.setText(realData.getPlan_name());
            // Only plan types accepted by RecordUtils.isSupportedPlanType get a day label; other
            // rows clear the subtitle so a recycled row does not keep the previous row's text.
            if (RecordUtils.isSupportedPlanType(realData.getPlan_type())) {
                String template = context.getString(R.string.run_plan_finished_day);
                // The order is zero-based, so an order of 0 fills the template with day 1.
                String orderDay = String.format(template, realData.getOrder() + 1);
                holder.subtitle.setText(orderDay);
            } else {
                holder.subtitle.setText("");
            }
        }
    }

    /**
     * Called on every bind, so each click subscription captures the data of the row being bound
     * now.
     */
    public final void bindClickListeners(ContentViewHolder holder,
                                         final BaseRunTogetherData data) {
        Action1<Void> goUserCenterAction = new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CoreUtils.launchOtherUser(context, String.valueOf(data.getUser_id()));
            }
        };
        // throttleFirst passes the first click and drops any further clicks in the next second, so
        // a double tap opens the user page only once.
        RxView.clicks(holder.avatar).throttleFirst(1, TimeUnit.SECONDS).subscribe(goUserCenterAction);
        RxView.clicks(holder.nickname).throttleFirst(1, TimeUnit.SECONDS).subscribe(goUserCenterAction);
        RxView.clicks(holder.praiseLayout).throttleFirst(0, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                praise(data, holder);
            }
        });
    }

    /**
     * The item is changed in memory first, so updatePraiseView and uploadPraise read the new count
     * and state; every tap adds one to the count, even if the item was already praised.
     */
    public final void praise(BaseRunTogetherData data, ContentViewHolder holder) {
        if (data.getIs_praise() == 0) {
            holder.praiseIcon.setImageResource(R.drawable.ic_item_run_together_praise_ic);
        }
        data.setPraise_count(data.getPraise_count() + 1);
        data.setIs_praise(1);
        // With 99 praises and no earlier praise, the count becomes 100 and the state 1, so the
        // view shows the beyond-99 text in color_ff1028.
        updatePraiseView(data, holder);
        startPraiseAnimation(holder.praiseIcon);
        uploadPraise(data);
        // Other screens are told through EventBus that this user was praised, keyed by the user id
        // and carrying the image_str_praised text.
        EventBus.getDefault().post(new RunTogetherPraisedOrEncourageEvent(data.getUser_id(), AppHolder.getContext().getString(R.string.image_str_praised)));
    }

    /**
     * Expects km/h. Below 6 the colour is color_3dff00, from 6 up to 9 it is color_fffb04, and 9
     * or more is color_ff0000; 7.5, for example, falls in the middle band.
     */
    public final void updateSpeedView(TextView view, float kmPerHour) {
        if (view == null) {
            return;
        }

        // The value is formatted through NumberUtils.oneDecimalFormat, and the app typeface and
        // run_book_speed_text_size are applied on every bind.
        view.setText(NumberUtils.oneDecimalFormat.format(kmPerHour));
        view.setTypeface(CoreUtils.getAppTypeface(context));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.run_book_speed_text_size));
        if (kmPerHour < 6) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_3dff00));
        } else if (kmPerHour < 9) {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_fffb04));
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.color_ff0000));
        }
    }

    public final void updatePraiseView(BaseRunTogetherData data, ContentViewHolder holder) {
        // Counts above 99 show the fixed beyond-99 string; 99 and below show the number itself.
        if (data.getPraise_count() > 99) {
            holder.praiseCount.setText(context.getString(R.string.run_together_beyond_99_count));
        } else {
            String praiseText = String.valueOf(data.getPraise_count());
            holder.praiseCount.setText(praiseText);
        }
        // The highlight colour needs both a praised state and a positive count; in every other
        // case the count text is color_000000_40.
        if (isPraised(data) && data.getPraise_count() > 0) {
            holder.praiseCount.setTextColor(ContextCompat.getColor(context, R.color.color_ff1028));
        } else {
            holder.praiseCount.setTextColor(ContextCompat.getColor(context, R.color.color_000000_40));
        }
        holder.praiseIcon.setImageResource(R.drawable.ic_item_run_together_praise_ic);
    }

    /**
     * The first argument is 1 for running rows and 3 for finished rows. Running rows send the run
     * journal id and finished rows the record id, each with the run start time; any other subtype
     * sends nothing.
     */
    public final void uploadPraise(BaseRunTogetherData data) {
        if (data instanceof RunTogetherRunningData) {
            RunTogetherRunningData realData = (RunTogetherRunningData) data;
            AppRequest.addRequest(praiseNet.createUserPraiseRequest(1, realData.getUser_id(),
                    realData.getRun_journal_id(), realData.getRun_start_time()));
        } else if (data instanceof RunTogetherFinishData) {
            RunTogetherFinishData realData = (RunTogetherFinishData) data;
            AppRequest.addRequest(praiseNet.createUserPraiseRequest(3, realData.getUser_id(),
                    realData.getRecord_id(), realData.getRun_start_time()));
        }
    }

    /**
     * Only a state of exactly 1 counts as praised.
     */
    public final boolean isPraised(BaseRunTogetherData data) {
        return data.getIs_praise() == 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 追加更多的数据
     */
    public void appendItems(List<BaseRunTogetherData> items) {
        // An empty list returns early, so nothing is inserted and loadedCount stays the same.
        if (CoreUtils.isListEmpty(items)) {
            return;
        }

        this.items.addAll(items);
        // The list is appended to before notifying, so the start index is the new size minus the
        // added count: 10 existing plus 5 new gives size 15 and an insert at 10 for 5 rows.
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        // loadedCount counts rows added through appendItems since the last setItems.
        loadedCount += items.size();
    }

    public void setItems(List<BaseRunTogetherData> items) {
        // An empty list is ignored, so the adapter keeps its current rows rather than being
        // cleared.
        if (CoreUtils.isListEmpty(items)) {
            return;
        }

        // The list passed in becomes the backing list itself, and later appendItems calls add to
        // it.
        this.items = items;
        notifyDataSetChanged();
        // Reset because the rows passed to setItems are not counted as appended.
        loadedCount = 0;
    }

    public final void startPraiseAnimation(ImageView imageView) {
        // The shared animation is cleared from the previous icon first, so it only runs on the
        // icon tapped last.
        if (playingView != null) {
            playingView.clearAnimation();
        }
        playingView = imageView;

        if (scaleAnimation != null) {
            imageView.startAnimation(scaleAnimation);
        }
    }

    /**
     * Scales the icon from 10 percent to full size around its centre over 1000 ms, with the easing
     * given by DeInterpolator.
     */
    public final ScaleAnimation createScaleAnimation() {
        //通过构造函数设置动画形式、开始位置与结束为止
        ScaleAnimation animation = new ScaleAnimation(0.1f, 1f, 0.1f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        //设置动画的插值器
        animation.setInterpolator(new DeInterpolator());
        //设置动画的执行时间
        animation.setDuration(1000);

        //返回该动画对象
        return animation;
    }

    /**
     * Finds every row view once when the holder is created, so binding only sets values on these
     * fields.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public LinearLayout praiseLayout;
        public CircleImageView avatar;
        public ImageView praiseIcon;
        public TextView praiseCount;
        public TextView nickname;
        public TextView address;
        public TextView title;
        public TextView subtitle;
        public TextView time;
        public TextView statsText;
        public TextView unitText;

        private ContentViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.run_together_root);
            praiseLayout = itemView.findViewById(R.id.item_run_together_praise_layout);
            avatar = itemView.findViewById(R.id.user_avatar);
            praiseIcon = itemView.findViewById(R.id.item_run_together_praise_ic);
            praiseCount = itemView.findViewById(R.id.item_run_together_praise_count);
            nickname = itemView.findViewById(R.id.subject_runtogether_item_user_nickname_tv);
            address = itemView.findViewById(R.id.subject_runtogether_item_user_addr_tv);
            time = itemView.findViewById(R.id.relative_end_time);
            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            statsText = itemView.findViewById(R.id.stats_text);
            unitText = itemView.findViewById(R.id.unit_text);
        }
    }
}
