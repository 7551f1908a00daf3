/*
 * Shows a full-screen, centered tip popup with a title and a cancel image that closes it. The
 * constructor inflates the layout, binds the views through ButterKnife and configures the window.
 * hide dismisses the window and drops it, after which show and isShow treat the popup as
 * permanently gone.
 */
package com.velmero.ctxnyapp.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m2.widget.pop.CanShow;
import com.velmero.ctxnyapp.R;

public class PopTip implements CanShow {

	@BindView(R.id.cancel_img)
	ImageView mBtnCancel;
	@BindView(R.id.pay_title)
	TextView pay_title;

	Context mContext;
	View contentview;
	PopupWindow popwindow;

	public PopTip(Context context, String title) {
		this.mContext = context;
		contentview = LayoutInflater.from(context).inflate(R.layout.pop_tip, null);
		contentview.setFocusable(true);
		ButterKnife.bind(this, contentview);
		popwindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
		    .LayoutParams.MATCH_PARENT,
		    true);
		// 0xe0000000 is ARGB black at alpha 224 of 255, giving a nearly opaque backdrop behind the
		// tip.
		popwindow.setBackgroundDrawable(new ColorDrawable(0xe0000000));
		popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popwindow.setTouchable(true);
		popwindow.setOutsideTouchable(true);

		// A null or empty title leaves the layout's own text in place.
		if (!TextUtils.isEmpty(title))
			pay_title.setText(title);
		mBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		popwindow.update();
	}


	@Override
	public void show() {
		if (popwindow != null && !popwindow.isShowing()) {
			popwindow.showAtLocation(contentview.getRootView(), Gravity.CENTER, 0, 0);
		}
	}


	@Override
	public void hide() {
		// The null check makes repeated calls do nothing after the first, since the first call has
		// already dropped the window reference.
		if (popwindow != null) {
			popwindow.dismiss();
			popwindow = null;
		}
	}

	@Override
	public boolean isShow() {
		return popwindow != null && popwindow.isShowing();
	}
}
