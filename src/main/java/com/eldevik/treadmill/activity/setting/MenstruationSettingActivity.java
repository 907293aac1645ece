/*
 * Hosts two fragments, settings and status, in one container and switches between them with hide
 * and show, so each keeps its state while hidden. currentFragment records which one is visible,
 * and the title text follows it. The on-screen back button and the back key both go from status to
 * settings, and otherwise close the screen. After the activity is recreated, fragments already in
 * the fragment manager are found by tag and reused, and a visible restored status fragment becomes
 * the current one again.
 */
package com.eldevik.treadmill.activity.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.fragment.setting.MenstruationSettingFragment;
import com.eldevik.treadmill.fragment.setting.MenstruationStatusFragment;
import com.eldevik.treadmill.ui.base.BaseActivity;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;

public class MenstruationSettingActivity extends BaseActivity {

    /**
     * The tags are the fragments' simple class names; they are used both when adding a fragment
     * and when looking one up after recreation.
     */
    public static final String MENSTRUATION_SETTING_FRAGMENT_TAG =
            MenstruationSettingFragment.class.getSimpleName();

    public static final String MENSTRUATION_STATUS_FRAGMENT_TAG =
            MenstruationStatusFragment.class.getSimpleName();

    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.title_textView)
    public TextView titleTextView;

    public MenstruationSettingFragment settingFragment;
    public MenstruationStatusFragment statusFragment;
    public Fragment currentFragment;
    public FragmentManager fragmentManager;

    @Override
    public void initView(Bundle savedInstanceState) throws Exception {
        setContentView(R.layout.activity_menstruation_setting);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        setStatusBarDarkMode(getWindow(), true);

        titleTextView.setText(getResources().getString(R.string.menstruation_setting_title));

        // The fragment manager re-adds its fragments when the activity is recreated, so an
        // existing instance is reused instead of a duplicate being added.
        Fragment restoredSetting = getSupportFragmentManager().findFragmentByTag(MENSTRUATION_SETTING_FRAGMENT_TAG);
        Fragment restoredStatus = getSupportFragmentManager().findFragmentByTag(MENSTRUATION_STATUS_FRAGMENT_TAG);
        settingFragment = restoredSetting instanceof MenstruationSettingFragment
                ? (MenstruationSettingFragment) restoredSetting : MenstruationSettingFragment.newInstance();
        statusFragment = restoredStatus instanceof MenstruationStatusFragment
                ? (MenstruationStatusFragment) restoredStatus : MenstruationStatusFragment.newInstance();

        // 默认显示设置Fragment
        fragmentManager = getSupportFragmentManager();
        // Only settingFragment goes into this transaction; statusFragment is created or restored here
        // but not added until showStatusFragment.
        if (!(restoredSetting instanceof MenstruationSettingFragment)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, settingFragment, MENSTRUATION_SETTING_FRAGMENT_TAG);
            transaction.commit();
        }
        currentFragment = settingFragment;
        // A status fragment that was restored and not hidden was on screen, so it is current and
        // the title must match it.
        if (restoredStatus instanceof MenstruationStatusFragment && !restoredStatus.isHidden()) {
            currentFragment = statusFragment;
            titleTextView.setText(getResources().getString(R.string.menstruation_status_title));
        }
    }

    /**
     * window and isDarkMode are not used: the title bar is resized to the status bar height and
     * the status bar is put in light mode.
     */
    @Override
    public void setStatusBarDarkMode(Window window, boolean isDarkMode) {
        final View titleLayout = findViewById(R.id.title_layout);
        if (titleLayout != null) {
            ViewGroup.LayoutParams para = titleLayout.getLayoutParams();
            para.height = QMUIStatusBarHelper.getStatusbarHeight(MenstruationSettingActivity.this);
            titleLayout.setLayoutParams(para);
        }

        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        if (currentFragment == statusFragment) { // 状态界面 -> 设置界面
            showSettingFragment();
        } else { // 设置界面 -> 退出界面
            finish();
        }
    }

    /**
     * 设置Fragment界面
     */
    public void showSettingFragment() {
        // The fragment is added only when the manager does not have it under its tag yet; after
        // that it is just shown.
        if (settingFragment == null || fragmentManager.findFragmentByTag(MENSTRUATION_SETTING_FRAGMENT_TAG) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The current fragment is hidden in the same transaction, so only one fragment shows
            // in the container at a time.
            transaction.hide(currentFragment);
            transaction.add(R.id.container, settingFragment, MENSTRUATION_SETTING_FRAGMENT_TAG);
            transaction.commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.show(settingFragment);
            transaction.commit();
        }

        currentFragment = settingFragment;
        titleTextView.setText(getResources().getString(R.string.menstruation_setting_title));
    }

    /**
     * 状态Fragment界面
     */
    public void showStatusFragment() {
        // On the first switch to status the fragment was never added, so it is added with its tag;
        // later switches only show it.
        if (statusFragment == null || fragmentManager.findFragmentByTag(MENSTRUATION_STATUS_FRAGMENT_TAG) == null) {
            FragmentTransaction  transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.add(R.id.container, statusFragment, MENSTRUATION_STATUS_FRAGMENT_TAG);
            transaction.commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            transaction.show(statusFragment);
            transaction.commit();
        }

        currentFragment = statusFragment;
        titleTextView.setText(getResources().getString(R.string.menstruation_status_title));
    }

    /**
     * 按返回键：
     *  状态界面：返回设置界面
     *  设置界面：退出页面
     * @param keyCode 事件的编码
     * @param event 即事件的本身
     * @see KeyEvent
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (currentFragment == statusFragment) {
                showSettingFragment();
                // Returns without calling super, so the back key only switches fragments. The
                // finish branch falls through to super instead.
                return false;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
