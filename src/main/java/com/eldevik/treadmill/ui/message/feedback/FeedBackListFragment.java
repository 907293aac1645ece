/*
 * Lists the feedback tickets of one message group. A top bar button opens the type picker for a
 * new ticket, and tapping a row opens FeedBackDetailFragment with that ticket. The
 * MessageViewModel is shared through SystemMessageActivity. Each resume or reshow clears the list
 * and reloads from offset 0; load-more uses the current count as the offset, and every result from
 * messageListLiveData is appended.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.MessageListResponseBean;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.databinding.FragmentMessageListBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.message.MessageViewModel;
import com.eldevik.treadmill.ui.message.SystemMessageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedBackListFragment extends BaseMVVMFragment<FragmentMessageListBinding, MessageViewModel> {

    public FeedBackListAdapter feedBackAdapter;
    public List<SystemMessageBean> messages = new ArrayList<>();
    /**
     * Taken from the arguments and left at 0 when there are none. It is passed to every list
     * request and to the new-ticket screen.
     */
    public int grpId;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493133;
    }

    @Nullable
    @Override
    public MessageViewModel createViewModel() {
        // The cast requires the host to be a SystemMessageActivity, and this fragment then shares
        // that activity's view model instance.
        return ((SystemMessageActivity) activity).getViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化页面参数
        if (getArguments() != null) {
            grpId = getArguments().getInt("jump_constants_system_message_grp_id");
        }
        setupViews();
        observeViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared before the request because onMessageListLoaded always appends.
        // Without clearing, each resume would add a duplicate first page.
        messages.clear();
        feedBackAdapter.notifyDataSetChanged();
        viewModel.loadMessageList(grpId, 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            messages.clear();
            feedBackAdapter.notifyDataSetChanged();
            viewModel.loadMessageList(grpId, 0);
        }
    }

    // 初始化视图
    public final void setupViews() {
        binding.topBar.setTitle(getString(2131821442));
        binding.topBar.addLeftImageButton(2131165380, R.id.topbar_left_button)
                .setOnClickListener(this::onBackClicked);

        binding.topBar.addRightImageButton(2131165488, R.id.topbar_right_button)
                .setOnClickListener(this::onRightActionClicked);

        binding.systemMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        feedBackAdapter = new FeedBackListAdapter(messages);
        binding.systemMessageRecyclerView.setAdapter(feedBackAdapter);
        feedBackAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        feedBackAdapter.setOnItemClickListener(this::onItemClicked);
    }

    // 处理返回按钮点击事件
    private void onBackClicked(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    // 处理右侧操作按钮点击事件
    private void onRightActionClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("jump_constants_system_message_grp_id", grpId);
        NavHostFragment.findNavController(this).navigate(R.id.action_feedBackFragment_to_selectFeedBackTypeFragment, bundle);
    }

    // 处理加载更多事件
    private void loadMore() {
        // The offset is the number of rows already loaded. For example, with 20 rows the request
        // is loadMessageList(grpId, 20).
        viewModel.loadMessageList(grpId, messages.size());
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes messages directly because the adapter holds this same list.
        final SystemMessageBean msgGroupsBean = messages.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("jump_constants_system_message_entity", msgGroupsBean);
        NavHostFragment.findNavController(this).navigate(R.id.action_feedBackFragment_to_feedBackDetailFragment, bundle);
    }

    // 监听ViewModel的数据变化
    public final void observeViewModel() {
        // Tied to the view lifecycle, so the observer ends with the view and is not stacked when
        // the view is recreated.
        viewModel.messageListLiveData.observe(getViewLifecycleOwner(), this::onMessageListLoaded);
    }

    // 处理消息列表加载完成事件
    private void onMessageListLoaded(MessageListResponseBean messageListEntity) {
        // A page of fewer than 10 messages ends paging; a full page of 10 lets load-more fire
        // again.
        feedBackAdapter.getLoadMoreModule().loadMoreComplete();
        if (messageListEntity.msgs.size() < 10) {
            feedBackAdapter.getLoadMoreModule().loadMoreEnd();
        }

        messages.addAll(messageListEntity.msgs);
        feedBackAdapter.notifyDataSetChanged();
    }
}
