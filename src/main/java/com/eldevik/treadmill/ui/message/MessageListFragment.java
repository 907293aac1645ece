/*
 * Shows the message groups held by the host activity's shared view model and routes taps on them.
 * On first show, and again when unhidden, the fragment registers showMessageGroups on
 * messageGroupLiveData and asks for a load. Each emission rebuilds messageGroups from the server
 * groups plus two fixed local entries, then installs a fresh adapter. Taps are dispatched on each
 * entry's link_typ to navigation, a support dialog or the feedback form.
 */
package com.eldevik.treadmill.ui.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.message.MessageGroupEntity;
import com.eldevik.treadmill.databinding.FragmentMessageListBinding;
import com.eldevik.treadmill.dialog.TwoBottomDialogFragment;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.utils.DialogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseMVVMFragment<FragmentMessageListBinding, MessageViewModel> {
    /**
     * This is the data list of the current adapter, and click positions index into it. It is only
     * rebuilt together with a new adapter.
     */
    public List<MessageGroupEntity.MsgGrpsBean> messageGroups = new ArrayList<>();

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message_list;
    }

    @Override
    public MessageViewModel createViewModel() {
        // Shares the activity's view model, so the fragment has to live in SystemMessageActivity;
        // any other host fails the cast.
        return ((SystemMessageActivity) activity).getViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupTitleBar();
        observeMessageGroups();
    }

    public final void setupTitleBar() {
        binding.topBar.setTitle(getString(R.string.system_message));
        binding.topBar.addLeftImageButton(R.drawable.back_black,
                        R.id.top_bar_left_back)
                .setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View v) {
        activity.finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view repeats the observe-and-load pair, so the list is refreshed.
        if (!hidden) {
            viewModel.messageGroupLiveData.observe(this, this::showMessageGroups);
            viewModel.loadMessageGroups();
        }
    }

    public final void observeMessageGroups() {
        viewModel.messageGroupLiveData.observe(this, this::showMessageGroups);
        viewModel.loadMessageGroups();
    }

    public final void showMessageGroups(MessageGroupEntity messageGroupEntity) {
        messageGroups.clear();
        // Server groups come first and the two fixed entries last. With three groups from the
        // server the list holds five rows, with the fixed ones at positions 3 and 4.
        messageGroups.addAll(messageGroupEntity.msg_grps);
        // The adapter picks icons by grp and the click switch dispatches on link_typ. Both match
        // 101 for this feedback entry and 100 for the support entry below.
        messageGroups.add(new MessageGroupEntity.MsgGrpsBean(101, 101, "问题申述", "软件问题申述"));
        messageGroups.add(new MessageGroupEntity.MsgGrpsBean(100, 100, "Stride官方微信", "会员体验，退款等相关事宜添加客服"));

        SystemMessageAdapter systemMessageAdapter = new SystemMessageAdapter(messageGroups);
        binding.systemMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        systemMessageAdapter.setOnItemClickListener(this::onMessageItemClick);
        binding.systemMessageRecyclerView.setAdapter(systemMessageAdapter);
    }

    private void onMessageItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageGroupEntity.MsgGrpsBean msgGrpsBean = messageGroups.get(position);
        // 0 opens the group's notices, 2 the feedback thread, 100 the support dialog and 101 the
        // new-feedback form; any other value does nothing.
        switch (msgGrpsBean.link_typ) {
            case 0:
                Bundle messageListBundle = new Bundle();
                messageListBundle.putInt("jump_constants_system_message_grp_id", msgGrpsBean.grp);
                NavHostFragment.findNavController(this).navigate(R.id.MessageListFragment_to_MessageNoticeFragment, messageListBundle);
                break;
            case 2:
                Bundle messageFeedBackListBundle = new Bundle();
                messageFeedBackListBundle.putInt("jump_constants_system_message_grp_id", msgGrpsBean.grp);

                NavHostFragment.findNavController(this).navigate(R.id.action_MessageListFragment_to_FeedBackCompleteFragment, messageFeedBackListBundle);
                break;
            case 100:
                showWeChatDialog();
                break;
            case 101:
                // No arguments are passed, so CreateFeedBackFragment keeps its default group id.
                NavHostFragment.findNavController(this).navigate(R.id.CreateFeedBackFragment);
                break;
        }
    }

    public final void showWeChatDialog() {
        // The given listener copies a fixed support account text to the clipboard as plain text
        // and confirms with a toast. The last listener argument is null.
        TwoBottomDialogFragment weChatDialog = TwoBottomDialogFragment.createDialog(getString(R.string.system_check_free_membership_hint), getString(R.string.system_complaints_membership_us_we_chat_number), getString(R.string.cancel), getString(R.string.copy_we_characters), view -> {
            ClipboardManager clipboardManager = (ClipboardManager) AppHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", "example-support");
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showShort(AppHolder.getContext().getString(R.string.copy_we_char_success));
        }, null);
        DialogUtil.showDialogFragment(weChatDialog, activity, weChatDialog.getClass().getSimpleName());
    }
}
