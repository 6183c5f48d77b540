/*
 * Helpers for bottom-sheet PopupWindows that share the popup_camera layout. One helper offers two
 * choices and the other three. Each choice forwards to a caller-supplied listener and then
 * dismisses the window. Callers must still show the returned window themselves. popBackground can
 * be applied to any window to dim the activity while it is open.
 */
package com.branelix.yimengzhilian.utils.popwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branelix.yimengzhilian.R;

public class PopupUtils {
	/**
	 * Fades the activity to 70% alpha while the popup is open and restores full alpha on dismiss.
	 * Because it sets the popup's dismiss listener, any listener set on pw afterwards replaces the
	 * restore step.
	 */
	public static void popBackground(final Activity context, PopupWindow pw) {
		// A colour int of 0 has zero alpha, so the popup background is fully transparent.
		ColorDrawable cd = new ColorDrawable(0x0000);
		pw.setBackgroundDrawable(cd);
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = 0.7f;
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(lp);

		pw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = context.getWindow().getAttributes();
				lp.alpha = 1f;
				context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				context.getWindow().setAttributes(lp);

			}
		});
	}

	/**
	 * 两项选择的弹出窗口，第一项文字为空时隐藏
	 */
	public static PopupWindow getCameraPopupWindow(final Activity mContext, String ok,
												   String no, final PopupLisenter lisenter) {

		// 菜单布局
		View cameraView = mContext.getLayoutInflater().inflate(R.layout.popup_camera, null);
		// 声明 弹出框
		final PopupWindow cameraWindow = new PopupWindow(cameraView, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		// 设置可触
		cameraWindow.setTouchable(true);
		// The window is created focusable, and outside touches are enabled so that tapping outside
		// can close it.
		cameraWindow.setOutsideTouchable(true);
		// 清除背景
		cameraView.setBackgroundDrawable(new BitmapDrawable(
				mContext.getResources(), (Bitmap) null));
		// 设置 弹出动画
		cameraWindow.setAnimationStyle(R.style.AnimBottom);

		// This view covers the area around the buttons, and tapping it closes the window without
		// calling the listener.
		View cView = cameraView.findViewById(R.id.item_popupwindows_view);

		TextView bt1 = (TextView) cameraView.findViewById(R.id.item_popupwindows_camera);
		bt1.setText(ok);
		TextView bt2 = (TextView) cameraView.findViewById(R.id.item_popupwindows_Photo);
		bt2.setText(no);
		TextView bt3 = (TextView) cameraView.findViewById(R.id.item_popupwindows_cancel);
		LinearLayout ll_ok = (LinearLayout) cameraView.findViewById(R.id.popup_camera_linearLayout_ok);
		// The first row is hidden only for an exactly empty string. A null ok fails this equality
		// check and leaves the row visible.
		if("".equals(ok)){
			ll_ok.setVisibility(View.GONE);
		}else{
			ll_ok.setVisibility(View.VISIBLE);
		}


		// 控件编辑
		cView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// 隐藏窗口，所以销毁窗口
						cameraWindow.dismiss();
					}
				});
		// Each choice calls the listener first and then dismisses, so the listener runs while the
		// window is still showing. The listener must not be null by the time a button is tapped.
		bt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lisenter.ok();
				cameraWindow.dismiss();
			}
		});

		bt2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lisenter.no();
				cameraWindow.dismiss();
			}
		});
		bt3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cameraWindow.dismiss();
			}
		});

		// The window is returned without being shown; the caller chooses the anchor and position.
		return cameraWindow;
	}

	/**
	 * 申明接口
	 */
	public interface PopupLisenter {
		/**
		 * ok receives taps on the first row and no on the second; cancel and outside taps trigger
		 * neither.
		 */
		void ok();
		void no();
	}

	/**
	 * 三项操作的弹出窗口，第一、二项文字为空时隐藏
	 */
	public static PopupWindow getOpratingPopupWindow(final Activity mContext, String one,
												   String sec, String three, final OpratingPopupLisenter lisenter) {

		// 菜单布局
		View cameraView = mContext.getLayoutInflater().inflate(R.layout.popup_camera, null);
		// 声明 弹出框
		final PopupWindow cameraWindow = new PopupWindow(cameraView, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		// 设置可触
		cameraWindow.setTouchable(true);
		cameraWindow.setOutsideTouchable(true);
		// 清除背景
		cameraView.setBackgroundDrawable(new BitmapDrawable(
				mContext.getResources(), (Bitmap) null));
		// 设置 弹出动画
		cameraWindow.setAnimationStyle(R.style.AnimBottom);

		View cView = cameraView.findViewById(R.id.item_popupwindows_view);

		TextView tv_oprating1 = (TextView) cameraView.findViewById(R.id.item_popupwindows_camera);
		tv_oprating1.setText(one);
		LinearLayout ll_oprating1 = (LinearLayout) cameraView.findViewById(R.id.popup_camera_linearLayout_ok);
		// Like the two-choice version, the first and second rows collapse only for an empty
		// string.
		ll_oprating1.setVisibility( "".equals(one) ? View.GONE : View.VISIBLE);

		TextView tv_oprating2 = (TextView) cameraView.findViewById(R.id.item_popupwindows_sec);
		tv_oprating2.setText(sec);
		LinearLayout ll_oprating2 = (LinearLayout) cameraView.findViewById(R.id.popup_camera_linearLayout_sec);
		ll_oprating2.setVisibility( !"".equals(sec) ? View.VISIBLE : View.GONE);

		// The third item has no visibility toggle, so it always shows, even with empty text.
		TextView ll_oprating3 = (TextView) cameraView.findViewById(R.id.item_popupwindows_Photo);
		ll_oprating3.setText(three);
		TextView tv_cancel= (TextView) cameraView.findViewById(R.id.item_popupwindows_cancel);

		// 控件编辑
		cView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// 隐藏窗口，所以销毁窗口
						cameraWindow.dismiss();
					}
				});
		// Each of the three items fires its own callback and then dismisses; cancel and the
		// surrounding area only dismiss.
		tv_oprating1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lisenter.onClickFirst();
				cameraWindow.dismiss();
			}
		});
		tv_oprating2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lisenter.onClickSecond();
				cameraWindow.dismiss();
			}
		});

		ll_oprating3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				lisenter.onClickThird();
				cameraWindow.dismiss();
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cameraWindow.dismiss();
			}
		});

		return cameraWindow;
	}

	/**
	 * 操作弹窗接口
	 */
	public interface OpratingPopupLisenter {
		void onClickFirst();
		void onClickSecond();
		void onClickThird();
	}
}
