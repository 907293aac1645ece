package com.eldevik.treadmill.presenter.dialog;

import android.graphics.Bitmap;

import com.eldevik.treadmill.presenter.BaseView;

/**
 * Desc: 对话框视图
 */

public interface DialogView$View extends BaseView<DialogView$Presenter>{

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
