/*
 * Offers a reward and, if the user accepts, starts a WeChat payment. newInstance puts the Reward
 * in the arguments and the callback in a static field, onCreate reads the Reward back, and
 * onCreateView binds the views and wires throttled clicks. Cancel records a refusal and closes the
 * dialog. Accepting records the acceptance, asks the server for prepay data, and hands that data
 * to WeChatManager, whose outcome is passed on to the static callback.
 */
package com.eldevik.treadmill.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.feedback.Reward;
import com.eldevik.treadmill.data.entity.lab.PrePay;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.lab.RewardNet;
import com.eldevik.treadmill.data.oldnet.lab.UploadReward;
import com.eldevik.treadmill.data.oldnet.login.wechat.IWXCallback;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.HttpUtil;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.functions.Action1;

public class RewardDialogFragment extends BaseDialogFragment {
    public Reward reward;
    /**
     * Static, so it is shared by every instance and overwritten by each newInstance call; payment
     * results go to whichever callback was set last.
     */
    public static IRewardCallback callback;
    public Unbinder unbinder;
    @BindView(R.id.imageView_reward_cancel)

    public ImageView rewardCancelView;
    @BindView(R.id.reward_textView)
    public TextView rewardTextView;

    public RewardDialogFragment() {
    }


    public interface IRewardCallback{
        void onCancel();
        void onFailure();
        void onSuccess();
    }

    /**
     * The Reward travels in the arguments Bundle, so it is available again when the fragment is
     * re-created; the callback cannot go in a Bundle and is kept in the static field instead.
     */
    public static RewardDialogFragment newInstance(Reward reward, IRewardCallback rewardCallback) {
        RewardDialogFragment rewardDialogFragment = new RewardDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_REWARD", reward);
        rewardDialogFragment.setArguments(args);
        callback = rewardCallback;
        return rewardDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Without arguments, reward stays null.
            reward = bundle.getParcelable("BUNDLE_REWARD");
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reward, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupClickListeners();
        return view;
    }

    public final void setupClickListeners() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap sends only one upload.
        RxView.clicks(rewardCancelView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(final Void aVoid) {
                // The accepted flag is 0 for a refusal here and 1 for acceptance below.
                uploadReward(0);
                dismiss();
            }
        });
        RxView.clicks(rewardTextView).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadReward(1);
                // The upload and the prepay request are queued independently; the payment does not
                // wait for the upload to finish.
                requestPrePay();
            }
        });
    }

    public final void requestPrePay() {
        // On success the body is used only when it is non-empty and HttpUtil.parseData returns an
        // object; otherwise nothing happens and the dialog stays open. On failure the dialog
        // closes without notifying callback.
        RewardNet rewardNet = new RewardNet(new IHttpCallback() {
            @Override
            public void onSuccess(String body) {
                if (!CoreUtils.isTextEmpty(body)) {
                    JSONObject data = HttpUtil.parseData(body);
                    if (data != null) {
                        Gson gson = new Gson();
                        // The data object is turned back into text so Gson can map it onto PrePay.
                        PrePay prePay = gson.fromJson(data.toString(), PrePay.class);
                        payWithWeChat(prePay);
                    }
                }
            }
            @Override
            public void onFailure() {
                dismiss();
            }
        });
        AppRequest.addRequest(rewardNet.buildRequest(reward));
    }

    public final void uploadReward(int accepted) {
        // A null callback is passed, so the result of this upload is not observed.
        UploadReward uploadReward = new UploadReward(null);
        AppRequest.addRequest(uploadReward.buildRequest(reward, accepted));
    }

    public final void payWithWeChat(PrePay prePay) {
        WeChatManager weChatManager = new WeChatManager();
        weChatManager.register(getContext());
        // The callback is set through the class rather than this instance, and it is installed
        // before pay is called.
        WeChatManager.setCallback(new IWXCallback() {
            @Override
            public void onSuccess(String code) {
                callback.onSuccess();
                // Only success dismisses; a denied or cancelled payment leaves the dialog open.
                dismiss();
            }
            @Override
            public void onDenied() {
                callback.onFailure();
            }
            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
        weChatManager.pay(prePay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; unbind throws if it is called twice.
        unbinder.unbind();
    }
}
