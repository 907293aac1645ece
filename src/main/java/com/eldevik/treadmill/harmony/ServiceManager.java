/*
 * Holds a single process-wide connection to the Harmony run-data ability and forwards heart-rate
 * values, messages and disconnect requests to it over IHarmonyAidlInterface. connectRunService
 * binds once, guarded by connectRequested, and the ServiceConnection callbacks set the service
 * handle and the bound flag. Each forwarding method calls the remote only while bound with a
 * non-null handle; otherwise it starts a connection and does not deliver that call.
 */
package com.eldevik.treadmill.harmony;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.eldevik.treadmill.app.AppHolder;
import com.huawei.ohos.localability.AbilityUtils;

public class ServiceManager {
    public static ServiceManager instance;
    public IHarmonyAidlInterface service;
    public boolean bound = false;
    private boolean connectRequested = false;

    /**
     * Creates the instance on first use and returns that same object afterwards.
     */
    public static ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The stored handle is a Proxy for the remote binder, or the local object if the
            // ability runs in this process.
            ServiceManager.this.service = IHarmonyAidlInterface.Stub.asInterface(service);
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; the old handle stays, but the forwarding methods ignore it
            // until bound is true again.
            bound = false;
        }
    };

    public void connectRunService(Context context) {
        synchronized (this) {
            // 已发起绑定时不再重复绑定，断开后系统会自动重连
            if (connectRequested) {
                return;
            }
            // Set under the lock before binding so two callers cannot both bind. It is reset only
            // when the bind fails or throws, which allows a later retry.
            connectRequested = true;
        }
        try {
            // 连接鸿蒙端的跑步数据服务
            Intent intent = new Intent();
            ComponentName elementName = new ComponentName("com.eldevik.hifit", "com.eldevik.hifit.module.vcourserun.RunDataServiceAbility");
            intent.setComponent(elementName);
            // A false return means no bind took place, so the flag is cleared for the next
            // attempt.
            if (!AbilityUtils.connectAbility(context, intent, connection)) {
                synchronized (this) {
                    connectRequested = false;
                }
            }
        } catch (Exception e) {
            synchronized (this) {
                connectRequested = false;
            }
            e.printStackTrace();
        }
    }

    public void sendHeartRate(String heartRate) {
        try {
            if (bound && service != null) {
                service.sendHeartRate(heartRate);
            } else {
                connectRunService(AppHolder.getContext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendMessage(String message) {
        try {
            if (bound && service != null) {
                service.sendMessage(message);
            } else {
                connectRunService(AppHolder.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            if (bound && service != null) {
                service.disconnect();
            } else {
                connectRunService(AppHolder.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
