/*
 * Shows a full-screen bottom popup that shares a web link to WeChat chat or WeChat Moments through
 * the UMeng share SDK. The constructor stores the title, description, image and link, inflates the
 * layout, and wires the close button and the two share entries to begin2Share. The result, error
 * and cancel callbacks each show a toast (except result), forward to the optional
 * MSocialShareListener, and then hide the popup. Every dismissal is also reported through that
 * listener's onDismiss.
 */
package com.velmero.ctxnyapp.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.util.URLUtils;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;
import com.velmero.ctxnyapp.wxapi.MSocialShareListener;

public class PopSharePileCharge {

	private Activity context;
	private View popView;
	private LinearLayout ll_wechat, ll_friends;
	private PopupWindow mPopwindow;
	private MSocialShareListener shareListener;
	private ImageView pop_img_close;
	/**
	 * Share content is fixed at construction. title, contentInfo and linkUrl must be non-empty for
	 * a share to start, while imageUrl may be empty.
	 */
	private String title, contentInfo, imageUrl, linkUrl;

	public PopSharePileCharge(Activity context, String title, String contentInfo, String
	    imageUrl, String linkUrl, MSocialShareListener
											      shareListener) {
		this.context = context;
		this.shareListener = shareListener;
		this.title = title;
		this.contentInfo = contentInfo;
		this.imageUrl = imageUrl;
		this.linkUrl = linkUrl;

		popView = LayoutInflater.from(this.context).inflate(R.layout.pop_share_pilecharge, null);
		pop_img_close = popView.findViewById(R.id.pop_img_close);
		ll_friends = popView.findViewById(R.id.ll_friends);
		ll_wechat = popView.findViewById(R.id.ll_wechat);
		mPopwindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
		    .LayoutParams.MATCH_PARENT, true);
		mPopwindow.setFocusable(true);
		mPopwindow.setTouchable(true);
		// Together with the empty background set below, this lets touches outside the window
		// dismiss it, which also fires the dismiss listener.
		mPopwindow.setOutsideTouchable(true);
		mPopwindow.setBackgroundDrawable(new BitmapDrawable());
		mPopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopwindow.setAnimationStyle(R.style.anim_menu_bottombar);
		pop_img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hide();
			}
		});

		// Runs on every dismissal, whether it comes from the close button, an outside touch or a
		// share callback. As a result, shareListener.onDismiss follows its onResult, onError or
		// onCancel.
		mPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (PopSharePileCharge.this.shareListener != null) {
					PopSharePileCharge.this.shareListener.onDismiss();
				}
			}
		});

		ll_wechat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				begin2Share(SHARE_MEDIA.WEIXIN);
			}
		});

		ll_friends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				begin2Share(SHARE_MEDIA.WEIXIN_CIRCLE);
			}
		});
	}

	/**
	 * Example: with title and linkUrl set but contentInfo empty, nothing is shared and only an
	 * error toast appears. Otherwise the link becomes a UMWeb with its thumbnail from getUMImage.
	 * The popup then stays open until the SDK calls back with a result, an error or a cancel.
	 */
	public void begin2Share(SHARE_MEDIA mediaType) {
		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(contentInfo) && !TextUtils
				.isEmpty(linkUrl)) {
			UMImage image = getUMImage(context, mediaType, imageUrl);
			UMWeb mWeb = new UMWeb(linkUrl);
			mWeb.setTitle(title);//标题
			mWeb.setDescription(contentInfo);//描述
			mWeb.setThumb(image);//缩略图
			new ShareAction(context)
					.setPlatform(mediaType)
					.withMedia(mWeb)
					.setCallback(new UMShareListener() {
						@Override
						public void onStart(SHARE_MEDIA share_media) {
							// onStart only shows a progress toast; it neither notifies
							// shareListener nor closes the popup.
							ToastUtils.showShortToast(context, "分享中……");
						}

						@Override
						public void onResult(SHARE_MEDIA share_media) {
							if (shareListener != null) {
								shareListener.onResult(share_media);
							}
							// hide runs after the listener has been told, and the dismissal it
							// causes then calls onDismiss on that same listener.
							hide();
						}

						@Override
						public void onError(SHARE_MEDIA share_media, Throwable
								throwable) {
							ToastUtils.showShortToast(context, "分享失败");
							if (shareListener != null) {
								shareListener.onError(share_media, throwable);
							}
							hide();

						}

						@Override
						public void onCancel(SHARE_MEDIA share_media) {
							ToastUtils.showShortToast(context, "取消分享");
							if (shareListener != null) {
								shareListener.onCancel(share_media);
							}
							hide();
						}
					})
					.share();
		} else {
			ToastUtils.showLongToast(context, "分享内容错误");
		}
	}

	/**
	 * Falls back to the launcher icon when imageUrl is empty; otherwise URLUtils.getURL supplies
	 * the image address.
	 */
	private UMImage getUMImage(Context context, SHARE_MEDIA mediaType, String imageUrl) {
		UMImage mImage = null;
		if (!TextUtils.isEmpty(imageUrl)) {
			mImage = new UMImage(context, URLUtils.getURL(imageUrl));
		} else {
			mImage = new UMImage(context, R.mipmap.ic_launcher);
		}
		// WEIXIN_FAVORITE is also checked, although this popup only offers WEIXIN and
		// WEIXIN_CIRCLE.
		if (mediaType.equals(SHARE_MEDIA.WEIXIN) || mediaType.equals(SHARE_MEDIA
				.WEIXIN_CIRCLE) || mediaType.equals(SHARE_MEDIA.WEIXIN_FAVORITE)) {
			//微信平台使用应用图标作为缩略图
			mImage.setThumb(new UMImage(context, R.mipmap.ic_launcher));
		}
		return mImage;
	}

	public void setType(int type) {
	}

	/**
	 * Repeated calls while visible do nothing. The window is kept on hide, so unlike the other
	 * popups here this one can be shown again.
	 */
	public void show() {
		if (!isShow()) {
			mPopwindow.showAtLocation(popView.getRootView(),
					Gravity.BOTTOM, 0, 0);

		}
	}

	/**
	 * Dims the activity window. An alpha of exactly 1 turns dimming off, while any other value,
	 * such as 0.5f, sets FLAG_DIM_BEHIND along with that alpha. The comparison is exact, so
	 * 0.9999f still dims.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		if (bgAlpha == 1) {
			context.getWindow().clearFlags(WindowManager.LayoutParams
					.FLAG_DIM_BEHIND);
		} else {
			context.getWindow().addFlags(WindowManager.LayoutParams
					.FLAG_DIM_BEHIND);
		}
		context.getWindow().setAttributes(lp);
	}

	/**
	 * Does nothing when the window is not showing, so the close button, outside touch and share
	 * callbacks can all call it without conflict.
	 */
	public void hide() {
		if (isShow()) {
			mPopwindow.dismiss();
		}
	}

	public boolean isShow() {
		return mPopwindow != null && mPopwindow.isShowing();
	}
}
