/*
 * Runs a beginner pairing guide as a chat-like series of animated message views for a treadmill or
 * rowing machine. start() begins a BLE scan that adds each reported device to scannedDevices and
 * passes greeting views to the view. startGuide() must then cache the three container layouts that
 * the animation callbacks use. finishGuide() picks one of three follow-up conversations by how
 * many devices were found; the connect dialog or skipGuide() then leads to showStartSequence(),
 * which clears the chat and shows the start-machine messages. Each conversation is a chain: a
 * message's loading dots finish, its text slides in, and 500 ms later the next message is
 * attached, counted by a per-conversation int field.
 */
package com.eldevik.treadmill.ui.guide.present;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ble.ScanDeviceHolder;
import com.eldevik.treadmill.ble.statistics.TreadmillBleStatisticsManager;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.ctble.common.callback.BleScanCallback;
import com.eldevik.treadmill.ctble.common.data.BleDevice;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.guide.GuideChatData;
import com.eldevik.treadmill.ui.bind.ConnectDeviceDialog;
import com.eldevik.treadmill.ui.guide.BeginnerGuideActivity.SearchState;
import com.eldevik.treadmill.utils.BlePermissionUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.DialogUtil;
import com.eldevik.treadmill.utils.LanguageUtils;
import com.eldevik.treadmill.view.DeInterpolator;
import com.eldevik.treadmill.view.LoadingDots;

import java.util.ArrayList;
import java.util.List;

public class BeginnerGuidePresenter implements BeginnerGuideView.Presenter{
    /**
     * Supplies the layouts and receives the built view lists. Callbacks reach it as
     * BeginnerGuidePresenter.this.view because each builder's local variable named view shadows
     * this field.
     */
    public BeginnerGuideView.View view;

    /**
     * 控制问候对话的动画的启动
     * first 从0开始
     */
    public int firstIndex = 0;
    /**
     * 控制开放搜索解释的动画启动
     * scan 从0开始
     */
    public int scanIndex = 0;
    /**
     * 控制搜索配对失败对话的动画启动
     */
    public int noDeviceIndex = 0;

    /**
     * 控制启动跑步机对话的动画启动
     */
    public int startTreadmillIndex = 0;

    /**
     * Supplies the string list for every conversation. It is created once in the constructor, so
     * all builders read from the same instance.
     */
    public GuideChatData chatData;

    /**
     * 记录扫描到的跑步机信息
     */
   public BleDevice selectedDevice = null;

    public BeginnerGuidePresenter(BeginnerGuideView.View view) {
        this.view = view;
        chatData = new GuideChatData();
    }

    /**
     * The chains append messages here and nextStep() empties it. It is assigned only in
     * startGuide(), so startGuide() must run before the first chain step fires.
     */
    public LinearLayout chatContainer;
    /**
     * Revealed at the end of most conversations, either directly or through scaleInLayout(), and
     * set INVISIBLE again by nextStep().
     */
    public RelativeLayout scaleLayout;
    /**
     * Made visible only when the greeting conversation ends.
     */
    public RelativeLayout footerLayout;

    /**
     * Stays UNKNOWN until finishGuide() classifies the scan result; the view reads it through
     * getSearchState().
     */
    public SearchState searchState = SearchState.UNKNOWN;
    /**
     * Each device the scanner reports is appended with no duplicate check, so its size counts
     * reports as the scanner delivered them.
     */
    public List<BleDevice> scannedDevices = new ArrayList<>();
    public BleScanCallback scanCallback = new BleScanCallback() {
        @Override
        public void onScanStateChanged(boolean scanning) {

        }

        @Override
        public void onScanning(BleDevice bleDevice) {
            // Only this callback fills the list; scan-state changes and the final result list are
            // ignored.
            scannedDevices.add(bleDevice);
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {

        }
    };

    @Override
    public void start() {
        // Status type 1 selects rowing machines and any other value selects treadmills.
        // openDeviceSelect() repeats the same test so the dialog looks for the same kind of
        // device.
        if (AppMachinePreference.getAppStatusType()== 1){
            ScanDeviceHolder.getInstance().startScan(BleConstants.DeviceType.ROWING_MACHINE,scanCallback);
        }else {
            ScanDeviceHolder.getInstance().startScan(BleConstants.DeviceType.TREADMILL,scanCallback);
        }
        // The scan keeps running while the greeting plays; the device count is not read until
        // finishGuide().
        List<View> helloViewList = buildGreetingViews(chatData.getHelloStringList());
        view.highlightViews(helloViewList);
    }

    @Override
    public void startGuide() {
        // The view's getters map to fields with differently worded names. Keep this mapping,
        // because the chains append to chatContainer and reveal scaleLayout and footerLayout.
        chatContainer = view.getButtonLayout();
        scaleLayout = view.getNavigationLayout();
        footerLayout = view.getContentLayout();
    }

    @Override
    public void finishGuide() {
        view.showGuideTitle(AppHolder.getContext().getString(R.string.pairing));
        // Example: two scan reports give MORE_TREADMILL, one gives ONE_TREADMILL with that device
        // as selectedDevice, and none gives NO_TREADMILL. Each branch waits 600 ms before it
        // builds its views and passes them to the view.
        if (scannedDevices.size() > 1) {//多台跑步机
            searchState = SearchState.MORE_TREADMILL;
            // new Handler() binds to the calling thread's Looper, so this post and the other
            // delayed posts need a Looper thread, normally the main thread where view work must
            // run anyway.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.hideGuideViews(buildMultiDeviceViews(
                            chatData.getScanStringList()));
                }
            },600);
        } else if (scannedDevices.size() == 1){//只有一台跑步机
            searchState = SearchState.ONE_TREADMILL;
            // selectedDevice is set only here, which is what lets skipGuide() connect without the
            // dialog.
            selectedDevice = scannedDevices.get(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The single-device strings are built with the found device's name.
                    view.hideGuideViews(buildSingleDeviceViews(chatData.getScanStringList(selectedDevice.getName())));
                }
            },600);
        } else {//没有跑步机
            searchState = SearchState.NO_TREADMILL;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.hideGuideViews(buildNoDeviceViews(chatData.getScanFailureList()));
                }
            },600);
        }
    }

    /**
     * Builds one view per greeting string and wires the chain. Because firstIndex is raised before
     * the lookup, the chain itself only attaches index 1 and up, so whoever receives the list must
     * show the first view. Three strings: view 0's dots end, firstIndex becomes 1 and view 1 is
     * attached 500 ms later; view 1 ends, the count is 2 and view 2 is attached; view 2 ends, the
     * count is 3, which equals the size, so the navigation layout scales in and the footer
     * appears.
     */
    public final List<View> buildGreetingViews(final List<String> dataList) {
        final List<View> viewList = new ArrayList<>();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                View view;
                // Only the second greeting uses layout_chat_item; every other greeting uses
                // layout_chat_view.
                if (i==1){
                    view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_item,null);
                }else {
                    view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_view,null);
                }
                LoadingDots loadingDots = (LoadingDots) view.findViewById(R.id.loadingDots);
                final RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
                TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
                contentTextView.setText(dataList.get(i));
                // The last greeting hides its head image.
                if (i == dataList.size() - 1) {
                    ImageView cilvHead = (ImageView) view.findViewById(R.id.cilv_chat_head);
                    cilvHead.setVisibility(View.GONE);
                }
                loadingDots.setAnimationEndListener(new LoadingDots.AnimationEndInterface() {
                    @Override
                    public void onAnimationEnd() {
                        contentLayout.setVisibility(View.VISIBLE);
                        slideInLayout(contentLayout);
                        // Unlike the other chains, the counter is raised as soon as the dots
                        // finish, not inside the delayed run.
                        firstIndex += 1;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (firstIndex < dataList.size()) {
                                    View view = viewList.get(firstIndex);
                                    attachView(chatContainer, view);
                                }
                                // The test is equality, so the end step runs only once, when the
                                // count reaches exactly the number of messages.
                                if (firstIndex == dataList.size()) {
                                    scaleInLayout();
                                    footerLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }, 500);
                    }
                });
                viewList.add(view);
            }
        } catch (Exception e) {
            // Any failure while inflating or binding stops the loop. The exception is reported and
            // the views built so far are returned, so the chain can stop before its final step.
            CoreUtils.reportException(e);
        }
        return viewList;
    }

    /**
     * Builds the no-device conversation with the same chain pattern, driven by noDeviceIndex,
     * which here is raised inside the delayed run.
     */
    public final List<View> buildNoDeviceViews(final List<String> dataList) {
        final List<View> viewList = new ArrayList<>();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                View view;
                // The first two messages use layout_chat_view; the first has no head image and the
                // second shows the no-scan icon. Later messages use layout_chat_item.
                if (i==0||i==1){
                    view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_view,null);
                }else {
                    view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_item,null);
                }
                final RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
                LoadingDots loadingDots = (LoadingDots) view.findViewById(R.id.loadingDots);
                TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
                if (i == 0) {
                    ImageView cilvHead = (ImageView) view.findViewById(R.id.cilv_chat_head);
                    cilvHead.setVisibility(View.GONE);
                }else   if (i == 1){
                    ImageView cilvHead = (ImageView) view.findViewById(R.id.cilv_chat_head);
                    cilvHead.setImageResource(R.drawable.icon_no_scan_found);
                }
                contentTextView.setText(dataList.get(i));

                loadingDots.setAnimationEndListener(new LoadingDots.AnimationEndInterface() {
                    @Override
                    public void onAnimationEnd() {
                        contentLayout.setVisibility(View.VISIBLE);
                        slideInLayout(contentLayout);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                noDeviceIndex += 1;
                                if (noDeviceIndex < dataList.size()) {
                                    View view = viewList.get(noDeviceIndex);
                                    attachView(chatContainer, view);
                                }
                                // At the end the no-result text is shown and the guides are
                                // hidden. Only 500 ms later does the navigation layout appear,
                                // with no scale animation.
                                if (noDeviceIndex == dataList.size()) {
                                    BeginnerGuidePresenter.this.view.showGuideText(AppHolder.getContext().getString(R.string.no_scan_result_jp));
                                    BeginnerGuidePresenter.this.view.hideGuides();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scaleLayout.setVisibility(View.VISIBLE);
                                        }
                                    },500);
                                }
                            }
                        }, 500);
                    }
                });
                viewList.add(view);
            }

        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return viewList;
    }

    /**
     * Single-device conversation. It shares scanIndex with the multi-device builder, and each
     * finishGuide() call takes only one of those two branches.
     */
    public final List<View> buildSingleDeviceViews(final List<String> dataList) {
        final List<View> viewList = new ArrayList<>();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_view,null);
                LoadingDots loadingDots = (LoadingDots) view.findViewById(R.id.loadingDots);
                final RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
                TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
                ImageView cilvHead = (ImageView) view.findViewById(R.id.cilv_chat_head);
                // The first and last messages hide their head image; with a single string, both
                // conditions refer to the same view.
                if (i == 0) {
                    cilvHead.setVisibility(View.GONE);
                } else if (i == dataList.size() - 1) {
                    cilvHead.setVisibility(View.GONE);
                }
                contentTextView.setText(dataList.get(i));

                loadingDots.setAnimationEndListener(new LoadingDots.AnimationEndInterface() {
                    @Override
                    public void onAnimationEnd() {
                        contentLayout.setVisibility(View.VISIBLE);
                        slideInLayout(contentLayout);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanIndex += 1;
                                if (scanIndex < dataList.size()) {
                                    View view = viewList.get(scanIndex);
                                    attachView(chatContainer, view);
                                }
                                // Completion shows the pairing-success text, scales in the
                                // navigation layout and reports the scan step to the statistics
                                // manager.
                                if (scanIndex == dataList.size()) {
                                    BeginnerGuidePresenter.this.view.showGuideText(AppHolder.getContext().getString(R.string.pairing_success));
                                    scaleInLayout();
                                    TreadmillBleStatisticsManager.getInstance().reportOperationStep("scan", 10);
                                }
                            }
                        }, 500);
                    }
                });
                viewList.add(view);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return viewList;
    }

    /**
     * Multi-device conversation. Its last step opens the connect dialog on its own, without
     * waiting for a tap.
     */
    public final List<View> buildMultiDeviceViews(final List<String> dataList) {
        final List<View> viewList = new ArrayList<>();
        try {
            for (int i = 0; i < dataList.size(); i++) {
                View view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_view,null);
                LoadingDots loadingDots = (LoadingDots) view.findViewById(R.id.loadingDots);
                final RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
                TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
                ImageView cilvHead = (ImageView) view.findViewById(R.id.cilv_chat_head);
                if (i == 0) {
                    cilvHead.setVisibility(View.GONE);
                }
                // The second message shows the select-device icon; every other head keeps the
                // layout's default image, except the first, which is hidden.
                if (i == 1) {
                    cilvHead.setImageResource(R.drawable.icon_select_scan_device);
                }
                contentTextView.setText(dataList.get(i));
                loadingDots.setAnimationEndListener(new LoadingDots.AnimationEndInterface() {
                    @Override
                    public void onAnimationEnd() {
                        contentLayout.setVisibility(View.VISIBLE);
                        slideInLayout(contentLayout);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scanIndex += 1;
                                if (scanIndex < dataList.size()) {
                                    View view = viewList.get(scanIndex);
                                    attachView(chatContainer, view);
                                }
                                // Completion reveals the navigation layout without animation,
                                // shows the success text and then opens the connect dialog through
                                // openDeviceSelect().
                                if (scanIndex == dataList.size()) {
                                    scaleLayout.setVisibility(View.VISIBLE);
                                    BeginnerGuidePresenter.this.view.showGuideText(AppHolder.getContext().getString(R.string.pairing_success));
                                    BeginnerGuidePresenter.this.openDeviceSelect();
                                }
                            }
                        }, 500);
                    }
                });
                viewList.add(view);
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }
        return viewList;
    }

    @SuppressLint("InflateParams")
    public final List<View> buildStartTreadmillViews(final List<String> dataList) {
        final List<View> viewList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            View view;
            // The first two messages use layout_chat_view with their head images hidden; later
            // messages use layout_chat_item and keep the head as inflated.
            if (i==0||i==1){
                view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_view,null);
            }else {
                view = LayoutInflater.from(AppHolder.getContext()).inflate(R.layout.layout_chat_item,null);
            }
            LoadingDots loadingDots = (LoadingDots) view.findViewById(R.id.loadingDots);
            final RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
            final TextView contentTextView = (TextView) view.findViewById(R.id.tv_content);
            if (i==0||i==1){
                ImageView cilvHead = (ImageView) view.findViewById(R.id.cilv_chat_head);
                cilvHead.setVisibility(View.GONE);
            }
            contentTextView.setText(dataList.get(i));

            loadingDots.setAnimationEndListener(new LoadingDots.AnimationEndInterface() {
                @Override
                public void onAnimationEnd() {
                    contentLayout.setVisibility(View.VISIBLE);
                    slideInLayout(contentLayout);
                    new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startTreadmillIndex += 1;
                                if (startTreadmillIndex < dataList.size()) {
                                    View view = viewList.get(startTreadmillIndex);
                                    attachView(chatContainer, view);
                                }
                                // Once every message is shown, the text for R.string.defect is set
                                // and the navigation layout appears 500 ms later.
                                if (startTreadmillIndex == dataList.size()) {
                                    BeginnerGuidePresenter.this.view.showGuideText(AppHolder.getContext().getString(R.string.defect));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scaleLayout.setVisibility(View.VISIBLE);
                                        }
                                    },500);
                                }
                        }
                    }, 500);
                }
            });
            viewList.add(view);
        }
        return viewList;
    }

    public final void attachView(ViewGroup parent, View view) {
        //把子view从之前的view中移除掉
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // ViewGroup.addView throws IllegalStateException for a child that still has a parent; the
        // detach above lets the same view be attached again.
        parent.addView(view);
    }


    @Override
    public void nextStep() {
        // Slides every current message out to the left. The 500 ms removal delay matches the 500
        // ms animator, so the views are removed as their slides end.
        for (int i = 0; i < chatContainer.getChildCount(); i++) {
            View childAt = chatContainer.getChildAt(i);
            slideOutView(childAt);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                chatContainer.removeAllViews();
                // INVISIBLE hides the navigation layout but keeps its space in the layout.
                scaleLayout.setVisibility(View.INVISIBLE);
            }
        },500);
    }

    @Override
    public SearchState getSearchState() {
        return searchState;
    }

    @Override
    public void onStop() {

    }

    public final void slideOutView(View view) {
        // Measuring with UNSPECIFIED specs gives the view's natural width even before layout.
        // translationX then moves the view from 0 to minus that width over 500 ms, shifting it
        // left by its full width.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,"translationX",
                0, -view.getMeasuredWidth());
        animator.setDuration(500);
        animator.start();
    }


    /**
     * 从左侧滑入
     */
    public final void slideInLayout(RelativeLayout viewLayout) {
        // The layout was only just made VISIBLE and may not have been laid out yet, so it is
        // measured here to get a width. The animation starts one width to the left and ends in
        // place after 500 ms.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        viewLayout.measure(w, h);
        TranslateAnimation animation = new TranslateAnimation(-viewLayout.getMeasuredWidth(),0,0 ,
                0);
        animation.setDuration(500);
        // This is a view animation, so only the drawing moves; the layout's real position never
        // changes.
        viewLayout.setAnimation(animation);
        animation.start();
    }

    /**
     * 缩放入场
     */
    public final void scaleInLayout() {
        // Waits 500 ms before revealing the layout, then grows it from 10% to full size over 1000
        // ms with DeInterpolator. This ScaleAnimation constructor treats the pivot as absolute
        // pixels, and getPivotX/getPivotY default to the view's center once it has a size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleLayout.setVisibility(View.VISIBLE);
                ScaleAnimation ca = new ScaleAnimation(0.1f, 1f, 0.1f, 1f
                        ,scaleLayout.getPivotX()
                        ,scaleLayout.getPivotY());
                ca.setInterpolator(new DeInterpolator());
                ca.setDuration(1000);
                scaleLayout.startAnimation(ca);
            }
        }, 500);
    }


    /**
     * 申请蓝牙权限后打开连接设备对话框
     */
    @Override
    public void openDeviceSelect() {
        // Returns early when there is no view or its host activity is unusable, since the dialog
        // needs a live activity.
        if (view == null || CoreUtils.isActivityUnusable(view.getHostActivity())) return;
        // The dialog opens only from onComplete. onFailed does nothing, so a denied permission
        // leaves the guide at its current step.
        BlePermissionUtils.requestBlePermission(view.getHostActivity(),
                new BlePermissionUtils.IBlePermissionGrantedCallback() {
                    @Override
                    public void onComplete() {
                        // The dialog is opened for the same device type that start() scans for.
                        ConnectDeviceDialog connectDeviceDialog = ConnectDeviceDialog.newSportInstance(AppMachinePreference.getAppStatusType() == 1 ? BleConstants.DeviceType.ROWING_MACHINE : BleConstants.DeviceType.TREADMILL, new ConnectDeviceDialog.BindDeviceCallback(){
                            @Override
                            public void onConnectResult(boolean isConnect, BleDevice device) {
                               // The start sequence runs for any connect result, whether isConnect
                               // is true or false.
                               showStartSequence();
                            }

                            @Override
                            public void onDevicesFound(Boolean noDeviceFound) {
                            }
                        });
                        // The host activity is cast to FragmentActivity, the type the dialog
                        // helper takes.
                        DialogUtil.showDialogFragment(connectDeviceDialog, (FragmentActivity)view.getHostActivity(), connectDeviceDialog.getTag());
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    /**
     * 跳过
     */
    @Override
    public void skipGuide() {
        // Only the single-device path sets selectedDevice, so this does nothing after other scan
        // results. The connection is requested directly, and the start sequence runs here only
        // when the language is not Chinese.
        if (selectedDevice!=null){
            TreadmillControlHolder.getInstance().connectDevice(selectedDevice);
            if (!LanguageUtils.isChinese()){
                showStartSequence();
            }
        }
    }

    /**
     * 启动序列
     */
    public final void showStartSequence() {
        // Timing: at 200 ms nextStep() starts sliding the chat out and empties it 500 ms later, at
        // about 700 ms. At 1000 ms the start-machine views are built and passed to the view, so
        // the new chain begins on an empty container.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BeginnerGuidePresenter.this.nextStep();
            }
        },200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.showGuideViews(buildStartTreadmillViews(
                        chatData.getStartTreadmillList()));
            }
        },1000);
    }
}
