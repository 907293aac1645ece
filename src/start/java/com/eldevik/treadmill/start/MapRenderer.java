package com.eldevik.treadmill.start;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.amap.api.maps.AMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the AMap map's renderer, which draws with OpenGL on its own thread and so never runs
 * under Robolectric: a screenshot of the map is a plain picture of the screen's size in the blank
 * map's colour (no tiles can be had here), handed to the listener on the main thread as the SDK does.
 */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class MapRenderer {

    @Implementation
    protected void getMapScreenShot(AMap.OnMapScreenShotListener listener) {
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        Bitmap shot = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb(0xF5, 0xF1, 0xE8));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onMapScreenShot(shot);
            listener.onMapScreenShot(shot, 1);
        });
    }
}
