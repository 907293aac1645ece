package com.eldevik.treadmill.view.blur;

import android.graphics.drawable.BitmapDrawable;

/**
 * Called on the main thread by the async path in place of setting the ImageView.
 */
public interface Blurry$ImageComposer$ImageComposerListener {
    void onImageReady(BitmapDrawable drawable);
}
