/*
 * Builds blur requests fluently. compose creates a Composer with a default BlurFactor, and load
 * copies its settings into a BitmapComposer. into writes the bitmap size into the factor, then
 * blurs either on the calling thread or through BlurTask. It places the result on an ImageView as
 * its background or image drawable, or hands it to a listener instead.
 */
package com.eldevik.treadmill.view.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class Blurry {
    public static final String TAG = Blurry.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    public static Composer compose(Context context) {
        return new Composer(context);
    }

    public static class Composer {

        public View view;

        public Context context;

        public BlurFactor factor;

        public boolean async;

        public ImageComposer.ImageComposerListener listener;

        public Composer(Context context) {
            this.context = context;
            this.view = new View(context);
            this.view.setTag(Blurry.getTag());
            this.factor = new BlurFactor();
        }

        public BitmapComposer load(Bitmap bitmap) {
            // async and listener are copied here, so later changes to the Composer don't reach
            // this BitmapComposer; the factor is passed as the same object, not a copy.
            return new BitmapComposer(context, bitmap, factor, async, listener);
        }
    }

    public static class BitmapComposer {
        public Context context;
        public Bitmap bitmap;
        public BlurFactor factor;
        public boolean async;
        public ImageComposer.ImageComposerListener listener;

        public BitmapComposer(Context context, Bitmap bitmap, BlurFactor factor, boolean async, ImageComposer.ImageComposerListener listener) {
            this.context = context;
            this.bitmap = bitmap;
            this.factor = factor;
            this.async = async;
            this.listener = listener;
        }

        public void into(final ImageView target,final boolean isBackground) {
            // The size is taken from the bitmap here and overwrites whatever the shared factor
            // held, so the blur always works from this bitmap's dimensions.
            factor.width = bitmap.getWidth();
            factor.height = bitmap.getHeight();
            if (this.async) {
                BlurTask task = new BlurTask(target.getContext(), bitmap, factor, new BlurTask.Callback() {
                    @Override
                    public void onBlurred(BitmapDrawable newBackground) {
                        // A listener takes priority: when one is set, the target is left unchanged
                        // and only the listener receives the drawable.
                        if(listener==null){
                            if(isBackground){
                                target.setBackground(newBackground);
                            }else{
                                target.setImageDrawable(newBackground);
                            }
                        }else{
                            listener.onImageReady(newBackground);
                        }
                    }
                });
                task.execute();
            } else {
                // In the synchronous path the listener is never called; the blur runs on the
                // calling thread, and the target is updated before into returns.
                final Drawable drawable = new BitmapDrawable(context.getResources(), Blur.blur(target.getContext(),bitmap, factor));
                if(isBackground){
                    target.setBackground(drawable);
                }else{
                    target.setImageDrawable(drawable);
                }
            }
        }
    }

    public static class ImageComposer {

        public interface ImageComposerListener {
            void onImageReady(BitmapDrawable drawable);
        }
    }
}
