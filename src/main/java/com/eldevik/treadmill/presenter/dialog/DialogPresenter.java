/*
 * Builds the bitmaps a shared dialog shows (the user's portrait, a cropped rounded card image and
 * a small thumbnail) and pushes each one to the view. start shows only the portrait. loadBitmaps
 * turns one resource file into the card and thumbnail. downloadImage fetches a file and then calls
 * loadBitmaps, with the downloaded file on success and null on failure, so the creators fall back
 * to a drawable packaged in the app. The three bitmap fields keep the latest results, and the
 * getters return them; the Context comes from AppHolder, not from the view.
 */
package com.eldevik.treadmill.presenter.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.eldevik.treadmill.R;
import com.eldevik.treadmill.app.AppHolder;
import com.eldevik.treadmill.data.constant.FileConstants;
import com.eldevik.treadmill.data.entity.userinfo.UserInfoManager;
import com.eldevik.treadmill.data.oldnet.oss.BaseOSSAsyncTask2;
import com.eldevik.treadmill.data.oldnet.oss.OssDownloadImageSync;
import com.eldevik.treadmill.utils.BitmapFilletUtils;
import com.eldevik.treadmill.utils.BitmapUtils;
import com.eldevik.treadmill.utils.CoreUtils;
import com.eldevik.treadmill.utils.ScreenUtils;

import java.io.File;

/**
 * Desc: 对话框的Presenter，可共用对话框，统一获取头像、缩略图、背景图等
 */

public class DialogPresenter implements DialogView.Presenter {

    public Context context;
    public DialogView.View view;

    public Bitmap portraitBitmap;
    public Bitmap cardBitmap;
    public Bitmap thumbnailBitmap;


    public DialogPresenter(DialogView.View view) {
        context = AppHolder.getContext();
        this.view = view;
        // Registers itself with the view so the view can call start and the other presenter
        // methods once it is ready.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        showPortrait();
    }

    @Override
    public void showPortrait() {
        portraitBitmap = createPortraitBitmap();
        view.showPortrait(portraitBitmap);
    }

    @Override
    public void loadBitmaps(File resourceFile) {
        // Each creator decodes the file separately, so the file is read twice per call; both
        // fields are set before the view is told about either.
        cardBitmap = createCardBitmap(resourceFile);
        thumbnailBitmap = createThumbnail(resourceFile);
        view.showCardImage(cardBitmap);
        view.showThumbnail(thumbnailBitmap);
    }

    @Override
    public void downloadImage(String url, File targetFile) {
        // Both callbacks end in loadBitmaps, which overwrites cardBitmap and thumbnailBitmap and
        // refreshes the view's images.
        OssDownloadImageSync sync = new OssDownloadImageSync(new BaseOSSAsyncTask2.OssDownloadInterface() {

            @Override
            public void onFailure() {
                // 出错就加载默认图片
                loadBitmaps(null);
            }

            @Override
            public void onSuccess(File file) {
                // 如果下载了新图片文件，重新加载
                loadBitmaps(file);
            }
        });
        sync.download(url, targetFile);
    }

    @Override
    public Bitmap getCardBitmap() {
        return cardBitmap;
    }

    @Override
    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }

    @Override
    public Bitmap getPortraitBitmap() {
        return portraitBitmap;
    }

    @Override
    public String getRunTimesText(boolean isFromHistory, int runTimes) {
        // The history flag picks between two format strings; runTimes is substituted into
        // whichever resource is chosen.
        String runTimesText;
        if (isFromHistory){
            runTimesText = String.format(context.getString(R.string.run_times_count2),runTimes);
        }else {
            runTimesText = String.format(context.getString(R.string.run_times_plus1),runTimes);
        }
        return runTimesText;
    }

    /**
     * 得到头像位图
     */
    public final Bitmap createPortraitBitmap(){
        // 得到用户头像
        Bitmap bitmap;
        // The portrait path is the preview directory string followed directly by the user id.
        String fileName = FileConstants.PREVIEW_PORTRAIT_PATH +
                UserInfoManager.getUserid();
        File portraitFile = new File(fileName);
        // A missing or zero-length file falls back to a default portrait: SEX_MALE gets the male
        // drawable, and every other sex value gets the female one.
        if (portraitFile.exists() && portraitFile.length() > 0) {
            bitmap = BitmapUtils.fileToBitmap(portraitFile);
        } else {
            if (UserInfoManager.getSex() == UserInfoManager.SEX_MALE) {
                bitmap = BitmapFactory
                        .decodeResource(context.getResources(), R.drawable.default_portrait);
            } else {
                bitmap = BitmapFactory
                        .decodeResource(context.getResources(), R.drawable.default_female_portrait);
            }
        }

        return bitmap;
    }

    /**
     * 创建对应分辨率的缩略图
     */
    public final Bitmap createThumbnail(File resourceFile) {
        Bitmap originalBitmap;
        Bitmap bitmap;
        Matrix matrix;
        int width;
        int height;
        try {
            // 下载失败将会使用apk内部的图片
            if (CoreUtils.isNonEmptyFile(resourceFile)) {
                originalBitmap = BitmapUtils.pathToBitmap(resourceFile.getAbsolutePath());
            } else {
                // If the file is rejected, the packaged drawable with the literal id is decoded
                // instead.
                originalBitmap = BitmapFactory
                        .decodeResource(context.getResources(), 2131165816);
            }

            // A null decode skips scaling and reaches the final return, which gives the packaged
            // drawable at full size.
            if (originalBitmap != null) {
                width = originalBitmap.getWidth();
                height = originalBitmap.getHeight();
                // 缩放比例
                float scaleFactor = 0.07f;
                matrix = new Matrix();
                // 创建特定比例的缩略图
                matrix.postScale(scaleFactor, scaleFactor);
                if (width < originalBitmap.getWidth() &&
                        height < originalBitmap.getHeight()) {
                    bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
                } else {
                    bitmap = Bitmap.createBitmap(originalBitmap, 0, 0,
                            originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
                }
                return bitmap;
            }
        } catch (Exception e) {
            // Any decode or scaling failure is reported and then replaced by the packaged
            // drawable, unscaled.
            CoreUtils.reportException(e);
        }

        return BitmapFactory
                .decodeResource(context.getResources(), 2131165816);
    }

    /**
     * 截取图片中间部分并做圆角处理
     */
    public final Bitmap createCardBitmap(File resourceFile){
        Bitmap originalBitmap;
        Bitmap centerBitmap;
        Bitmap resultBitmap;
        try {
            // 下载失败将会使用apk内部的图片
            if (CoreUtils.isNonEmptyFile(resourceFile)) {
                originalBitmap = BitmapUtils.pathToBitmap(resourceFile.getAbsolutePath());
            } else {
                originalBitmap = BitmapFactory
                        .decodeResource(context.getResources(), 2131165816);
            }

            if (originalBitmap != null) {
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();
                float centerRatio = 0.874f;
                // Crops a horizontal band that is centred vertically and whose height is 0.874 of
                // the width; for example, a 1000x1200 image gives centerHeight 874 and marginY
                // 163, so rows 163 to 1036 are kept.
                int centerHeight = (int) (width * centerRatio);
                int marginY = (height - centerHeight) / 2;
                // When the image is shorter than 0.874 of its width, marginY is negative, so
                // Bitmap.createBitmap throws; the catch reports it and the uncropped packaged
                // drawable is returned.
                centerBitmap  = Bitmap.createBitmap(originalBitmap, 0, marginY, width, centerHeight);
                // The corner radius is 10dp, converted to pixels for the current screen density.
                int roundPx = ScreenUtils.dpToPx(context,10);
                resultBitmap = BitmapFilletUtils.createRoundedBitmap(547120, centerBitmap, roundPx
                        , centerBitmap.getWidth(), centerBitmap.getHeight());
                return resultBitmap;
            }
        } catch (Exception e) {
            CoreUtils.reportException(e);
        }

        return BitmapFactory
                .decodeResource(context.getResources(), 2131165816);
    }
}
