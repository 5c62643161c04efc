/*
 * Shows a floating tip above other apps with a message and a stop button, placed 150 dp above the
 * bottom of the screen. show must run first, because it creates the view and the stop button that
 * remove, hide and onTouch use. A touch inside the stop button's visible area removes the window
 * and clears Weixin's isCanrun flag.
 */
package com.pelsazo.ds.activity.repository;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.ds.activity.batchaction.ViewContainer;
import com.pelsazo.ds.activity.listen.Weixin;
import com.pelsazo.hyquick.R;

public class ShareTip implements View.OnClickListener, View.OnTouchListener, ViewContainer.KeyEventHandler {



	private WindowManager mWindowManager;
	private ViewContainer mWholeView;
	private TextView stopButton;

	private Context mContext;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShareTip(Context ctx) {
		mContext = ctx;
		mWindowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
	}



	public void setText (String content){

	}

	/**
	 * Each call inflates a new view and adds another window; only the latest view is kept for
	 * removal.
	 */
	public void show(String content) {

		ViewContainer view = (ViewContainer) View.inflate(mContext, R.layout.pop_tip, null);
		stopButton = (TextView) view.findViewById(R.id.zhongzhi);

		TextView textView = view.findViewById(R.id.content);

		textView.setText(content);
		mWholeView = view;
		mWholeView.setOnTouchListener(this);
		mWholeView.setKeyEventHandler(this);

		int currentapiVersion = Build.VERSION.SDK_INT;

		int type=WindowManager.LayoutParams.TYPE_PHONE;

		// API 26 and later needs TYPE_APPLICATION_OVERLAY, and older versions use
		// TYPE_SYSTEM_ALERT, so the initial TYPE_PHONE value is always replaced.
		if (currentapiVersion>=26){
			type=WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		}else {
			type=WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}

		// Not focusable and not touch-modal, so touches outside the tip reach the apps underneath.
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				type,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
						WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				PixelFormat.TRANSLUCENT);
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		DisplayMetrics metrics = new DisplayMetrics();
		// y is measured from the top; e.g. a height of 1920 px at density 3 gives 1920 - 450 =
		// 1470.
		layoutParams.y =mContext.getResources().getDisplayMetrics().heightPixels-dipToPx(mContext,150);
		mWindowManager.addView(mWholeView, layoutParams);

	}

	/**
	 * Rounds to the nearest pixel, e.g. 150 dp at density 3 gives 450.5, which becomes 450.
	 */
	private static int dipToPx(Context ctx, float dipValue) {
		float scale = ctx.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	@Override
	public void onClick(View view) {
		removePoppedViewAndClear();

	}

	/**
	 * Any exception is swallowed, so calling this when no tip is shown has no visible effect.
	 */
	public void removePoppedViewAndClear() {
		try {
			if (mWindowManager != null&&mWholeView!=null) {
				mWindowManager.removeView(mWholeView);
			}
			mWholeView.setOnTouchListener(null);
			mWholeView.setKeyEventHandler(null);
		} catch (Exception e) {

		}
	}

	/**
	 * Only hides the view; the window stays attached until removePoppedViewAndClear.
	 */
	public void hide() {
		try {
			if (mWindowManager != null&&mWholeView!=null) {
				mWholeView.setVisibility(View.GONE);
			}

		} catch (Exception e) {

		}
	}

	@SuppressLint("MissingPermission")
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			Rect rect = new Rect();
			stopButton.getGlobalVisibleRect(rect);
			// a touch on the stop button closes the tip and stops the running task
			if (rect.contains(x, y)) {
				removePoppedViewAndClear();
				Weixin.instance().isCanrun=false;
			}
		}

		// Returning false lets the touch continue to the view's other handlers.
		return false;

	}

	@Override
	public void onKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			event.getAction();
		}

	}




}
