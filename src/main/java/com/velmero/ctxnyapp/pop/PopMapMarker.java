/*
 * Shows one charging-station group (PileStub) as a popup card at the bottom of the screen. The
 * constructor inflates the card, lets ButterKnife fill the @BindView fields and fills them from
 * the group. It also reports every dismissal of the window to the IPopDissmissListener. Tapping
 * the detail area opens WebActivity for the station, and show(), hide() and isShow() implement
 * CanShow over the single PopupWindow.
 */
package com.velmero.ctxnyapp.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m2.utils.FormatUtils;
import com.m2.widget.pop.CanShow;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.URLUtils;

public class PopMapMarker implements CanShow {


    @BindView(R.id.pile_img)
    ImageView mPileImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_addr)
    TextView mTvAddr;
    @BindView(R.id.fee_tv)
    TextView mFeeTv;
    @BindView(R.id.tv_stub_cnt)
    TextView mTvStubCnt;
    @BindView(R.id.distance_tv)
    TextView mDistanceTv;
    @BindView(R.id.pile_operator_tv)
    TextView mPileOperatorTv;
    @BindView(R.id.pile_noparking_tv)
    TextView mPileNoparkingTv;
    @BindView(R.id.pile_parking_time_tv)
    TextView mPileParkingTimeTv;
    @BindView(R.id.pile_navi_l)
    RelativeLayout mPileNaviL;
    @BindView(R.id.pile_detail_rl)
    RelativeLayout mPileDetailRL;
    private Context context;
    private View popview;
    private PopupWindow popwindow;
    public interface IPopDissmissListener{
        void dismiss();
    }


    public PopMapMarker(final Context context,final PileStub group, final IPopDissmissListener listener) {
        //设置contentView
        this.context = context;
        this.popview = LayoutInflater.from(context).inflate(R.layout.item_pub_stub_group,null);
        // Must run before any @BindView field below is used, since those fields are null until
        // bound.
        ButterKnife.bind(this,this.popview);


        // Full width, with the height wrapped to the card; the last argument makes the window
        // focusable.
        this.popwindow = new PopupWindow(this.popview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        this.popwindow.setBackgroundDrawable(new BitmapDrawable());

        this.popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        this.popwindow.setTouchable(true);
        this.popwindow.setOutsideTouchable(true);

        // Runs on every dismissal, whether from hide() or an outside touch. The listener is called
        // without a null check, so it must be non-null.
        this.popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.dismiss();
            }
        });

        // Without a mini image URL, the default drawable is set as the background instead of
        // loading an image.
        if (!TextUtils.isEmpty(group.getMiniImgUrl())) {
            ImageLoader.load(context, URLUtils.getURL(group.getMiniImgUrl()), mPileImg);
        } else {
            mPileImg.setBackgroundResource(R.drawable.bg_default);
        }
        mTvName.setText(group.getName());
        mTvAddr.setText(group.getAddress());
        mFeeTv.setText(group.getTotalFee());
        // The resource string is formatted with the DC idle and total counts, then the AC idle and
        // total counts, and the result is rendered as HTML.
        mTvStubCnt.setText(Html.fromHtml(context.getString(R.string.stub_group_item_pub,
                group.getDcIdleCnt(),
                group.getDcTotalCnt(),
                group.getAcIdleCnt(),
                group.getAcTotalCnt())));
        mDistanceTv.setText(FormatUtils.getBigDecimaFormat(group.getDistance(), 1));
        mPileParkingTimeTv.setText(group.getServiceTime());

        // A parkingFree value of 0 shows the label and any other value hides it. getParkingFree()
        // must return non-null, since intValue() is called on it.
        if (group.getParkingFree().intValue() == 0) {
            mPileNoparkingTv.setVisibility(View.VISIBLE);
        } else {
            mPileNoparkingTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(group.getOperatorName())) {
            mPileOperatorTv.setVisibility(View.VISIBLE);
            mPileOperatorTv.setText(group.getOperatorName());
        } else {
            mPileOperatorTv.setVisibility(View.GONE);
        }

        mPileNaviL.setVisibility(View.VISIBLE);
        mPileNaviL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mPileDetailRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启动H5 详情
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("h5_tag", "pile");
                intent.putExtra("h5_title", "桩群详情");
                // The station id is appended to the detail path and Constants builds the full
                // link. It is passed as an extra alongside the tag, the title and a false user-id
                // flag.
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/chargeStationDetails.do?stationId=" + group.getId()));
                intent.putExtra("h5_need_userid", false);
                context.startActivity(intent);
            }
        });
    }




    @Override
    public void show() {
        if(!isShow()){
            // Anchored to the bottom with Gravity.BOTTOM. The isShow check avoids showing a window
            // that is already up.
            this.popwindow.showAtLocation(this.popview, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void hide() {
        if(isShow()){
            this.popwindow.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return this.popwindow.isShowing();
    }

}
