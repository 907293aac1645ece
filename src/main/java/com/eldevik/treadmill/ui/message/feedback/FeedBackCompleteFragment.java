/*
 * Closes a feedback thread with a one-to-five satisfaction rating and an optional remark. The
 * message arrives as a serialized argument, and the title, buttons and feedbackSubmitted observer
 * are set up only when it is present. Tapping one of five images sets rating and repaints the row.
 * Submit needs a rating and sends it with the text and the message's status and msg_id. Any value
 * on feedbackSubmitted finishes the whole activity.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.databinding.FragmentFeedBackCompleteBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

public class FeedBackCompleteFragment extends BaseMVVMFragment<FragmentFeedBackCompleteBinding, FeedBackViewModel> {

    public SystemMessageBean messageBean;
    /**
     * 0 means nothing has been chosen yet and blocks submit; the image handlers set a value from 1
     * to 5.
     */
    public int rating = 0;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_feed_back_complete;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read under its own key, so callers that pass only a group id leave messageBean null.
            messageBean = (SystemMessageBean) getArguments().getSerializable("jump_constants_system_message_entity");
        }

        // Without a message the screen stays inert: no title, back button, submit or observer.
        if (messageBean != null) {
            setupViews();
            observeData();
        }
    }

    @Override
    public FeedBackViewModel createViewModel() {
        return provideViewModel(this, FeedBackViewModel.class);
    }

    /**
     * The Boolean is ignored. Any emission, false included, closes the activity rather than
     * navigating up.
     */
    private void onFinishObserved(Boolean aBoolean) {
        activity.finish();
    }

    public final void observeData() {
        viewModel.feedbackSubmitted.observe(this, this::onFinishObserved);
    }

    public final void setupViews() {
        binding.topBar.setTitle(messageBean.title);
        binding.topBar.addLeftImageButton(R.drawable.back_black,
                        R.id.top_bar_left_back)
                .setOnClickListener(this::onBackClick);

        // Converts 6 dp to pixels for the current display.
        binding.editLayout.setRadius(ScreenUtils.dpToPx(activity, 6.0F));

        binding.submitButton.setOnClickListener(this::onSubmitClick);

        setupRatingListeners();
    }

    private void onBackClick(View v) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void onSubmitClick(View v) {
        if (rating == 0) {
            ToastUtils.showShort("请选择您的满意程度！");
            return;
        }
        // The remark may be empty; only the rating is checked.
        viewModel.submitFeedback(rating, binding.editText.getText().toString(), messageBean.status, messageBean.msg_id);
    }

    public final void setupRatingListeners() {
        binding.satisfiedImage1.setOnClickListener(this::onRate1Click);
        binding.satisfiedImage2.setOnClickListener(this::onRate2Click);
        binding.satisfiedImage3.setOnClickListener(this::onRate3Click);
        binding.satisfiedImage4.setOnClickListener(this::onRate4Click);
        binding.satisfiedImage5.setOnClickListener(this::onRate5Click);
    }

    /**
     * Each rating handler sets rating to its number N, paints images 1 to N red and paints the
     * rest grey. For rating 3, images 1–3 turn red and images 4–5 grey.
     */
    private void onRate1Click(View view) {
        rating = 1;
        binding.satisfiedImage1.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage2.setImageResource(R.drawable.five_action_grey);
        binding.satisfiedImage3.setImageResource(R.drawable.five_action_grey);
        binding.satisfiedImage4.setImageResource(R.drawable.five_action_grey);
        binding.satisfiedImage5.setImageResource(R.drawable.five_action_grey);
    }

    private void onRate2Click(View view) {
        rating = 2;
        binding.satisfiedImage1.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage2.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage3.setImageResource(R.drawable.five_action_grey);
        binding.satisfiedImage4.setImageResource(R.drawable.five_action_grey);
        binding.satisfiedImage5.setImageResource(R.drawable.five_action_grey);
    }

    private void onRate3Click(View view) {
        rating = 3;
        binding.satisfiedImage1.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage2.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage3.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage4.setImageResource(R.drawable.five_action_grey);
        binding.satisfiedImage5.setImageResource(R.drawable.five_action_grey);
    }

    private void onRate4Click(View view) {
        rating = 4;
        binding.satisfiedImage1.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage2.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage3.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage4.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage5.setImageResource(R.drawable.five_action_grey);
    }

    /**
     * The highest rating turns all five images red. Tapping a lower image later repaints the
     * higher ones grey, so the row always matches rating.
     */
    private void onRate5Click(View view) {
        rating = 5;
        binding.satisfiedImage1.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage2.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage3.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage4.setImageResource(R.drawable.five_action_red);
        binding.satisfiedImage5.setImageResource(R.drawable.five_action_red);
    }
}
