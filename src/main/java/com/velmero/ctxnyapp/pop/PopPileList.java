/*
 * Shows a full-screen popup that lists charging piles and lets the user pick one, then hands the
 * chosen item's URI to the caller in URL-encoded form. The constructor inflates the layout and
 * binds the list and close views through ButterKnife. It then puts an adapter over the supplied
 * list and configures the window. show places the window at the bottom of the root view. hide
 * dismisses the window and drops it, so an instance cannot be shown again after it has been
 * hidden.
 */
package com.velmero.ctxnyapp.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m2.widget.RecyclerViewDivider;
import com.m2.widget.pop.CanShow;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.InputCodeExchangeInfoBean;
import com.velmero.ctxnyapp.ui.charge.v.ScanPileListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PopPileList implements CanShow {

	/**
	 * Holds the last tapped item. It starts as an empty bean and is replaced on each click.
	 */
	private InputCodeExchangeInfoBean mInputCodeExchangeInfoBean = new InputCodeExchangeInfoBean();
	@BindView(R.id.pile_list_recyclerview)
	RecyclerView mPileListRecyclerview;
	@BindView(R.id.close_img)
	ImageView mCloseImg;

	Context mContext;
	View contentview;
	PopupWindow popwindow;
	ScanPileListAdapter mScanPileListAdapter;

	public PopPileList(Context context, List<InputCodeExchangeInfoBean> mInputCodeExchangeInfoBeanList, final OnPileListener listener) {
		this.mContext = context;
		contentview = LayoutInflater.from(context).inflate(R.layout.pop_pile_list, null);
		contentview.setFocusable(true);
		// Binding has to run before any view below is used, because it is what fills
		// mPileListRecyclerview and mCloseImg from contentview.
		ButterKnife.bind(this, contentview);
		popwindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
		    .MATCH_PARENT,
		    true);
		popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popwindow.setTouchable(true);
		// Outside touches are not set to dismiss the window, so the user leaves through the close
		// image or by choosing a list item.
		popwindow.setOutsideTouchable(false);

		mPileListRecyclerview.setLayoutManager(new LinearLayoutManager(context));
		mPileListRecyclerview.addItemDecoration(new RecyclerViewDivider(context,
		    R.drawable.divider_discovery_line));

		mScanPileListAdapter = new ScanPileListAdapter(context, mInputCodeExchangeInfoBeanList);
		mScanPileListAdapter.setPreLoadNumber(8);
		mScanPileListAdapter.bindToRecyclerView(mPileListRecyclerview);

		mScanPileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads the tapped bean from the adapter's current data at the clicked position.
				mInputCodeExchangeInfoBean = mScanPileListAdapter.getData().get(position);
				try {
					// The URI is percent-encoded as UTF-8 form data before it reaches the
					// listener; for example, "a b/c" becomes "a+b%2Fc". The popup closes only
					// after the listener returns. If encoding throws, the listener is not called
					// and the popup stays open.
					listener.checkURL(URLEncoder.encode(mInputCodeExchangeInfoBean.getHlhtUri(), "UTF-8"));
					hide();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});

		mPileListRecyclerview.setAdapter(mScanPileListAdapter);

		mCloseImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});
		popwindow.update();
	}

	public interface OnPileListener {
		void checkURL(@NonNull String url);
	}

	@Override
	public void show() {
		// Does nothing while the window is already showing, or once hide has set the window to
		// null.
		if (popwindow != null && !popwindow.isShowing()) {
			popwindow.showAtLocation(contentview.getRootView(), Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void hide() {
		// Dismisses the window and then discards it, after which show and isShow both treat the
		// popup as permanently hidden.
		popwindow.dismiss();
		popwindow = null;
	}

	@Override
	public boolean isShow() {
		return popwindow != null && popwindow.isShowing();
	}
}
