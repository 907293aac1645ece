package com.eldevik.treadmill.presenter.dialog;

import android.graphics.Bitmap;

import com.eldevik.treadmill.presenter.BasePresenter;

import java.io.File;

/**
 * Desc: 对话框的MVP架构
 */

public interface DialogView$Presenter extends BasePresenter {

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
