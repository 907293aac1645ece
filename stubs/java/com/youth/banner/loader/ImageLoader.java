/*
 * Stand-in for the Banner 1.x library's ImageLoader (com.youth.banner, served only as 2.x with
 * another API): creates the page's ImageView and loads one image path into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
