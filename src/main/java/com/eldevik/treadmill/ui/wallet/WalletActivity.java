/*
 * Shows the user's wallet balance and a paged list of wallet journal entries, and lets the user
 * withdraw the whole balance. onCreate binds the views, wires the adapter and throttled clicks in
 * initViews, then calls loadData. loadData sends two independent requests, one for the journal
 * page at pageOffset and one for the wallet info, which fills walletInfo and styles the withdraw
 * button. Journal pages are appended to journalItems, the list the adapter was built with. The
 * load-more listener advances pageOffset by pageSize and calls loadData again, and a failed page
 * steps the offset back. Withdrawing needs a loaded walletInfo and a balance of at least 100
 * hundredths; when WeChat is not yet bound, a dialog leads to binding first.
 */
package com.eldevik.treadmill.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.setting.WalletInfoBean;
import com.eldevik.treadmill.data.entity.setting.WalletJournalBean;
import com.eldevik.treadmill.data.entity.setting.WalletWithdrawBean;
import com.eldevik.treadmill.data.netRetrofit.RetrofitClient;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.login.wechat.WeChatBindingManager;
import com.eldevik.treadmill.ui.base.BuglyBaseActivity;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletActivity extends BuglyBaseActivity {

    @BindView(R.id.textview_title_bar)
    public TextView titleTextView;

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.textview_no_record)
    public TextView noRecordTextView;

    @BindView(R.id.textview_wallet_money)
    public TextView walletMoneyTextView;

    @BindView(R.id.textview_withdraw_cash)
    public TextView withdrawCashTextView;

    @BindView(R.id.image_back)
    public ImageView back;
    /**
     * Stays null until the first successful wallet-info response, and onWithdrawClicked ignores
     * taps while it is null.
     */
    public WalletInfoBean walletInfo;
    /**
     * Item offset of the next journal page, moving in steps of pageSize (0, 10, 20 …) and set back
     * to 0 whenever the list is reloaded from the start.
     */
    public int pageOffset = 0;
    public int pageSize = 10;

    public MyWalletAdapter journalAdapter;
    /**
     * Handed to the adapter in initViews; code here adds to or clears it and then relies on
     * notifyDataSetChanged to update the list.
     */
    public List<WalletJournalBean.DataBean> journalItems = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_my_wallet);
        // Binding must come before initViews, because the view fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because the response handlers use journalAdapter.
        loadData();
    }

    public final void initViews() {
        titleTextView.setText(R.string.my_wallet);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        journalAdapter = new MyWalletAdapter(journalItems);
        recyclerView.setAdapter(journalAdapter);

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // calls finish once.
        RxView.clicks(back)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBackClicked);

        // The three-second window means repeated taps send at most one withdraw attempt in that
        // time.
        RxView.clicks(withdrawCashTextView)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(this::onWithdrawClicked);
    }

    private void onBackClicked (Void ignored){
        finish();
    }

    private void onWithdrawClicked(Void ignored) {
        if (walletInfo == null) {
            return;
        }
        // The balance is in hundredths, so 99 gives 0.99 and nothing happens, while 100 gives 1.0
        // and withdraw runs.
        if ((float) walletInfo.data.money / 100 >= 1) {
            withdraw();
        }
    }

    public final void loadData() {
        // The current time in whole seconds, cast to int, is sent with the page offset and size.
        int curTimeStamp = (int) (System.currentTimeMillis() / 1000L);
        // The journal and wallet-info requests run independently, so their responses may arrive in
        // either order. Every call, including each load-more page, fetches the wallet info again.
        RetrofitClient.getInstance().getApiService().getWalletJournal(curTimeStamp, pageOffset, pageSize)
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new Observer<WalletJournalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletJournalBean walletJournalBean) {
                        // "000000" is the only code treated as success; any other code shows the
                        // server message and undoes the page step.
                        if ("000000".equals(walletJournalBean.resultCode)) {
                            showJournal(walletJournalBean);
                        } else {
                            AppToast.showLongToast(walletJournalBean.resultMsg);
                            onJournalPageFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppToast.showToastById(R.string.error_try_again);
                        onJournalPageFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RetrofitClient.getInstance().getApiService().getWalletInfo()
                .compose(RxSchedulerHelper.ioToMainThread())
                .subscribe(new Observer<WalletInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WalletInfoBean walletInfoBean) {
                        if ("000000".equals(walletInfoBean.resultCode)) {
                            walletInfo = walletInfoBean;
                            // A balance of 1234 is shown as "12.34".
                            walletMoneyTextView.setText(String.valueOf((float) walletInfoBean.data.money / 100));
                            // This uses the same threshold as onWithdrawClicked but only sets the
                            // button's look, and the click handler checks the balance again.
                            if ((float) walletInfoBean.data.money / 100 >= 1) {
                                withdrawCashTextView.setText(getString(R.string.withdraw_cash));
                                withdrawCashTextView.setBackgroundResource(R.drawable.shape_bg_admend_yes);
                            } else {
                                withdrawCashTextView.setText(getString(R.string.earnings_not_enough));
                                withdrawCashTextView.setBackgroundResource(R.drawable.shape_bg_admend_no);
                            }
                        } else {
                            AppToast.showLongToast(walletInfoBean.resultMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppToast.showToastById(R.string.error_try_again);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Expects walletInfo to be non-null, which onWithdrawClicked ensures. A WeChat status of 0
     * opens the binding dialog, 1 withdraws, and any other value does nothing.
     */
    public final void withdraw() {
        switch (walletInfo.data.wx_status.wecaht_status) {
            case 0:
                DialogUtil.showBindingWeChatDialog(WalletActivity.this,
                        getString(R.string.fitness_club_notice),
                        getString(R.string.you_need_to_bind_wechat),
                        this::onBindWechatClicked
                );
                break;
            // Requests the whole balance from the last wallet-info response as the withdrawal
            // amount.
            case 1:
                // 提现
                RetrofitClient.getInstance().getApiService().withdrawWalletMoney(walletInfo.data.money)
                        .compose(RxSchedulerHelper.ioToMainThread())
                        .subscribe(new Observer<WalletWithdrawBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(WalletWithdrawBean walletWithdrawBean) {
                                if ("000000".equals(walletWithdrawBean.resultCode)) {
                                    AppToast.showLongToast(walletWithdrawBean.data.result_msg);
                                    // After a successful withdrawal, paging restarts at offset 0
                                    // and the list is emptied, so loadData refills it from the
                                    // first page and refreshes the balance.
                                    pageOffset = 0;
                                    journalItems.clear();
                                    loadData();
                                } else {
                                    AppToast.showLongToast(walletWithdrawBean.resultMsg);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                AppToast.showToastById(R.string.error_try_again);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    private void onBindWechatClicked(View view) {
        bindWechat();
    }

    /**
     * When binding succeeds, the list is reset and both requests run again, so walletInfo picks up
     * the new WeChat status for the next withdraw tap.
     */
    public final void bindWechat() {
        WeChatBindingManager.bindWeChat(WalletActivity.this, new IHttpCallback() {
            @Override
            public void onSuccess(String info) {
                pageOffset = 0;
                journalItems.clear();
                journalAdapter.notifyDataSetChanged();
                loadData();
            }

            @Override
            public void onFailure() {
                AppToast.showToastById(R.string.wechat_binding_failed);
            }
        });
    }

    /**
     * An empty page with no items shown yet switches to the no-record message. An empty page after
     * earlier items ends load-more, passing true. A page with data is appended, the load-more
     * state is completed and the list is refreshed.
     */
    public void showJournal(WalletJournalBean walletJournalBean) {
        if (CoreUtils.isListEmpty(walletJournalBean.data)) {
            if (CoreUtils.isListEmpty(journalItems)) {
                recyclerView.setVisibility(View.GONE);
                noRecordTextView.setVisibility(View.VISIBLE);
                noRecordTextView.setText(R.string.no_wallet_data);
            } else {
                journalAdapter.getLoadMoreModule().loadMoreEnd(true);
            }
        } else {
            journalItems.addAll(walletJournalBean.data);
            journalAdapter.getLoadMoreModule().loadMoreComplete();
            journalAdapter.notifyDataSetChanged();
            // The listener is set again after each page that has data, and it calls loadNextPage
            // when the user scrolls to the end.
            journalAdapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        }
    }

    /**
     * Only pages after the first step back: a failure at offset 20 goes back to 10 and marks
     * load-more failed. A failure at offset 0 changes nothing.
     */
    private void onJournalPageFailed() {
        if (pageOffset > 0) {
            pageOffset -= pageSize;
            journalAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Advances the offset before loading, so the page requested is the one after those already
     * shown; onJournalPageFailed undoes this step.
     */
    private void loadNextPage() {
        pageOffset += pageSize;
        loadData();
    }
}
