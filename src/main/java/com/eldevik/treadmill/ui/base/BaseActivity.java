/*
 * Base activity that sets a translucent, light status bar, adds a swipe-back gesture and registers
 * with EventBus. It also reports page starts and ends to Umeng analytics and hides the soft
 * keyboard when a tap lands outside the focused EditText. onCreate is final, so subclasses build
 * their screen in initView, and any exception from it is reported instead of ending creation.
 * Registering in onCreate is paired with unregistering in onDestroy, and the empty onEvent gives
 * every subclass a handler for EventBus to find.
 */
package com.eldevik.treadmill.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.event.BaseEvent;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.uiHelper.QMUIStatusBarHelper;
import com.eldevik.treadmill.view.swipeback.SwipeBackActivityHelper;
import com.eldevik.treadmill.view.swipeback.SwipeBackLayout;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public abstract class BaseActivity extends BuglyBaseActivity {

    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created in onCreate; onPostCreate, findViewById and getSwipeBackLayout all use it, so they
     * must not run before onCreate.
     */
    public SwipeBackActivityHelper swipeBackHelper;

    /**
     * Counts onResume calls over the activity's life, so the first resume makes it 1.
     */
    public int resumeCount = 0;

    /**
     * 判断点击位置是否在编辑框之外
     *
     * @param view 焦点视图
     * @param ev   点击事件
     * @return true：点击范围不在编辑框内；false：点击范围在编辑框内或焦点视图不是编辑框
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        // A focused view that is not an EditText, or no focus at all, gives false, so the keyboard
        // is left alone.
        if ((view != null) && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside: with left
            // 100 and width 200, x = 300 is outside.
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static Boolean hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // True only when an input method manager exists and it reports that the keyboard was
        // actually hidden.
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
        try {
            // An exception is passed to CoreUtils.reportException and onCreate carries on with the
            // action bar and EventBus setup.
            initView(savedInstanceState);
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        // Runs after initView, so a toolbar that initView sets as the action bar also gets the up
        // arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);

        resumeCount++;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public abstract void initView(Bundle savedInstanceState) throws Exception;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        // Views not found in the content fall back to the swipe-back helper's lookup.
        return view != null ? view : swipeBackHelper.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的view
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                // When the keyboard was hidden, the down event is consumed and the view under the
                // finger never gets it; otherwise dispatch goes on as usual.
                boolean isHandled = hideSoftInput(AppHolder.getContext(), v);
                if (isHandled) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Empty, so initStatusBar has no effect unless a subclass overrides this.
     */
    public void setStatusBarDarkMode(Window window, boolean isDarkMode) {
    }

    public void setKeepScreenOn(boolean isKeepOn) {
        if (isKeepOn) {
            // Keeps the screen on only while this window is shown, and clearing the flag gives
            // control back to the normal timeout.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar(ViewGroup rootView) {
        setStatusBarDarkMode(getWindow(), true);
    }
}
