package com.eldevik.treadmill.presenter.dialog;

import android.graphics.Bitmap;
import com.eldevik.treadmill.presenter.BasePresenter;
import java.io.File;
import com.eldevik.treadmill.presenter.BaseView;

public interface DialogView {

    /**
     * Desc: 对话框的MVP架构
     */

    interface Presenter extends BasePresenter {

        /**
         * 加载背景图片文件
         * @param resourceFile      被建议是从OSS上下载的文件
         */
        void loadBitmaps(File resourceFile);

        /**
         * 显示用户头像
         */
        void showPortrait();

        /**
         * 从OSS上下载图片
         * @param url           图片的地址
         * @param targetFile    指定的目标文件
         */
        void downloadImage(String url, File targetFile);

        /**
         * 得到装饰背景图
         */
        Bitmap getCardBitmap();

        /**
         * 得到缩略图
         */
        Bitmap getThumbnailBitmap();

        /**
         * 得到头像位图
         */
        Bitmap getPortraitBitmap();

        /**
         * 得到跑步或者慢跑记录次数
         */
        String getRunTimesText(boolean isFromHistory, int runTimes);
    }

    /**
     * Desc: 对话框视图
     */

    interface View extends BaseView<DialogView.Presenter>{

        /**
         * 将背景图显示
         *
         * @param bitmap        整体背景图片
         */
        void showCardImage(Bitmap bitmap);

        /**
         * 将缩略图画面显示
         *
         * @param bitmap        缩略图
         */
        void showThumbnail(Bitmap bitmap);

        /**
         * 显示用户头像
         *
         * @param bitmap        头像
         */
        void showPortrait(Bitmap bitmap);
    }
}
