/*
 * Sets up an AMap map view and a continuous AMap location client for an outdoor run, and sends
 * each location fix to a LocationActivityModel. onCreate reads the target distance and duration
 * from the intent to pick the sport mode, builds the model, and lets the subclass inflate its
 * layout through setupContent before it looks up the swipe layout and map. The map view receives
 * the activity's create, resume, pause, save and destroy calls. The client is only configured in
 * onCreate; restartLocation starts it and releaseLocation stops and drops it.
 */
package com.eldevik.treadmill.ui.sport.running;

import android.os.Bundle;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppLog;
import com.eldevik.treadmill.data.entity.sport.SportMode;
import com.eldevik.treadmill.data.process.outdoor.LocationActivityModel;
import com.eldevik.treadmill.view.SwipeLayout;

/**
 * 具有高德定位功能的Activiy，继承自此类必须实现LocationActivityInterface方法
 */
public abstract class BaseLocationActivity extends CheckPermissionsActivity implements LocationActivityModel.LocationActivityInterface {
    public static final String TAG = BaseLocationActivity.class.getName();

    public static String getTag() {
        return TAG;
    }

    public MapView mapView;
    public SwipeLayout swipeLayout;
    public AMap aMap;
    public AMapLocationClient locationClient;
    public LocationActivityModel locationModel;
    /**
     * Replaced in onCreate by createLocationOption(), and set to null by releaseLocation().
     */
    public AMapLocationClientOption locationOption = new AMapLocationClientOption();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A duration check runs after the distance check, so duration wins when both are set:
        // distance=5000 and duration=1800 gives OUTDOOR_TIME, distance=5000 alone gives
        // OUTDOOR_DISTANCE, and missing extras (-1) keep OUTDOOR_FREE.
        SportMode sportMode = SportMode.OUTDOOR_FREE;  //运动类型
        int targetDistance = getIntent().getIntExtra("distance", -1);  //要跑步的距离
        int targetDuration = getIntent().getIntExtra("duration", -1);  //要跑步的时间
        if (targetDistance > 0) {
            sportMode = SportMode.OUTDOOR_DISTANCE;
        }
        if (targetDuration > 0) {
            sportMode = SportMode.OUTDOOR_TIME;
        }

        locationModel = new LocationActivityModel(this, sportMode, targetDistance, targetDuration);
        // Must run before the findViewById calls below, because the subclass sets the content view
        // that holds swipeLayout and map here.
        setupContent(savedInstanceState);

        swipeLayout = (SwipeLayout) findViewById(R.id.swipeLayout);

        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // The client is created and configured here but not started, so no fixes arrive until
        // restartLocation() calls startLocation().
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops the client and clears both client and option, so a later restartLocation() does
        // nothing.
        releaseLocation();
    }

    /**
     * 按照默认值创建定位参数
     */
    public final AMapLocationClientOption createLocationOption() {
        // Builds a new option object on each call instead of changing the field.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        mOption.setGpsFirst(false);//不强制使用GPS，使用混合定位更快捷
        mOption.setHttpTimeOut(30000);//网络请求超时时间30s
        // Continuous mode (once-location off) with a 1000 ms interval, so the listener is called
        // about once a second while the client runs.
        mOption.setInterval(1000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This is a static setter, so the protocol applies to the AMapLocationClientOption class
        // as a whole, not just to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置定位协议
        mOption.setSensorEnable(false);//设置没有连接gps的情况下，是否强制用传感器来定位
        return mOption;
    }

    /**
     * 定位监听
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A non-null fix goes to locationModel first and is logged after; a null callback is
            // reported to the subclass as a failure and never reaches the model.
            if (location != null) {
                //定位成功，把location交给LocationActivityModel
                locationModel.onLocationChanged(location);
                AppLog.logInfo(BaseLocationActivity.getTag(), "onLocationSuccess " + location.toString());
            } else {
                //定位失败
                onLocationFailed();
            }
        }
    };

    public void restartLocation() {
        // 重新启动定位
        if (locationClient != null && locationOption != null) {
            // The option is set again before each start; both null checks mean this is a no-op
            // once releaseLocation() has run.
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    public void releaseLocation() {
        // 结束定位
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    public void hideSwipeLayout() {
        swipeLayout.setVisibility(View.GONE);
        // Hiding the swipe layout pauses the model's run tracking, and showSwipeLayout resumes it,
        // so the two calls should stay paired.
        locationModel.pause();
    }

    public void showSwipeLayout() {
        swipeLayout.setVisibility(View.VISIBLE);
        locationModel.resume();
    }

    /**
     * 子类需要在该方法中完成布局初始化
     */
    public abstract void setupContent(Bundle savedInstanceState);

    /**
     * 直接暴露locationFailed给子类
     */
    public abstract void onLocationFailed();
}
