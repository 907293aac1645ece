/*
 * Linear layout that reads a change in its own height as the soft keyboard opening or closing and
 * reports this to one listener.
 */
package com.eldevik.treadmill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根据布局高度变化判断软键盘是否弹出的布局
 */

public class KeyboardMoveLayout extends LinearLayout {

	private OnSizeChangedListener sizeChangedListener;
	//系统当前软键盘是否打开，true=打开，false=关闭
	boolean keyboardVisible = false;
	
	public KeyboardMoveLayout(Context context) {
		super(context);
	}

	public KeyboardMoveLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KeyboardMoveLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		//这里h是当前界面所占高度，oldh是之前的高度
		//如果当前高度小，说明键盘弹出了，判定后执行对应滚动的方法
		if(sizeChangedListener != null && oldw != 0 && oldh != 0){
			// Reporting starts only once a previous size exists, which skips the first layout. A
			// drop from 1920 to 1200 reports true; a same or larger height, including a change in
			// width only, reports false.
			keyboardVisible = h < oldh ;
			sizeChangedListener.onKeyboardVisibilityChanged(keyboardVisible);
		}

	}

	public void setOnSizeChangedListener(OnSizeChangedListener listener){
		this.sizeChangedListener = listener;
	}

	public interface OnSizeChangedListener{

		void onKeyboardVisibilityChanged(boolean visible);
	}
}
