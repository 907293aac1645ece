/*
 * Runs an Android service that links treadmill voice commands and heart-rate reading to the
 * Harmony run service, which it reaches through the ServiceManager singleton. Creating the service
 * starts heart-rate reading and the run-service connection, and destroying it undoes both. On API
 * 26 and later, each start command runs the service in the foreground. A start command also builds
 * a TreadmillVoiceController whose callbacks send JSON-encoded HarmonyFitEvent codes through
 * ServiceManager. Binding hands clients a MyBinder whose methods delegate to ServiceManager,
 * HwHealthUtils and CaasKitHelper; CaasKitHelper is used to look up call ability and place a video
 * call.
 */
package com.eldevik.treadmill.harmony;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.entity.harmony.HarmonyFitEvent;
import com.eldevik.treadmill.data.entity.harmony.VoiceEvent;
import com.eldevik.treadmill.data.process.voice.TreadmillVoiceController;
import com.eldevik.treadmill.harmony.casskit.CaasKitHelper;
import com.eldevik.treadmill.ui.heartdevice.hw.HwHealthUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.huawei.caas.caasservice.HwCaasHandler;
import com.huawei.caas.caasservice.HwCaasServiceCallBack;
import com.huawei.caas.caasservice.HwCaasUtils;
import com.huawei.caas.caasservice.HwCallAbilityCallBack;
import com.huawei.caas.caasservice.HwMakeCallCallBack;

public class HiHealthService extends Service {

    private static final String TAG = "HiHealthService";

    /**
     * Null until the first start command; onEvent replaces it unconditionally, so several
     * controllers may be created over the service's life.
     */
    public TreadmillVoiceController voiceController;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both steps run before any start command or bind and are reversed in onDestroy; if a bind
        // is already pending, the connect call returns without binding again.
        HwHealthUtils.startHeartRateReading();
        ServiceManager.getInstance().connectRunService(getApplicationContext());
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // From API 26 the notification needs an existing channel, so the channel is created first;
        // recreating a channel that already exists on each start leaves it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "1001";
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    "Gfit", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);

            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build();
            // startForeground rejects an id of 0, so this id must stay non-zero; below API 26 the
            // service is never promoted to the foreground.
            startForeground(10086, notification);
        }

        // Skips the rebuild on repeated start commands, so an existing controller is kept.
        if(voiceController == null){
            initVoiceController();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Rebuilds the controller for any VoiceEvent, ignoring its content and discarding the previous
     * instance.
     */
    public void onEvent(VoiceEvent msg) {
        initVoiceController();
    }

    /**
     * Each callback wraps a fixed code in a HarmonyFitEvent, serialises it with Gson and passes
     * the JSON to ServiceManager.sendMessage. When the run service is not bound, that call starts
     * a connection instead and the event is not delivered.
     */
    public final void initVoiceController(){
        voiceController = new TreadmillVoiceController(AppHolder.getContext(), new TreadmillVoiceController.TreadmillVoiceCallBack() {
            @Override
            public void onSpeedUp() {
                try {
                    // Codes per action: speed up 10, slow down 20, pause 50, stop 100, resume 60.
                    HarmonyFitEvent massage = new HarmonyFitEvent(10);
                    String message = new Gson().toJson(massage);
                    ServiceManager.getInstance().sendMessage(message);
                } catch (Exception e) {
                    // Failures are printed and swallowed so they never reach the voice controller.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSlowDown() {
                try {
                    HarmonyFitEvent massage = new HarmonyFitEvent(20);
                    String message = new Gson().toJson(massage);
                    ServiceManager.getInstance().sendMessage(message);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause() {
                try {
                    HarmonyFitEvent massage = new HarmonyFitEvent(50);
                    String message = new Gson().toJson(massage);
                    ServiceManager.getInstance().sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStop() {
                try {
                    HarmonyFitEvent massage = new HarmonyFitEvent(100);
                    String message = new Gson().toJson(massage);
                    ServiceManager.getInstance().sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResume() {
                try {
                    HarmonyFitEvent massage = new HarmonyFitEvent(60);
                    String message = new Gson().toJson(massage);
                    ServiceManager.getInstance().sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new MyBinder holding the base context, which its connectRunService
        // hands to ServiceManager.
        return new MyBinder(getBaseContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses onCreate: heart-rate reading stops and the run service is asked to disconnect.
        HwHealthUtils.stopHeartRateReading();
        ServiceManager.getInstance().disconnect();
    }

    /**
     * Serves IHarmonyAidlInterface to clients that bind to this service. Each delegating method
     * catches its own exceptions, so the Stub writes a success status back to the caller even when
     * the work failed.
     */
    public static class MyBinder extends IHarmonyAidlInterface.Stub {
        public final Context context;

        public MyBinder(Context context) {
            this.context = context;
        }

        @Override
        public void connectRunService() {
            try {
                // Uses the context captured at bind time rather than AppHolder's context.
                ServiceManager.getInstance().connectRunService(this.context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startHeartMonitor(int sportType) {
            try {
                HwHealthUtils.startHeartRateReading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void stopHeartMonitor() {
            try {
                HwHealthUtils.stopHeartRateReading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void sendHeartRate(String heartRate) {
        }

        @Override
        public void sendMessage(String massage) {

        }

        @Override
        public void disconnect() {
            try {
                ServiceManager.getInstance().disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String queryCallAbility(String message) throws RemoteException {
            try {
                CaasKitHelper.getInstance().init(new HwCaasServiceCallBack() {
                    @Override
                    public void initSuccess(HwCaasHandler hwCaasHandler) {
                        Log.e(TAG, "HwCaasServiceCallBack:initSuccess.");
                        // The handler is kept from a successful init until releaseSuccess clears
                        // it.
                        CaasKitHelper.getInstance().setCaasHandler(hwCaasHandler);
                        CaasKitHelper.getInstance().setCallAbilityCallBack(new HwCallAbilityCallBack() {
                            @Override
                            public void callAbilityResult(String phoneNumberSha256, int retCode) {
                                Log.e(TAG, "HwCallAbilityCallBack:phoneNumberSha256:" + phoneNumberSha256
                                        + " retCode:" + retCode);
                                // Codes 0 and 3001 lead to dialNumber with message; 3000, 3002 and
                                // 3004 show a toast, and any other code is ignored.
                                if (retCode != 0 && retCode != 3001) {
                                    switch (retCode) {
                                        case 3000:
                                            ToastUtils.showShort("网络错误，查询失败。");
                                            break;
                                        case 3001:
                                            ToastUtils.showShort("当前应用不在前台.");
                                            break;
                                        case 3002:
                                            ToastUtils.showShort("该号码对应的查询能力（畅连通话/号码隐藏）不支持。");
                                            break;
                                        case 3004:
                                            ToastUtils.showShort("畅连通话未开启");
                                            break;
                                        default:
                                            break;
                                    }
                                } else {
                                    dialNumber(MyBinder.this, message);
                                    System.out.println("retCode" + retCode);
                                }
                            }
                        });
                        CaasKitHelper.getInstance().setMakeCallCallBack(new HwMakeCallCallBack() {
                            @Override
                            public void makeCallResult(String number, int retCode) {
                                Log.e(TAG, "number: " + number + " retCode: " + retCode);
                            }
                        });
                        // An empty number shows a toast instead of dialing; makeCall would return
                        // early on it anyway.
                        if(TextUtils.isEmpty(message)){
                            ToastUtils.showShort("您所拨打的号码为空，请重试");
                        }else{
                            dialNumber(MyBinder.this, message);
                        }
                    }

                    @Override
                    public void initFail(int retCode) {
                        Log.e(TAG, "HwCaasServiceCallBack:initFail:retCode: " + retCode);
                        // Init failure only logs and shows a toast; nothing retries here, and a
                        // new queryCallAbility call starts a fresh init.
                        ToastUtils.showShort("拨号初始化失败，请稍后再试！");
                    }

                    @Override
                    public void releaseSuccess() {
                        Log.e(TAG, "HwCaasServiceCallBack:releaseSuccess");
                        CaasKitHelper.getInstance().setCaasHandler(null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Both dial paths go through here, so the empty-number check and main-thread posting in
         * makeCall apply to each.
         */
        public static void dialNumber(MyBinder myBinder, String phoneNum) {
            myBinder.makeCall(phoneNum);
        }

        /**
         * Posts the video call to the main looper 100 ms later, so CaasKitHelper.makeCall runs on
         * the main thread even when a binder thread calls in. The return code is only logged.
         */
        public final void makeCall(String phoneNum) {
            if (TextUtils.isEmpty(phoneNum)) {
                return;
            }
            Handler mainHandler = new Handler(AppHolder.getContext().getMainLooper());
            mainHandler.postDelayed(() -> {
                int videoRet = CaasKitHelper.getInstance().makeCall(phoneNum, HwCaasUtils.CallType.VIDEO_CALL);
                Log.e(TAG, "makeCall:retCode: " + videoRet);
            }, 100);

        }
    }
}
