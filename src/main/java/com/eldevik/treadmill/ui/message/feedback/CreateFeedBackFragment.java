/*
 * Lets the user open a feedback ticket by picking one case title from a four-column grid, typing
 * the content and submitting. Case titles are requested on start and shown when ntfCaseTitles
 * emits, and a tap records selectedCaseTitle. Submit checks both inputs, shows a loading state and
 * calls createFeedBack. The result on createFeedBackResult hides the loading state and returns to
 * the previous screen.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.finish.AppConfigLookupBean;
import com.eldevik.treadmill.data.entity.message.CreateFeedBackResponseBean;
import com.eldevik.treadmill.databinding.FragmentCreateFeedBackBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CreateFeedBackFragment extends BaseMVVMFragment<FragmentCreateFeedBackBinding, FeedBackViewModel> {
    /**
     * Group id sent with the ticket. It stays 2 when there are no arguments, but becomes 0 if
     * arguments exist without the key, because Bundle.getInt defaults to 0.
     */
    public int messageGrpId = 2;

    public NavController navController;
    public AppConfigLookupBean.NtfCaseTitle selectedCaseTitle;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_create_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            messageGrpId = getArguments().getInt("jump_constants_system_message_grp_id");
        }
        setupViews();
        observeData();
    }

    @Override
    public FeedBackViewModel createViewModel() {
        return provideViewModel(this, FeedBackViewModel.class);
    }

    public final void setupViews() {
        // Stored here for the back button and onFeedBackCreated, so setupViews has to run before
        // either one fires.
        navController = NavHostFragment.findNavController(this);

        binding.topBar.setTitle(R.string.create_feed_back_title);
        binding.topBar.addLeftImageButton(R.drawable.back_black,
                        R.id.top_bar_left_back)
                .setOnClickListener(this::onBackClick);

        binding.feedBackTypeRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));

        binding.editLayout.setRadius(ScreenUtils.dpToPx(activity, 6.0F));

        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    private void onBackClick(View v) {
        navController.navigateUp();
    }

    private void onSubmitClick(View v) {
        KeyboardUtils.hideSoftInput(activity);

        String content = binding.editText.getText().toString();
        // TextUtils.isEmpty checks length only, so text made of just spaces passes.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("反馈内容不能为空!");
            return;
        }

        // This stays null until a grid item has been tapped.
        if (selectedCaseTitle == null) {
            ToastUtils.showShort("请选择工单标题！");
            return;
        }
        // Only a value on createFeedBackResult hides this again, through onFeedBackCreated.
        showLoading();
        viewModel.createFeedBack(messageGrpId, selectedCaseTitle.id, binding.editText.getText().toString());
    }

    public final void observeData() {
        viewModel.ntfCaseTitles.observe(this, this::showFeedBackTypes);
        viewModel.createFeedBackResult.observe(this, this::onFeedBackCreated);
        viewModel.loadNtfCaseTitles();
    }

    private void onFeedBackCreated(CreateFeedBackResponseBean createFeedBackResponseBean) {
        hideLoading();
        navController.navigateUp();
    }

    public final void showFeedBackTypes(List<AppConfigLookupBean.NtfCaseTitle> feedBackTypeTitleBeans) {
        // A new adapter is built on each emission. selectedCaseTitle is not cleared here, so an
        // earlier choice stays set.
        FeedBackTypeListAdapter feedBackTypeListAdapter = new FeedBackTypeListAdapter(feedBackTypeTitleBeans);
        feedBackTypeListAdapter.setOnItemClickListener((adapter1, view, position) -> {
            onFeedBackTypeClick(feedBackTypeListAdapter, feedBackTypeTitleBeans, adapter1, view, position);
        });
        binding.feedBackTypeRecycler.setAdapter(feedBackTypeListAdapter);
    }

    private void onFeedBackTypeClick(FeedBackTypeListAdapter feedBackTypeListAdapter, List feedBackTypeTitleBeans, BaseQuickAdapter adapter1, View view, int position) {
        // notifyDataSetChanged rebinds every row, so each row picks up the new selected position.
        feedBackTypeListAdapter.setSelectedPosition(position);
        feedBackTypeListAdapter.notifyDataSetChanged();
        // The list is the one passed to this adapter, so position maps to the same title that was
        // tapped.
        selectedCaseTitle = (AppConfigLookupBean.NtfCaseTitle) feedBackTypeTitleBeans.get(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment leaves the foreground, for example after
        // navigating up.
        KeyboardUtils.hideSoftInput(activity);
    }
}
