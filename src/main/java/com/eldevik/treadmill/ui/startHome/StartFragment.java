/*
 * Home start screen where the user picks one of three machine types, indexed 0, 1 and 2 in the
 * same order in machineNames and machineBeans. The chosen type lives in AppMachinePreference.
 * switchMachineFragment reads it, marks the matching list entry, disconnects the other controller,
 * swaps the child fragment in frame_layout and asks the shared HomeViewModel to reload. initView
 * builds the selector first because switchMachineFragment indexes the arrays and adapter it
 * creates. Two RxBus subscriptions re-run the switch or refresh data, and onDestroyView disposes
 * both.
 */
package com.eldevik.treadmill.ui.startHome;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.adapter.home.MachineListAdapter;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.app.AppMachinePreference;
import com.eldevik.treadmill.ble.rowing.RowingMachineControlHolder;
import com.eldevik.treadmill.ble.treadmill.TreadmillControlHolder;
import com.eldevik.treadmill.data.constant.AppCurrentDataEvent;
import com.eldevik.treadmill.data.constant.RefreshHomePageDataEvent;
import com.eldevik.treadmill.data.entity.home.MachineBean;
import com.eldevik.treadmill.data.netRetrofit.ApiDisposableObserver;
import com.eldevik.treadmill.data.netRetrofit.RxSchedulerHelper;
import com.eldevik.treadmill.databinding.FragmentStartBinding;
import com.eldevik.treadmill.ui.base.BaseDataBindingFragment;
import com.eldevik.treadmill.ui.home.HomepageActivity;
import com.eldevik.treadmill.ui.startHome.elliptical.StartEllipticalContainerFragment;
import com.eldevik.treadmill.ui.startHome.rowing.StartRowingContainerFragment;
import com.eldevik.treadmill.ui.startHome.treadmill.StartTreadmillContainerFragment;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.bus.RxBus;
import com.eldevik.treadmill.viewmodels.home.HomeViewModel;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class StartFragment extends BaseDataBindingFragment<FragmentStartBinding> {


    /**
     * Backs the popup list. Each entry's is_select flag marks the active machine.
     */
    public MachineListAdapter machineAdapter;
    public List<MachineBean> machineBeans = new ArrayList<>();
    public HomeViewModel homeViewModel;
    public QMUIPopup popup;
    /**
     * Titles indexed by machine type. The title text is set from this array.
     */
    public String[] machineNames;
    private ApiDisposableObserver<AppCurrentDataEvent> currentDataObserver;
    private ApiDisposableObserver<RefreshHomePageDataEvent> refreshDataObserver;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_start;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Requires the host to be HomepageActivity, so this fragment shares that activity's view
        // model; any other host makes the cast throw.
        homeViewModel = ((HomepageActivity)activity).homeViewModel;

        MobclickAgent.onEvent(getContext(),"umeng_1_1_1_61");

        // Order matters: the selector arrays and adapter must exist before switchMachineFragment
        // indexes them.
        initMachineSelector();
        observeEvents();
        switchMachineFragment();
    }

    @SuppressLint("CheckResult")
    public final void observeEvents() {
        // Events are delivered on the main thread. The isAdded guard keeps fragment transactions
        // from running once the fragment is detached.
        currentDataObserver = RxBus.getInstance().observeType(AppCurrentDataEvent.class).compose(RxSchedulerHelper.ioToMainThread()).subscribeWith(new ApiDisposableObserver<AppCurrentDataEvent>() {
            @Override
            public void onResult(AppCurrentDataEvent appCurrentDataEvent) {
                if (isAdded()) {
                    switchMachineFragment();
                }
            }
        });
        refreshDataObserver = RxBus.getInstance().observeType(RefreshHomePageDataEvent.class).compose(RxSchedulerHelper.ioToMainThread()).subscribeWith(new ApiDisposableObserver<RefreshHomePageDataEvent>() {
            @Override
            public void onResult(RefreshHomePageDataEvent refreshHomePageDataEvent) {
               // Reloads home data for the currently stored machine type, without switching the
               // child fragment.
               homeViewModel.refreshHomePageData(AppMachinePreference.getAppStatusType());
            }
        });
        // Bound to the view lifecycle, so badge updates stop with the view.
        homeViewModel.getUnreadNoticeCount().observe(getViewLifecycleOwner(), this::updateBadgeVisibility);
    }

    private void updateBadgeVisibility(Integer integer) {
        // Any positive count shows the badge. Zero or a negative count hides it.
        if (integer > 0){
            binding.noticeBadge.setVisibility(View.VISIBLE);
        }else {
            binding.noticeBadge.setVisibility(View.GONE);
        }
    }

    public final void initMachineSelector() {
        machineNames = new String[]{AppHolder.getContext().getString(R.string.machine_treadmill)
                , AppHolder.getContext().getString(R.string.machine_rowing)
                , AppHolder.getContext().getString(R.string.machine_elliptical)};
        machineBeans = new ArrayList<>();
        // Each bean's index matches its list position. It starts selected when the stored type
        // equals that index.
        machineBeans.add(new MachineBean(machineNames[0],
                0, AppMachinePreference.getAppStatusType() == 0));
        machineBeans.add(new MachineBean(machineNames[1],
                1, 1 == AppMachinePreference.getAppStatusType()));
        machineBeans.add(new MachineBean(machineNames[2],
                2, 2 == AppMachinePreference.getAppStatusType()));
        machineAdapter = new MachineListAdapter(machineBeans);
        int appStatusType = AppMachinePreference.getAppStatusType();
        // Handles this stored value before it is used as an index into machineNames. The
        // preference is rewritten, so later reads, including the one in switchMachineFragment, get
        // 0.
        if (appStatusType == 400) {
            //第一次打开 默认设置为跑步
            appStatusType = 0;
            AppMachinePreference.setAppStatusType(0);
        }
        binding.titleText.setText(machineNames[appStatusType]);

        // The title area opens the machine popup, and the two icons open the calendar and system
        // messages.
        binding.deviceTypeLayout.setOnClickListener(this::showMachinePopup);
        binding.calendarIcon.setOnClickListener(this::onLeftClick);
        binding.feedbackIcon.setOnClickListener(this::onRightClick);
    }

    /**
     * 显示机器选择 popup
     */
    private void showMachinePopup(View v) {
        // The list popup reuses machineAdapter, so it shows the current selection flags. Its sizes
        // are 100dp and 300dp converted to pixels.
        QMUIPopup menu = QMUIPopups.listPopup(activity,
                QMUIDisplayHelper.dp2px(activity, 100),
                QMUIDisplayHelper.dp2px(activity, 300)
                , machineAdapter, this::onMachineSelected);
        menu.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        menu.preferredDirection(QMUIPopup.DIRECTION_TOP);
        menu.shadow(true);
        menu.offsetYIfTop(QMUIDisplayHelper.dp2px(activity, 5));
        menu.skinManager(QMUISkinManager.defaultInstance(activity));
        menu.onDismiss(() -> {
        });
        // Kept so onMachineSelected can close it.
        popup = menu.show(binding.titleText);
    }

    /**
     * 机器选择回调
     */
    private void onMachineSelected(AdapterView adapterView, View itemView, int position, long id) {
        // The popup closes on every pick, even when the same type is chosen again.
        if (popup != null){
            popup.dismiss();
        }
        // Picking the active type changes nothing. Positions other than 1 or 2 map to type 0.
        if (position == AppMachinePreference.getAppStatusType()) {
            return;
        } else {
            if (position == 1){
                AppMachinePreference.setAppStatusType(1);
            }else if (position == 2){
                AppMachinePreference.setAppStatusType(2);
            }else {
                AppMachinePreference.setAppStatusType(0);
            }
        }
        // The preference must be written first, because switchMachineFragment reads the type from
        // it.
        switchMachineFragment();
        // The observer set up in observeEvents also receives this event, so switchMachineFragment
        // runs a second time while the fragment is added.
        RxBus.getInstance().post(new AppCurrentDataEvent());
        binding.titleText.setText(machineNames[AppMachinePreference.getAppStatusType()]);
    }

    private void onLeftClick(View v) {
        CoreUtils.launchCalendar(activity);
    }

    private void onRightClick(View v) {
        CoreUtils.launchSystemMessage(activity);
    }

    /**
     * Clears every flag so that exactly one entry is selected once switchMachineFragment marks the
     * active one.
     */
    public final void clearSelection(List<MachineBean> machineBeans) {
        for (MachineBean bean : machineBeans) {
            bean.is_select = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        homeViewModel.refreshOnResume();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops bus callbacks from touching the binding or the child fragment
        // manager after the view is gone.
        if (currentDataObserver != null) {
            currentDataObserver.dispose();
        }
        if (refreshDataObserver != null) {
            refreshDataObserver.dispose();
        }
        super.onDestroyView();
    }

    /**
     * 设置三个页面的内容
     */
    public final void switchMachineFragment() {
        //切换不同机型时，保存参数并初始化
        int machineType = AppMachinePreference.getAppStatusType();
        // The machine type must be 0..2, or indexing machineNames and machineBeans throws.
        binding.titleText.setText(machineNames[machineType]);
        // Resets all flags, then marks the entry at the stored type and redraws the list.
        clearSelection(machineBeans);
        machineBeans.get(machineType).is_select = true;
        machineAdapter.notifyDataSetChanged();
        // Each branch disconnects the controller of the other family before showing its container.
        // Rowing and elliptical both disconnect the treadmill controller, while the treadmill
        // branch disconnects the rowing controller.
        switch (AppMachinePreference.getAppStatusType()) {
            case 1:
                TreadmillControlHolder.getInstance().disconnect();
                FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
                transaction1.replace(R.id.frame_layout, StartRowingContainerFragment.newInstance());
                // Allowing state loss lets the swap go through even when a bus event arrives after
                // the state has been saved.
                transaction1.commitAllowingStateLoss();
                AppMachinePreference.setAppStatusType(1);
                // The calendar icon is shown only for type 0.
                binding.calendarIcon.setVisibility(View.GONE);
                break;
            case 2:
                TreadmillControlHolder.getInstance().disconnect();
                FragmentTransaction transaction2 = getChildFragmentManager().beginTransaction();
                transaction2.replace(R.id.frame_layout, StartEllipticalContainerFragment.newInstance());
                transaction2.commitAllowingStateLoss();
                AppMachinePreference.setAppStatusType(2);
                binding.calendarIcon.setVisibility(View.GONE);
                break;
            default:
                RowingMachineControlHolder.getInstance().disconnect();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_layout, StartTreadmillContainerFragment.newInstance());
                transaction.commitAllowingStateLoss();
                // Writes the stored type back, so the value used below always equals the branch
                // that ran.
                AppMachinePreference.setAppStatusType(0);
                binding.calendarIcon.setVisibility(View.VISIBLE);
                break;
        }
        // The view model is refreshed with the final type only after the container swap.
        homeViewModel.refreshHomePageData(AppMachinePreference.getAppStatusType());
        homeViewModel.updateMachineType(AppMachinePreference.getAppStatusType());
        homeViewModel.reloadData();
    }
}
