/*
 * Walks a new user through finding and binding a treadmill and starting a first guided run. A
 * presenter drives the guide: it is created and started in initView, is told of onStop, and calls
 * back through the View methods to add guide views, set texts and report skips. The activity keeps
 * its own State, advanced by button taps and by showGuideViews, and each tap on the scan button is
 * dispatched by that state. Every exit path ends in onItemSkipped, which marks login succeeded,
 * records the skip index, opens the home page and finishes.
 */
package com.eldevik.treadmill.ui.guide;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppEnum;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppPreferences;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.oldnet.account.BeginnerGuideSkipNet;
import com.eldevik.treadmill.data.process.sport.PlanModel;
import com.eldevik.treadmill.dialog.BeginnerGuideSkipDialog;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.ui.guide.present.BeginnerGuidePresenter;
import com.eldevik.treadmill.ui.guide.present.BeginnerGuideView;
import com.eldevik.treadmill.ui.sport.running.StartRunManager;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BeginnerGuideActivity extends BaseActivity implements BeginnerGuideView.View,
        BeginnerGuideSkipDialog.BeginnerGuideSkipDialogInterface {

    public BeginnerGuideView.Presenter presenter;
    @BindView(R.id.linearLayout)
    public LinearLayout chatLayout;
    @BindView(R.id.relativeLayout)
    public RelativeLayout scanTreadmillLayout;
    @BindView(R.id.button_text_view)
    public TextView buttonTextView;
    @BindView(R.id.jump_text_view)
    public TextView jumpTextView;
    @BindView(R.id.jump_layout)
    public RelativeLayout jumpLayout;
    @BindView(R.id.link_text_view)
    public TextView linkTextView;

    public enum State {
        BIND_TREADMILL, SEARCH_TREADMILL, START, Finish
    }

    /**
     * The guide starts in SEARCH_TREADMILL. It moves to BIND_TREADMILL once a search starts, to
     * START when showGuideViews receives views, and to Finish after the run is launched.
     */
    public State state = State.SEARCH_TREADMILL;

    public enum SearchState {
        MORE_TREADMILL, ONE_TREADMILL, NO_TREADMILL, UNKNOWN
    }

    public BeginnerGuideSkipDialog skipDialog;

    @Override
    public void setPresenter(BeginnerGuideView.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_beginner_guide);
        ButterKnife.bind(this);

        // 初始化状态栏
        setStatusBarDarkMode(getWindow(), false);

        // 实例化并启动presenter
        presenter = new BeginnerGuidePresenter(BeginnerGuideActivity.this);
        // startGuide must run before start.
        presenter.startGuide();
        presenter.start();

        // setupClicks runs after the presenter is started.
        setupClicks();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissSkipDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the guide cannot be left by the back key; all other keys return
        // false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    public final void setupClicks() {
        // 设置链接文本的下划线
        linkTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Opening the guide resets both beginner dialog flags to false and marks the guide as
        // active.
        AppPreferences.putBoolean2("KEY_IS_SHOW_BEGINNER_DIALOG_ONE", false);
        AppPreferences.putBoolean2("KEY_IS_SHOW_BEGINNER_DIALOG_TWO", false);
        AppPreferences.putBoolean2("KEY_IS_BEGINNER_GUIDE", true);

        // "链接文本"被点击
        RxView.clicks(linkTextView).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onLinkClick);

        // "扫描设备"按钮被点击
        RxView.clicks(scanTreadmillLayout).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onScanClick);

        // "跳过"被点击
        RxView.clicks(jumpLayout).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onJumpClick);
    }

    /**
     * "链接"文本被点击
     */
    private void onLinkClick(Void v) {
        CoreUtils.launchTreadmillFeedback(BeginnerGuideActivity.this);
    }

    /**
     * "扫描设备"被点击
     */
    private void onScanClick(Void v) {
        // One tap does one step: search, then resolve the device count, then start the run, then
        // leave with skip index 4.
        if (state == State.SEARCH_TREADMILL) {
            startSearch();
        } else if (state == State.BIND_TREADMILL) {
            handleTreadmillCount();
        } else if (state == State.START) {
            // 开始跑步，课程类型为新手引导
            StartRunManager run = StartRunManager.getInstance();
            run.start(BeginnerGuideActivity.this, StartRunManager.RunType.Course, new PlanModel(SportMode.BEGINNER_GUIDE, new ArrayList<>()));
            // State moves to Finish right after the run is launched, so the next tap on this
            // button leaves the guide instead of starting another run.
            state = State.Finish;
            showGuideText(getString(R.string.guide_store_record));
        } else if (state == State.Finish) {
            onItemSkipped(4);
        }
    }

    private void onJumpClick(Void v) {
        logUmengEvent();
        // Skip in the first two states asks for confirmation through the dialog; in START it
        // leaves at once with index 4; in Finish it only logs nothing and does nothing.
        if (state == State.SEARCH_TREADMILL | state == State.BIND_TREADMILL) {
            //显示跳过弹窗
            showSkipDialog();
        } else if (state == State.START) {
            // 开始状态下直接跳过
            onItemSkipped(4);
        }
    }

    /**
     * 用户点击跳过友盟埋点
     */
    public final void logUmengEvent() {
        // Only the two pre-run states send an analytics event; START and Finish send none.
        if (state == State.SEARCH_TREADMILL) {
            MobclickAgent.onEvent(BeginnerGuideActivity.this, "umeng_1_0_0_2");
        } else if (state == State.BIND_TREADMILL) {
            MobclickAgent.onEvent(BeginnerGuideActivity.this, "umeng_1_0_0_3");
        }
    }

    public final void showSkipDialog() {
        skipDialog = new BeginnerGuideSkipDialog(BeginnerGuideActivity.this, this);
        skipDialog.show();
    }

    public final void startSearch() {
        // With Bluetooth off the user is asked to enable it and the state stays SEARCH_TREADMILL,
        // so the next tap tries the search again.
        if (CoreUtils.isBluetoothEnabled()) {
            presenter.nextStep();
            presenter.finishGuide();
            state = State.BIND_TREADMILL;
        } else {
            CoreUtils.requestBluetoothEnable(BeginnerGuideActivity.this);
        }
    }

    public final void handleTreadmillCount() {
        // A single treadmill skips the guide step, none or several open device selection, and
        // UNKNOWN does nothing until the count is known.
        switch (presenter.getSearchState()) {
            case ONE_TREADMILL:
                presenter.skipGuide();
                break;
            case MORE_TREADMILL:
            case NO_TREADMILL:
                presenter.openDeviceSelect();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏跳过弹窗
     */
    public final void dismissSkipDialog() {
        if (DialogUtil.isDialogActive(skipDialog)) {
            skipDialog.dismiss();
        }
    }

    // View回调 start================================================

    @Override
    public void highlightViews(List<View> views) {
        // Only the first view in the list is added to the chat layout; an empty list changes
        // nothing.
        if (views.size() > 0) {
            chatLayout.addView(views.get(0));
        }
    }

    @Override
    public void hideGuides() {
        linkTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGuideViews(List<View> views) {
        if (views.size() > 0) {
            chatLayout.addView(views.get(0));
        }
    }

    @Override
    public void showGuideViews(List<View> views) {
        if (views.size() > 0) {
            // Receiving guide views is what moves the state to START, hides the link and relabels
            // the skip text.
            state = State.START;
            linkTextView.setVisibility(View.GONE);
            jumpTextView.setText(getString(R.string.rsd_continue));
            chatLayout.addView(views.get(0));
        }
    }

    @Override
    public void onItemSkipped(int index) {
        // The login state is set before the home page launches, and the skip request is only
        // enqueued, so the screen finishes without waiting for it.
        AppPreferenceManager.setLoginState(AppEnum.LoginState.LOGIN_SUCCEED);
        AppRequest.addRequest(new BeginnerGuideSkipNet(null).createSkipRequest(index));
        CoreUtils.launchHomepage(BeginnerGuideActivity.this);
        finish();
    }

    @Override
    public void showGuideText(String text) {
        buttonTextView.setText(text);
    }

    @Override
    public void showGuideTitle(String text) {
        jumpTextView.setText(text);
    }

    @Override
    public Activity getHostActivity() {
        return BeginnerGuideActivity.this;
    }

    @Override
    public LinearLayout getButtonLayout() {
        return chatLayout;
    }

    @Override
    public RelativeLayout getNavigationLayout() {
        return scanTreadmillLayout;
    }

    @Override
    public RelativeLayout getContentLayout() {
        // The presenter's content layout is the skip layout, and its navigation layout is the scan
        // layout.
        return jumpLayout;
    }
    // View回调 end==================================================
}
