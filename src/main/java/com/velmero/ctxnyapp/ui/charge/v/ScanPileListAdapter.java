/*
 * Fills item_scan_pile rows from a list of InputCodeExchangeInfoBean using BaseQuickAdapter, which
 * calls convert for each row it binds. convert writes the station, operator and connector names
 * into the row's three text views.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.InputCodeExchangeInfoBean;

import java.util.List;

public class ScanPileListAdapter extends BaseQuickAdapter<InputCodeExchangeInfoBean, BaseViewHolder> {
    private Context mContext;

    public ScanPileListAdapter(Context context, List<InputCodeExchangeInfoBean> data) {
        super(R.layout.item_scan_pile, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InputCodeExchangeInfoBean item) {
        helper.setText(R.id.pile_name_tv, item.getStationName());
        helper.setText(R.id.pile_operator_tv, item.getOperatorName());
        helper.setText(R.id.pile_id_tv, item.getConnectorName());
    }
}
