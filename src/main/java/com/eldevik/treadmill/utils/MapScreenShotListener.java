/*
 * Receives the map screenshot from AMap, cuts a band 360 dp tall out of its vertical middle, and
 * writes that band as a full-quality PNG under FileConstants.MAP_IMAGE_PATH, named after
 * timeStamp. The caller supplies the MapScreenShotCallback and the timestamp when constructing the
 * listener. The result reaches the caller through one call: onSuccess with the file path, or
 * onFailure with a message. When the bitmap is null, neither method is called.
 */
package com.eldevik.treadmill.utils;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MapScreenShotListener implements AMap.OnMapScreenShotListener {

    public MapScreenShotCallback callback;
    public int timeStamp;

    public MapScreenShotListener(MapScreenShotCallback callback, int timeStamp) {
        this.callback = callback;
        this.timeStamp = timeStamp;
    }

    public interface MapScreenShotCallback {
        void onSuccess(String filePath);

        void onFailure(String errorMsg);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        if (null == bitmap) {
            return;
        }
        int mMapHeight = ScreenUtils.dip2px(AppHolder
                .getContext(), 360.0f);
        // The band is centred vertically: if 360 dp comes to 1080 px on a 1920 px high bitmap, the
        // band starts at y = (1920 - 1080) / 2 = 420.
        Bitmap cropped = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - mMapHeight) / 2, bitmap.getWidth(), mMapHeight);
        //bitmap是地图截屏返回的Bitmap对象
        try {
            // The same timeStamp always gives the same file name, so a later shot with that
            // timestamp replaces the earlier file.
            String path = FileConstants.MAP_IMAGE_PATH
                    + "/map_" + timeStamp + ".png";

            File file = new File(path);
            file.mkdirs();
            if (file.exists())
                file.delete();
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(path);
            // Success is judged only by the result of compress. Flush and close failures below are
            // reported but do not turn the result into a failure.
            boolean b = cropped.compress(Bitmap.CompressFormat.PNG, 100, fos);
            try {
                fos.flush();
            } catch (IOException e) {
                CoreUtils.reportException(e);
            }
            try {
                fos.close();
            } catch (IOException e) {
                CoreUtils.reportException(e);
            }

            StringBuffer buffer = new StringBuffer();
            if (b) {
                callback.onSuccess(path);
                return;
            } else {
                buffer.append("截屏失败 ");
            }
            // A nonzero status means the map had finished rendering when captured. The status only
            // changes the wording of the failure message, not the outcome.
            if (status != 0) {
                buffer.append("地图渲染完成，截屏无网格");
            } else {
                buffer.append("地图未渲染完成，截屏有网格");
            }
            callback.onFailure(buffer.toString());
        } catch (FileNotFoundException e) {
            CoreUtils.reportException(e);
            callback.onFailure("截屏失败 " + e.getMessage());
        } catch (IOException e) {
            CoreUtils.reportException(e);
            callback.onFailure("截屏失败 " + e.getMessage());
        }
    }

}
