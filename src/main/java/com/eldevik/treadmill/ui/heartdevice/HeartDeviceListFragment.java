/*
 * Shows the external devices the app can pair with and routes a tap on an entry to the matching
 * navigation destination. initView sets up the top bar, fills deviceItems through loadDeviceItems
 * and hands that same list to HeartDeviceListAdapter, so adapter positions index straight into
 * deviceItems when onItemClicked runs. The back button finishes the hosting activity rather than
 * popping the navigation stack. The destination depends on the tapped item's type and, for the
 * remaining types, on whether a saved device exists whose stored type matches.
 */
package com.eldevik.treadmill.ui.heartdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.ble.extarDevice.HeartDeviceControlHolder;
import com.eldevik.treadmill.data.constant.BleConstants;
import com.eldevik.treadmill.data.entity.device.HeartDeviceListItem;
import com.eldevik.treadmill.ui.base.NavFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

// 外接设备列表
public class HeartDeviceListFragment extends NavFragment {

    /**
     * Shared by reference with the adapter built in initView, so it must be filled before the
     * adapter is created; a click position is used directly as an index into this list.
     */
    public final List<HeartDeviceListItem> deviceItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_heart_device_list, container, false);
        initView(view);

        return view;
    }

    /**
     * Looks views up inside the given layout, so it must run after inflation; loadDeviceItems runs
     * before the adapter is constructed so the adapter starts with all six entries.
     */
    public final void initView(View view) {
        QMUITopBar topBar = view.findViewById(R.id.topBar);
        topBar.setTitle(R.string.title_external_device);
        QMUIAlphaImageButton backButton = topBar.addLeftImageButton(R.drawable.icon_back_black, R.id.topbar_left_back);
        backButton.setOnClickListener(this::onBackClicked);

        RecyclerView listView = view.findViewById(R.id.device_list);
        listView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        loadDeviceItems();
        HeartDeviceListAdapter adapter = new HeartDeviceListAdapter(deviceItems);
        adapter.setOnItemClickListener(this::onItemClicked);

        listView.setAdapter(adapter);
    }

    /**
     * Leaves the whole hosting activity instead of navigating up; getActivity returns null once
     * the fragment is detached, hence the check.
     */
    private void onBackClicked(View view) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Checks the tapped type in a fixed order: the weight-fat scale and HW_HEAlTH types always
     * open their own screens, without the bundle, whatever device is saved. Any other type opens
     * the check screen only when a device is saved and its stored type equals this item's type,
     * and otherwise the connect screen; both receive the type under the key "type". For example,
     * tapping the heart rate monitor entry while a saved device of another type exists opens the
     * connect screen.
     */
    private void onItemClicked(BaseQuickAdapter adapter,View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", deviceItems.get(position).type);
        if (deviceItems.get(position).type == BleConstants.HeartDeviceType.GFIT_WEIGHT_FAT_SCALE) {
            getNavController().navigate(R.id.action_global_weightScale);
        }else if (deviceItems.get(position).type == BleConstants.HeartDeviceType.HW_HEAlTH) {
            getNavController().navigate(R.id.action_heartDeviceList_to_HWHealth);
        }else if (HeartDeviceControlHolder.getInstance().hasSavedDevice() && deviceItems.get(position).type == AppPreferenceManager.getExtraDeviceType()) {// 包含设备
            getNavController().navigate(R.id.action_heartDeviceList_to_check, bundle);
        }else {
            getNavController().navigate(R.id.action_heartDeviceList_to_deviceConnect, bundle);
        }
    }

    /**
     * Adds six entries in a fixed order, which is both the display order and the order click
     * positions map back to.
     */
    public final void loadDeviceItems() {
        // 视图重建时避免重复添加
        deviceItems.clear();
        deviceItems.add(createMiBandItem());
        deviceItems.add(createGfitHeartRateBandItem());
        deviceItems.add(createHwHealthItem());
        deviceItems.add(createGfitBandItem());
        deviceItems.add(createWeightFatScaleItem());
        deviceItems.add(createHeartRateMonitorItem());
    }

    /**
     * Each create helper fills name, description, image resource and type for one entry; getString
     * needs the fragment attached to a context, so these only work once the fragment is attached.
     */
    public final HeartDeviceListItem createWeightFatScaleItem() {
        HeartDeviceListItem item = new HeartDeviceListItem();
        item.deviceName = getString(R.string.name_weight_scale);
        item.deviceIntroduction = getString(R.string.name_weight_scale_introduction);
        item.imageIdentifier = R.drawable.photo_smart;
        item.type = BleConstants.HeartDeviceType.GFIT_WEIGHT_FAT_SCALE;

        return item;
    }

    public final HeartDeviceListItem createHeartRateMonitorItem() {
        HeartDeviceListItem item = new HeartDeviceListItem();
        item.deviceName = getString(R.string.name_heart_rate_monitor);
        item.deviceIntroduction = getString(R.string.name_heart_rate_monitor_introduction);
        item.imageIdentifier = R.drawable.photo_heart_rate_monitor;
        item.type = BleConstants.HeartDeviceType.HEAR_RATE_MONITOR;
        return item;
    }

    public final HeartDeviceListItem createGfitBandItem() {
        HeartDeviceListItem item = new HeartDeviceListItem();
        item.deviceName = getString(R.string.name_gfit_band);
        item.deviceIntroduction = getString(R.string.name_gfit_band_description);
        item.imageIdentifier = R.drawable.photo_natural_band;
        item.type = BleConstants.HeartDeviceType.GFIT_BAND;
        return item;
    }

    public final HeartDeviceListItem createMiBandItem() {
        HeartDeviceListItem item = new HeartDeviceListItem();
        item.deviceName = getString(R.string.name_mi_band);
        item.deviceIntroduction = getString(R.string.name_mi_band_description);
        item.imageIdentifier = R.drawable.photo_mi_band_5;
        item.type = BleConstants.HeartDeviceType.MI_BAND;
        return item;
    }

    public final HeartDeviceListItem createGfitHeartRateBandItem() {
        HeartDeviceListItem item = new HeartDeviceListItem();
        item.deviceName = getString(R.string.name_gfit_heart_rate_band);
        item.deviceIntroduction = getString(R.string.name_gfit_heart_rate_band_description);
        item.imageIdentifier = R.drawable.photo_gfit_heart_rate_band;
        item.type = BleConstants.HeartDeviceType.GFIT_HEART_RATE_BAND;
        return item;
    }

    public final HeartDeviceListItem createHwHealthItem() {
        HeartDeviceListItem item = new HeartDeviceListItem();
        item.deviceName = getString(R.string.name_hw_health);
        item.deviceIntroduction = getString(R.string.name_hw_health_item_description);
        item.imageIdentifier = R.drawable.photo_hw_health;
        item.type = BleConstants.HeartDeviceType.HW_HEAlTH;
        return item;
    }
}
