/*
 * Drives the scrolling comment overlay and the praise animation through a lazily created shared
 * instance. bindView must come first: it creates the status request object, stores the DanmakuView
 * and builds the DanmakuContext, which drawDanmaku and toggleDanmakuEnabled depend on. Incoming
 * comment and praise events are queued with enqueueDanmaku and enqueuePraise and taken one at a
 * time by pollDanmaku and pollPraise. Each comment is added to the view only after its sender's
 * avatar has loaded.
 */
package com.eldevik.treadmill.data.process.sport;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppPreferenceManager;
import com.eldevik.treadmill.app.AppRequest;
import com.eldevik.treadmill.app.AppToast;
import com.eldevik.treadmill.data.entity.event.SendDanmakuEvent;
import com.eldevik.treadmill.data.oldnet.IHttpCallback;
import com.eldevik.treadmill.data.oldnet.runTogether.UpdateDanmakuStatusNet;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.ImageUtils;
import com.eldevik.treadmill.view.danmaku.GfitCacheStuffer;
import com.eldevik.treadmill.view.danmaku.PeriscopeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmukuHelper {
    public static DanmukuHelper instance;
    public DanmakuContext danmakuContext;
    public DanmakuView danmakuView;
    public UpdateDanmakuStatusNet statusNet;
    public Queue<SendDanmakuEvent> danmakuQueue = new LinkedBlockingQueue<>();
    public Queue<SendDanmakuEvent> praiseQueue = new LinkedBlockingQueue<>();
    public TextView praiseTextView;
    /**
     * Clears the text view last passed to showPraiseAnimation when the praise animation is
     * dismissed.
     */
    public PeriscopeLayout.PraiseAnimDismissCallBack dismissCallback = new PeriscopeLayout.PraiseAnimDismissCallBack() {
        @Override
        public void onDismiss() {
            praiseTextView.setText("");
        }
    };
    public BaseCacheStuffer.Proxy stuffProxy = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromBitmap) {

        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // Drops the map attached in loadAvatarAndDraw, so its avatar bitmap is not held once
            // the item's resources are released.
            danmaku.obj = null;
        }
    };

    /**
     * Double-checked creation: only the first caller inside the lock builds the instance, and
     * releaseInstance lets a later call build a fresh one.
     */
    public static DanmukuHelper getInstance() {
        if (instance == null) {
            synchronized (DanmukuHelper.class) {
                if (instance == null) {
                    instance = new DanmukuHelper();
                }
            }
        }
        return instance;
    }

    public void bindView(DanmakuView newDanmakuView, ImageView danmakuControlImageView) {
        statusNet = new UpdateDanmakuStatusNet();
        danmakuView = newDanmakuView;
        setupDanmakuContext();

        // The icon follows the stored preference, using the same drawable pairing that the
        // toggle's success callback applies.
        if (AppPreferenceManager.isDanmakuOn()) {
            danmakuControlImageView.setImageResource(R.drawable.run_barrage_switch_off);
        } else {
            danmakuControlImageView.setImageResource(R.drawable.run_barrage_switch_on);
        }
    }

    public final void setupDanmakuContext() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Keys are danmaku type codes. Type 1, the type drawDanmaku creates, is limited to 8
        // lines, and types 1 and 5 are kept from overlapping.
        maxLinesPair.put(1, 8);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.2f);
        danmakuContext.setScaleTextSize(1.2f);
        danmakuContext.setCacheStuffer(new GfitCacheStuffer(), stuffProxy);
        danmakuContext.setMaximumLines(maxLinesPair);
        danmakuContext.preventOverlapping(overlappingEnablePair);
        if (danmakuView != null) {
            BaseDanmakuParser parser = createDanmakuParser();
            // The callback is registered before prepare so that the prepared event starts the
            // view.
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    danmakuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }
            });
            // The parser yields an empty set, so the view starts with no items; every item comes
            // later from addDanmaku.
            danmakuView.prepare(parser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * 修改弹幕开启关闭状态。
     */
    public void toggleDanmakuEnabled(ImageView danmakuControlImageView) {
        // Needs bindView to have run, since statusNet is created there. The request carries the
        // current state; the stored preference and the icon change only in onSuccess, and a
        // failure shows a toast without changing either. Each call replaces the callback on the
        // shared statusNet.
        AppRequest.addRequest(statusNet.createBarrageSwitchRequest(AppPreferenceManager.isDanmakuOn()));
        statusNet.setCallback(new IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (AppPreferenceManager.isDanmakuOn()) {
                    AppPreferenceManager.setDanmakuStatus(0);
                    danmakuControlImageView.setImageResource(R.drawable.run_barrage_switch_on);
                } else {
                    AppPreferenceManager.setDanmakuStatus(1);
                    danmakuControlImageView.setImageResource(R.drawable.run_barrage_switch_off);
                }
            }

            @Override
            public void onFailure() {
                AppToast.showToastById(R.string.barrage_close_fail);
            }
        });
    }

    public final BaseDanmakuParser createDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    public final void drawDanmaku(SendDanmakuEvent event) {
        // Returns silently when the context, its factory, the view or the event is missing, so
        // comments polled before bindView are dropped.
        if (danmakuContext == null || danmakuContext.mDanmakuFactory == null) {
            return;
        }
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || danmakuView == null || event == null) {
            return;
        }
        // Any come_from other than COME_FROM_ROBOT selects the user avatar.
        ImageUtils.ComeFrom comeFrom = (event.come_from == SendDanmakuEvent.COME_FROM_ROBOT) ? ImageUtils.ComeFrom.ROBOT : ImageUtils.ComeFrom.USER;
        loadAvatarAndDraw(danmaku, event, comeFrom);
    }

    public final void loadAvatarAndDraw(BaseDanmaku danmaku, SendDanmakuEvent event, ImageUtils.ComeFrom comeFrom) {
        // The fetch is asynchronous, and the item is built and added only in onImageLoaded.
        ImageUtils.fetchUserImage(String.valueOf(event.user_id), ImageUtils.Sex.UNKNOWN, comeFrom, new ImageUtils.UserImageCallback() {
            @Override
            public void onImageLoaded(Bitmap bitmap) {
                Map<String, Object> map = new HashMap<>(16);
                map.put("content", event.content);
                map.put("bitmap", BitmapUtils.convertAvatar(bitmap));
                danmaku.obj = map;
                danmaku.padding = 20;
                danmaku.priority = 0;
                danmaku.text = event.content;
                // Setting the time to the view's current time makes the item appear now rather
                // than at a scheduled offset.
                danmaku.setTime(danmakuView.getCurrentTime());
                danmaku.textColor = Color.WHITE;
                danmaku.textShadowColor = 0;
                danmakuView.addDanmaku(danmaku);
            }
        });
    }

    public final void showPraiseAnimation(SendDanmakuEvent event, PeriscopeLayout pl, TextView tv) {
        // Stored so that dismissCallback clears this view's text after the animation.
        praiseTextView = tv;
        pl.startPraiseAnimation();
        tv.setText(event.content);
        pl.setRemoveTextContent(dismissCallback);
    }

    public void releaseInstance() {
        if (instance != null) {
            // Only the static reference is cleared; events already queued stay with the old
            // object.
            instance = null;
        }
    }

    public void enqueueDanmaku(SendDanmakuEvent event) {
        if (danmakuQueue != null) {
            danmakuQueue.add(event);
        }
    }

    public void enqueuePraise(SendDanmakuEvent event) {
        if (praiseQueue != null) {
            praiseQueue.add(event);
        }
    }

    public void pollDanmaku() {
        // Takes one event per call, so the caller's polling rate sets how fast comments appear.
        if (danmakuQueue != null && !danmakuQueue.isEmpty()) {
            SendDanmakuEvent event = danmakuQueue.poll();
            drawDanmaku(event);
        }
    }

    public void pollPraise(PeriscopeLayout periscopeLayout, TextView tv) {
        // Same one-per-call pacing for praise events; each one replaces the praise text.
        if (praiseQueue != null && !praiseQueue.isEmpty()) {
            SendDanmakuEvent event = praiseQueue.poll();
            showPraiseAnimation(event, periscopeLayout, tv);
        }
    }
}
