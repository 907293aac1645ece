package com.eldevik.treadmill.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow implements PopupWindow.OnDismissListener{

    private PopupWindow popupWindow ;  //弹出窗口本身
    private View contentView ; //窗口所使用的视图
    private Context context ;
    private int width ;
    private int height ;
    private boolean focusable = true ;
    /**
     * 设置外部是否能点击
     */
    private boolean outsideTouchable = true ;
    /**
     * 设置内容
     */
    private int layoutId = -1 ;
    /**
     * 设置弹出窗口动画
     **/
    private int animationStyle = -1;

    /**
     * Set the flag on popupWindow to indicate that it is allowed for parts
     * of the popupWindow to be rendered outside of the screen or not.
     * If is not set, the default behavior is to clip the popupWindow to the
     * screen. If it is set, then it is responsibility of the popupWindow
     * implementation to confine the location of the popupWindow to be within the
     * screen.
     */
    private boolean clippingEnabled = true ;
    private int inputMode = -1 ;
    private int softInputMode = -1 ;
    private PopupWindow.OnDismissListener dismissListener ;
    private View.OnTouchListener touchInterceptor ;
    /**
     * Periodically, when a popupWindow is open, the system checks to see if
     * the cheek on the hardware flip sensor is exposed based on the current
     * orientation of the device. If you know that you will never be in a
     * situation where the user will be facing a screen that has a cheek
     * over it (for example, you are developing on a device that does not have
     * a flip screen and you are not using the camera), then you can set this
     * flag to true to ensure that the cheek is ignored.
     * This flag is false by default.
     */
    private boolean ignoreCheekPress = false ;

    /**
     * This method may be called to ensure that the popupWindow (and its
     * background) are not touchable.
     */
    private boolean touchable = true ;

    private Window window ;

    private boolean dimBackground = false ;

    private float dimValue ;
    private boolean customTouchHandling = true ;

    private CustomPopWindow(Context context) {
        this.context = context ;
    }

    /**
     * 在控件上弹出popWindow
     * @param anchor
     * @return popWindow
     */
    public CustomPopWindow showAsDropDown(View anchor){
        // Does nothing until create() has built the window.
        if(popupWindow != null){
            applyDim();
            popupWindow.showAsDropDown(anchor);
        }
        return this ;
    }

    /**
     * 在控件上弹出popWindow
     * @param anchor
     * @return popWindow
     */
    public CustomPopWindow showAtLocation(View anchor, int gravity, int x, int y){

        if(popupWindow != null){
            applyDim();
            popupWindow.showAtLocation(anchor,gravity, x, y);
        }
        return this ;
    }

    private void applyDim() {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = dimValue;
            window.setAttributes(params);
        }
    }

    /**
     * 应用popWindow并进行一些属性设置
     * @param popWindow
     */
    private void applyOptions(PopupWindow popWindow) {
        // Optional settings are applied only when they differ from their -1 or null defaults.
        popWindow.setClippingEnabled(clippingEnabled);

        if(ignoreCheekPress){
            popWindow.setIgnoreCheekPress();
        }

        if(inputMode != -1){
            popWindow.setInputMethodMode(inputMode);
        }

        if(softInputMode != -1){
            popWindow.setSoftInputMode(softInputMode);
        }
        if(dismissListener != null){
            popWindow.setOnDismissListener(dismissListener);
        }
        if(touchInterceptor != null){
            popWindow.setTouchInterceptor(touchInterceptor);
        }

        popWindow.setTouchable(touchable);
    }

    /**
     * 建立popupWindow
     * @return popupWindow
     */
    private PopupWindow buildPopupWindow() {
        // layoutId is used only when no content view was given, and setContentView resets it to
        // -1.
        if (contentView == null)
            contentView = LayoutInflater.from(context).inflate(layoutId, null);

        //得到包含contentView上下文的Activity
        Activity activity = (Activity) contentView.getContext();

//            设置灰色背景
        if (activity != null && dimBackground) {
            float dimValue = this.dimValue;
            // Values outside the open range (0, 1) fall back to 0.7.
            if (!(dimValue > 0f && dimValue < 1f)) {
                dimValue = 0.7f;
            }
            this.dimValue = dimValue;
            // The window is kept so dismiss() can restore its alpha to 1.
            window = activity.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = dimValue;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }

        // An explicit size is used only when both sides are non-zero. setSize(300, 0) falls back
        // to wrap content.
        if(width != 0 && height != 0){
            popupWindow = new PopupWindow(contentView, width, height) ;
        }else{
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        if(animationStyle != -1){
            popupWindow.setAnimationStyle(animationStyle);
        }

        applyOptions(popupWindow) ;

        // The measured size replaces width and height, so the outside-touch check below has real
        // bounds.
        if(width == 0 || height == 0){
//            如果外面没有设置宽高的情况下，计算宽高并赋值
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            width = popupWindow.getContentView().getMeasuredWidth();
            height = popupWindow.getContentView().getMeasuredHeight();
        }

        // This is set after applyOptions, so it replaces any dismissListener set there. That
        // listener is still called from dismiss().
        popupWindow.setOnDismissListener(this);

        // When customTouchHandling is false, the popup stays open on outside touches and only the
        // back key closes it.
        if(!customTouchHandling){
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK){
                        popupWindow.dismiss();
                        return true ;
                    }
                    return  false;
                }
            });

            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    //点击位置在popWindow范围之外时拦截触摸事件
                    final int x = (int ) event.getX();
                    final int y = (int) event.getY();

                    // Touch coordinates are relative to the popup, so a down event outside
                    // 0..width by 0..height is consumed.
                    if((event.getAction() == MotionEvent.ACTION_DOWN)
                            && ((x < 0) || (x >= width) || (y < 0 ) || (y >= height))){
                        return true ;
                    }else if(event.getAction() == MotionEvent.ACTION_OUTSIDE){
//                            窗口外部的触摸同样拦截
                        return true ;
                    }

                    return false;
                }
            });
        }else{
//            设置true，点击返回键popupWindow消失，并且其他视图不可操作,false，点击屏幕其他部分弹出框不消失
            popupWindow.setFocusable(focusable);
            // A transparent background is set so back presses and outside touches can dismiss the
            // popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
//                设置是否可以在窗口外面点击，若为TRUE，点击窗口外面则关闭
            popupWindow.setOutsideTouchable(outsideTouchable);

        }

        popupWindow.update();
        return popupWindow ;
    }


    /**
     * popWindow消失监听
     */
    @Override
    public void onDismiss() {
        // The system dismisses the popup before this runs, so isShowing() is false and
        // popupWindow.dismiss() is skipped.
        dismiss();
    }

    /**
     * 通知消失监听，恢复背景透明度并关闭popWindow
     */
    public void dismiss() {
        // Every dismissal path comes through here, so the dim is always undone.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0F;
            window.setAttributes(params);
        }

        // The isShowing() check stops the nested onDismiss call from dismissing a second time.
        if ((popupWindow != null) && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 内部类性质的popWindow构造
     */
    public static class PopupWindowBuilder{
        private CustomPopWindow popWindow ;

        public PopupWindowBuilder(Context context){
            popWindow = new CustomPopWindow(context) ;
        }

        /**
         * 设置弹框的宽高
         */
        public PopupWindowBuilder setSize(int width , int height){
            popWindow.width = width ;
            popWindow.height = height ;
            return this ;
        }

        /**
         * 设置弹出的popWindow
         */
        public PopupWindowBuilder setContentView(View contentView){
            popWindow.contentView = contentView ;
            popWindow.layoutId = -1 ;
            return this ;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable){
            popWindow.outsideTouchable = outsideTouchable ;
            return this ;
        }

        public PopupWindowBuilder setDimBackground(boolean dark){
            popWindow.dimBackground = dark ;
            return this ;
        }

        public PopupWindowBuilder setDimValue(float darkValue){
            popWindow.dimValue = darkValue ;
            return this ;
        }

        /**
         * Builds the PopupWindow from the options set so far. It must be called before any show
         * method.
         */
        public CustomPopWindow create(){
            popWindow.buildPopupWindow();
            return popWindow;
        }
    }
}
