/*
 * Shows one feedback ticket, passed in the arguments as a SystemMessageBean, with its comment
 * thread, a reply box and buttons to send, urge and complete or revoke. Clicks and a one-second
 * poll call FeedBackViewModel, and its LiveData results come back to onCommentsLoaded,
 * onCommentSubmitted, onUrgeSucceeded and onNewMessagesChecked. The comments list is shared with
 * the adapter: a fresh load replaces it, but while isLoadingMore is set the next result is
 * appended instead. Polling runs from onResume until onPause or hiding, and the global layout
 * listener that setupViews adds is removed again in onDestroyView.
 */
package com.eldevik.treadmill.ui.message.feedback;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.data.entity.message.FeedBackCommentBean;
import com.eldevik.treadmill.data.entity.message.SystemMessageBean;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.netRetrofit.TimeTaskDisposableObserver;
import com.eldevik.treadmill.databinding.FragmentFeedBackDetailBinding;
import com.eldevik.treadmill.ui.base.BaseMVVMFragment;
import com.eldevik.treadmill.ui.base.LoadMoreEmptyView;
import com.eldevik.treadmill.utils.CalendarUtils;
import com.eldevik.treadmill.utils.ScreenUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeedBackDetailFragment extends BaseMVVMFragment<FragmentFeedBackDetailBinding, FeedBackViewModel> {

    /**
     * Read from the arguments in initView. onCommentsLoaded changes its status in place, so the
     * labels and button guards follow this local copy rather than the caller's.
     */
    public SystemMessageBean systemMessage;
    public FeedBackCommentListAdapter commentAdapter;
    /**
     * Handed to commentAdapter as its data, so each change here needs a notifyDataSetChanged call
     * before the rows update.
     */
    public List<FeedBackCommentBean> comments = new ArrayList<>();
    /**
     * Kept only in memory, so a recreated fragment lets the user urge again.
     */
    public boolean isUrged = false;
    /**
     * Set by loadMoreComments and cleared at the end of onCommentsLoaded. While it is set, a
     * result is appended instead of replacing the list, and poll-triggered reloads are skipped.
     */
    public boolean isLoadingMore = false;
    /**
     * The keyboard state seen on the previous layout pass, so that onGlobalLayout only acts when
     * the state changes.
     */
    public boolean isKeyboardVisible = false;
    /**
     * Kept so the listener is removed from the same view it was added to.
     */
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Captured in onSubscribe. A null or disposed value means no poll is running, which is how
     * startPolling avoids starting a second interval.
     */
    public Disposable timerDisposable;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493111;
    }

    @Nullable
    @Override
    public FeedBackViewModel createViewModel() {
        return provideViewModel(this, FeedBackViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged can both call this; the guard inside startPolling keeps a
        // single timer.
        startPolling();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding through a fragment transaction does not pause the fragment, so the poll and the
        // keyboard are stopped here just as in onPause.
        if (hidden) {
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            KeyboardUtils.hideSoftInput(activity);
        } else {
            // 再次显示时，重新开始轮询
            startPolling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    public void onDestroyView() {
        // The listener sits on the activity's content view, which outlives this fragment's view,
        // so if it were left in place it would keep firing and touching binding. It stays null
        // when initView skipped setupViews, hence the check.
        if (keyboardLayoutListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
            keyboardRootView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化页面参数
        if (getArguments() != null) {
            systemMessage = (SystemMessageBean) getArguments().getSerializable("jump_constants_system_message_entity");
        }

        // Without a ticket nothing is set up: a "load failed" toast is shown and the screen
        // closes.
        if (systemMessage != null) {
            setupViews();
            observeViewModel();
        } else {
            ToastUtils.showShort("加载失败！");
            NavHostFragment.findNavController(this).navigateUp();
        }
    }

    // 初始化视图
    public final void setupViews() {
        setupKeyboardListener();

        binding.topTitleText.setText(systemMessage.title);
        binding.backButton.setOnClickListener(this::onBackClicked);
        // Both cards get a 6 dp corner radius, converted to pixels for the current density.
        binding.messageCardLayout.setRadius(ScreenUtils.dp2px(binding.getRoot().getContext(), 6.0F));
        binding.replyCardLayout.setRadius(ScreenUtils.dp2px(binding.getRoot().getContext(), 6.0F));
        binding.timeText.setText(CalendarUtils.formatTimestampMinute(systemMessage.timestamp));
        binding.subjectText.setText(systemMessage.subject);
        binding.titleText.setText(systemMessage.title);

        commentAdapter = new FeedBackCommentListAdapter(comments);
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreComments);
        binding.commentRecyclerView.setAdapter(commentAdapter);

        // 评论列表反向显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // With both flags set, position 0 is drawn at the bottom and the list is anchored there,
        // so scrollToPosition(0) shows the bottom. Later pages are appended at the end and appear
        // above.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        binding.commentRecyclerView.setLayoutManager(linearLayoutManager);

        // 监听输入框内容
        binding.commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the send button's colour follows the empty state. onSendComment checks for
                // empty text again before sending.
                if (TextUtils.isEmpty(s)) {
                    binding.sendButton.setBackgroundColor(ContextCompat.getColor(activity, 2131034323));
                } else {
                    binding.sendButton.setBackgroundColor(ContextCompat.getColor(activity, 2131034320));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });

        // 更新状态相关视图
        updateStatusViews();

        binding.sendButton.setOnClickListener(this::onSendComment);
        binding.remindButton.setOnClickListener(this::onRemindClicked);
        binding.completeButton.setOnClickListener(this::onCompleteButtonClicked);
    }

    private void onBackClicked(View view) {
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void loadMoreComments() {
        isLoadingMore = true;
        // Needs at least one loaded comment, because the last comment's comment_id is used as the
        // page anchor and the current count as the offset.
        viewModel.loadComments(systemMessage.msg_id, comments.get(comments.size() - 1).comment_id, comments.size());
    }

    private void onSendComment(View view) {
        // Statuses 10 and 11 only show a "closed" toast. Otherwise non-empty text is submitted and
        // empty text is ignored; on success onCommentSubmitted clears the box and reloads.
        if (systemMessage.status == 11 || systemMessage.status == 10) {
            ToastUtils.showShort("已结单！");
        } else {
            String content = binding.commentEditText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                viewModel.submitComment(content, systemMessage.msg_id);
            }
        }
    }

    private void onRemindClicked(View view) {
        if (systemMessage.status == 11 || systemMessage.status == 10) {
            ToastUtils.showShort("已结单！");
        } else {
            if (isUrged) {
                ToastUtils.showShort("您已催单，请耐心等待！");
            } else {
                // Its success arrives on urgeSucceeded, and onUrgeSucceeded then sets isUrged.
                viewModel.urgeMessage(systemMessage.msg_id);
            }
        }
    }

    private void onCompleteButtonClicked(View view) {
        // Statuses 0 and 1 both open the completion screen with the same ticket, even though the
        // button reads revoke for 0 and close for 1. Any other status does nothing here.
        if (systemMessage.status == 11 || systemMessage.status == 10) {
            ToastUtils.showShort("已结单！");
        } else if (systemMessage.status == 1 || systemMessage.status == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("jump_constants_system_message_entity", systemMessage);
            NavHostFragment.findNavController(this).navigate(R.id.action_feedBackDetailFragment_to_feedBackCompleteFragment, bundle);
        }
    }

    public final void updateStatusViews() {
        // Maps the status to its label. Statuses 10, 11 and 12 also hide and disable the input.
        // Statuses not listed leave the views as they already are.
        switch (systemMessage.status) {
            case 0:
                binding.completeButton.setText("撤销");
                binding.statusText.setText("（待处理）");
                break;
            case 1:
                binding.completeButton.setText("结单");
                binding.statusText.setText("（处理中）");
                break;
            case 10:
                binding.statusText.setText("（已处理）");
                binding.statusText.setTextColor(ContextCompat.getColor(activity, 2131034292));
                binding.inputLayout.setVisibility(View.GONE);
                binding.commentEditText.setEnabled(false);
                break;
            case 11:
                binding.statusText.setText("（已撤销）");
                binding.statusText.setTextColor(ContextCompat.getColor(activity, 2131034292));
                binding.inputLayout.setVisibility(View.GONE);
                binding.commentEditText.setEnabled(false);
                break;
            case 12:
                binding.statusText.setText("（已关闭）");
                binding.statusText.setTextColor(ContextCompat.getColor(activity, 2131034292));
                binding.inputLayout.setVisibility(View.GONE);
                binding.commentEditText.setEnabled(false);
                break;
        }
    }

    // 监听ViewModel的数据变化
    public final void observeViewModel() {
        viewModel.comments.observe(this, this::onCommentsLoaded);
        viewModel.commentSubmitted.observe(this, this::onCommentSubmitted);
        viewModel.urgeSucceeded.observe(this, this::onUrgeSucceeded);
        viewModel.hasNewMessages.observe(this, this::onNewMessagesChecked);
        // Every request error is shown as a toast with its message.
        viewModel.errorThrowable.observe(this, responseThrowable -> ToastUtils.showShort(responseThrowable.message));

        // 加载数据
        comments.clear();
        viewModel.loadComments(systemMessage.msg_id, 0, 0);
    }

    private void onCommentSubmitted(Boolean aBoolean) {
        // Clearing the box also fires the TextWatcher, which resets the send button colour. The
        // reload then replaces the list because isLoadingMore is false.
        binding.commentEditText.setText("");
        viewModel.loadComments(systemMessage.msg_id, 0, 0);
    }

    private void onUrgeSucceeded(Boolean aBoolean) {
        isUrged = true;
        ToastUtils.showShort("催单成功！");
    }

    private void onNewMessagesChecked(Boolean aBoolean) {
        // Only true reloads, and not while a load-more is pending. A false result from a poll
        // leaves the list untouched.
        if (aBoolean && !isLoadingMore) {
            viewModel.loadComments(systemMessage.msg_id, 0, 0);
        }
    }

    public final void startPolling() {
        // Skips starting when a live timer exists. The first tick comes one second after
        // subscribing, then one tick follows every second.
        if (timerDisposable == null || timerDisposable.isDisposed()) {
            Observable.interval(1L, TimeUnit.SECONDS)
                    .compose(RxSchedulerHelper.ioToMainThread())
                    .subscribe(new TimeTaskDisposableObserver<Long>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // This disposable is the only handle that onPause and onHiddenChanged
                            // use to stop the poll.
                            timerDisposable = d;
                        }

                        @Override
                        public void onResult(Long aLong) {
                            // Each tick checks for new messages in this ticket's grp. The answer
                            // reaches onNewMessagesChecked through hasNewMessages.
                            viewModel.checkNewMessageCount(systemMessage.grp);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                    });
        }
    }

    public final void setupKeyboardListener() {
        // The activity's content view is used because the window shrinks when the keyboard opens,
        // which changes the visible frame measured in isKeyboardShown.
        final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        keyboardRootView = rootView;
        keyboardLayoutListener = () -> onGlobalLayout(rootView);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void onGlobalLayout(View rootView) {
        if (isKeyboardShown(rootView)) {
            // Scrolls to position 0 in both directions, so the newest end stays visible after the
            // list is resized.
            if (!isKeyboardVisible) {
                isKeyboardVisible = true;
                binding.commentRecyclerView.scrollToPosition(0);
            }
        } else {
            if (isKeyboardVisible) {
                isKeyboardVisible = false;
                binding.commentRecyclerView.scrollToPosition(0);
            }
        }
    }

    public final boolean isKeyboardShown(View rootView) {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The height of the root view hidden below the visible frame. With density 3 the threshold
        // is 300 px: an 800 px keyboard gives 800 > 300, so the keyboard is shown, while a 0 px
        // gap gives not shown.
        final int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > 100 * dm.density;
    }

    public final void onCommentsLoaded(List<FeedBackCommentBean> feedBackCommentBean) {

        // A fresh load, poll or submit replaces the list, while a load-more appends to it.
        if (!isLoadingMore) {
            comments.clear();
        }

        // A pending ticket (status 0) becomes in progress (status 1) locally as soon as any loaded
        // comment has typ 0, and the labels are redrawn.
        if (systemMessage.status == 0) {

            boolean isAnswer = false;
            for (FeedBackCommentBean bean : feedBackCommentBean) {
                if (bean.typ == 0) {
                    isAnswer = true;
                    break;
                }
            }

            if (isAnswer) {
                systemMessage.status = 1;
                updateStatusViews();
            }
        }

        comments.addAll(feedBackCommentBean);
        commentAdapter.notifyDataSetChanged();

        // A page of fewer than 10 ends paging. For example, 7 items call loadMoreEnd, while
        // exactly 10 allow one more request, which may come back empty and end paging then.
        commentAdapter.getLoadMoreModule().loadMoreComplete();
        commentAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreEmptyView());
        if (feedBackCommentBean.size() < 10) {
            commentAdapter.getLoadMoreModule().loadMoreEnd();
        }

        // Only fresh loads jump to position 0, so paging keeps the user's place.
        if (!isLoadingMore)
            binding.commentRecyclerView.scrollToPosition(0);

        // Cleared last so that the appending and scrolling checks above still see the load-more
        // state.
        isLoadingMore = false;
    }

}
