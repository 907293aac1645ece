/*
 * Shows a paged list of system messages for one message group, whose id comes from the fragment
 * arguments. onResume clears the list and requests the first page from offset 0. Scrolling to the
 * end requests the next page at an offset equal to the number of messages already shown. Each
 * result arrives through messageListLiveData and is appended to the same list the adapter wraps,
 * so the adapter and the fragment must share that list instance.
 */
package com.eldevik.treadmill.ui.message.notify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.MessageListResponseBean;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.databinding.FragmentMessageListBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.message.MessageViewModel;

import java.util.ArrayList;
import java.util.List;

public class NotifyListFragment extends BaseMVVMFragment<FragmentMessageListBinding, MessageViewModel> {
    public NotifyListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so clearing or appending here directly
     * changes what the adapter shows.
     */
    public List<SystemMessageBean> messages = new ArrayList<>();
    /**
     * Stays 0 when the fragment has no arguments.
     */
    public int messageGrpId;

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            messageGrpId = getArguments().getInt("jump_constants_system_message_grp_id");
        }
        // observeMessages and onResume both use adapter, which initViews creates.
        initViews();
        observeMessages();
    }

    @Override
    public MessageViewModel createViewModel() {
        return provideViewModel(this, MessageViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting from an empty list on every resume keeps pages from being appended twice when
        // the user returns to the screen.
        messages.clear();
        adapter.notifyDataSetChanged();
        viewModel.loadMessageList(messageGrpId, 0);
    }

    public final void initViews() {
        binding.topBar.setTitle(getString(R.string.system_message_title));
        binding.topBar.addLeftImageButton(R.drawable.arrows_left_icon, R.id.top_bar_left_btn)
                .setOnClickListener(this::onBackClick);
        adapter = new NotifyListAdapter(messages);
        binding.systemMessageRecyclerView.setAdapter(adapter);
        binding.systemMessageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The next page starts after the messages already shown.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadMessageList(messageGrpId, messages.size()));
    }

    private void onBackClick(View v) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    public final void observeMessages() {
        viewModel.messageListLiveData.observe(getViewLifecycleOwner(), bean -> onMessagesLoaded(bean));
    }

    private void onMessagesLoaded(MessageListResponseBean messageListEntity) {
        // The loading state is ended first for every result. A page of fewer than 10 messages is
        // then taken as the last one and stops further load-more requests; exactly 10 leaves
        // load-more active.
        adapter.getLoadMoreModule().loadMoreComplete();
        if (messageListEntity.msgs.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        messages.addAll(messageListEntity.msgs);
        adapter.notifyDataSetChanged();
    }

}
