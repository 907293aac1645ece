/*
 * Feedback form shown inside LabFeedbackActivity. onCreate reads the attitude and lab type from
 * the arguments. onCreateView binds the views, and setupViews fills the title and question for
 * that attitude and wires two throttled click streams. A commit tap uploads the typed text as
 * action 1 unless it is empty, and a close tap uploads it as action 2. uploadFeedback builds a
 * Feedback and queues a LabFeedbackNet request whose callbacks show a prompt, finish the activity
 * or show an error toast. type must be set before setupViews runs, since both text lookups switch
 * on it.
 */
package com.eldevik.treadmill.fragment.videoRun;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.activity.feedback.LabFeedbackActivity;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.feedback.Feedback;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.oldnet.feedback.LabFeedbackNet;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class FeedbackContentFragment extends BaseVideoFeedbackFragment {

    @BindView(R.id.et_video_run_feedback)
    public EditText feedbackEditText;

    @BindView(R.id.finish_img)
    public ImageView finishImageView;

    @BindView(R.id.tv_video_run_feedback_title_question)
    public TextView titleQuestionView;

    @BindView(R.id.rl_video_run_feedback_commit)
    public RelativeLayout commitLayout;

    @BindView(R.id.tv_video_run_feedback_title)
    public TextView titleTextView;

    public Unbinder unbinder;//Fragment视图绑定

    public LabFeedbackActivity.TYPE type;//不满意、满意或一般的类型

    public LabFeedbackActivity activity;//宿主Activity

    public Reward reward;//提交反馈后得到的奖励

    /**
     * Project code copied into every Feedback built here; it is 0 when no arguments were given.
     */
    public int labType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast directly, so attaching to any other activity throws ClassCastException,
        // unlike the optional callback in the base class.
        activity = (LabFeedbackActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // The int stored under ATTITUDE is turned into the enum by the enum's own
            // valueOf(int), not by the built-in name lookup.
            type = LabFeedbackActivity.TYPE.valueOf(args.getInt("ATTITUDE"));
            labType = args.getInt("LAB_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493112, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    public final void setupViews() {
        // getString needs an attached fragment; when it is not added, nothing is wired and both
        // buttons do nothing.
        if (isAdded()) {
            titleQuestionView.setText(getQuestionText());
            titleTextView.setText(getTitleText());

            // throttleFirst passes the first click in each one-second window and drops the rest,
            // so a quick double tap sends one upload.
            RxView.clicks(commitLayout)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            //获取输入内容
                            String inputContent = feedbackEditText.getText().toString();
                            //输入内容为空且已添加到activity时提示，否则提交
                            if (CoreUtils.isTextEmpty(inputContent) && isAdded()) {
                                AppToast.showLongToast(getString(2131822319));
                            } else {
                                uploadFeedback(1);
                            }
                        }
                    });
            RxView.clicks(finishImageView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Close uploads whatever text is present, including empty text.
                            uploadFeedback(2);
                        }
                    });
        }

    }

    /**
     * action is 1 for the commit button and 2 for the close button.
     */
    public final void uploadFeedback(final int action) {
        //获取输入框文字内容
        String inputContent = feedbackEditText.getText().toString();

        //创建Feedback对象
        Feedback feedback = buildFeedback(inputContent);

        // The callbacks run later, possibly after the view is destroyed. onSuccess touches only
        // reward and activity, while onFailure checks isAdded before calling getString.
        LabFeedbackNet net = new LabFeedbackNet(new LabFeedbackNet.UploadFeedbackInterface() {

            @Override
            public void onSuccess(Reward re) {
                //设置后端返回的奖励到成员变量
                reward = re;

                // Action 1 keeps the activity open and shows the feedback prompt, and action 2
                // closes the activity. Any other value only stores the reward.
                if (action == 1) {
                    DialogUtil.showFeedbackPrompt(true, true, activity);

                } else if (action == 2) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure() {
                // When the fragment is detached, a failure shows no toast and the activity is not
                // finished.
                if (isAdded()) {
                    AppToast.showLongToast(getString(2131821260));

                    if (activity != null) {
                        activity.finish();
                    }
                }

            }
        });
        // The request is queued and this method returns at once; the outcome arrives through the
        // callbacks above.
        AppRequest.addRequest(net.buildRequest(feedback));
    }

    /**
     * System and project version are fixed at 1. The attitude comes from type.getState(), so type
     * must be non-null here.
     */
    public final Feedback buildFeedback(String inputContent) {
        Feedback feedback = new Feedback();
        feedback.setContent(inputContent);
        feedback.setSystem(1);
        feedback.setAttitude(type.getState());
        feedback.setProject_code(labType);
        feedback.setProject_version(1);

        return feedback;
    }

    /**
     * 根据不同type获取不同的提问内容
     */
    public final String getQuestionText() {
        // Any enum constant other than the three handled falls to default and gives an empty
        // question.
        switch (type) {
            case ATTITUDE_LOVE:
                return getString(2131822317);
            case ATTITUDE_NEUTRAL:
                return getString(2131822318);
            case ATTITUDE_HATE:
                return getString(2131822316);
            default:
                return "";
        }
    }

    /**
     * 根据不同type获取不同的title内容
     */
    public final String getTitleText() {
        // Same mapping as getQuestionText but for the title; an unhandled constant gives an empty
        // title.
        switch (type) {
            case ATTITUDE_LOVE:
                return getString(2131822332);
            case ATTITUDE_NEUTRAL:
                return getString(2131822333);
            case ATTITUDE_HATE:
                return getString(2131822331);
            default:
                return "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment holds no views after its layout is gone.
        unbinder.unbind();
    }
}
