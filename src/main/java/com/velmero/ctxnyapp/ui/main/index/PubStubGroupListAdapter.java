/*
 * Turns a list of charging-pile station records into rows of a scrolling list. For each record,
 * convert fills one recycled row with an image, name, address, fee, idle and total counts,
 * distance, service time, access type, and optional parking and operator tags. It also wires a
 * navigation button that starts route guidance to that station. A callback interface and setter
 * are also declared for a host to register.
 */
package com.velmero.ctxnyapp.ui.main.index;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m2.utils.FormatUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.PileStub;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.util.NaviUtils;
import com.velmero.ctxnyapp.util.URLUtils;

import java.util.List;

/**
 * Each row uses the item_pub_stub_group layout, and the base adapter calls convert once per
 * visible position.
 */
public class PubStubGroupListAdapter extends BaseQuickAdapter<PileStub,BaseViewHolder> {
    /**
     * Used to load images and resolve strings and, in the navigation click, to start navigation.
     */
    private Context mContext;


    public PubStubGroupListAdapter(Context context, List<PileStub> data) {
        super(R.layout.item_pub_stub_group, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PileStub group) {
        // Both branches load into the same ImageView, so a recycled row never keeps the previous
        // station's picture. An empty or null URL falls back to a default drawable.
        if(!TextUtils.isEmpty(group.getMiniImgUrl())){
            ImageLoader.load(mContext, URLUtils.getURL(group.getMiniImgUrl()), (ImageView) helper.getView(R.id.pile_img));
        }else {
            ImageLoader.load(mContext, R.drawable.bg_img_default1, (ImageView) helper.getView(R.id.pile_img));
        }
        helper.setText(R.id.tv_name, group.getName());
        helper.setText(R.id.tv_addr, group.getAddress());
        helper.setText(R.id.fee_tv, group.getTotalFee());
        // The string resource takes four values in order: DC idle, DC total, AC idle and AC total.
        // fromHtml renders any markup it contains.
        helper.setText(R.id.tv_stub_cnt, Html.fromHtml(mContext.getString(R.string.stub_group_item_pub,group.getDcIdleCnt(),group.getDcTotalCnt(),group.getAcIdleCnt(),group.getAcTotalCnt())));
        // The distance is formatted with 1 passed as the decimal scale.
        helper.setText(R.id.distance_tv,FormatUtils.getBigDecimaFormat(group.getDistance(),1));
        helper.setText(R.id.pile_parking_time_tv,group.getServiceTime());
        // An open type of exactly 1 selects the first label, and any other value, including 0,
        // selects the second.
        helper.setText(R.id.pile_open_type_tv,group.getOpenType()==1?"公交专用":"公共开放");

        // Visibility is set in both branches because recycled rows would otherwise keep the
        // previous row's state.
        if(group.getParkingFree()==1){
            helper.setVisible(R.id.pile_noparking_tv,true);
        }else{
            helper.setVisible(R.id.pile_noparking_tv,false);
        }

        if(!TextUtils.isEmpty(group.getOperatorName())){
            helper.setVisible(R.id.pile_operator_tv,true);
            helper.setText(R.id.pile_operator_tv,group.getOperatorName());
        }else{
            helper.setVisible(R.id.pile_operator_tv,false);
        }
        // A new listener is set on each bind so that it captures this row's record. Both the
        // GCJ-02 and the BD-09 coordinate pairs are passed, together with the station name.
        helper.getView(R.id.navi_l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviUtils.navi(mContext,group.getGisGcj02Lat(),group.getGisGcj02Lng(),group.getGisBd09Lat(),group.getGisBd09Lng(),group.getName());
            }
        });
    }

    /**
     * Callback a host can register with a name and the station it concerns.
     */
    public interface Action{
        void gotoAction(String name, PileStub group);
    }

    private Action mAction;
    public void setAction(Action mAction) {
        this.mAction = mAction;
    }
}
