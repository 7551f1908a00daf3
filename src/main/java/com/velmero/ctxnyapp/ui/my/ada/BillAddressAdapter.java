/*
 * Shows a read-only address list. Each row inflates item_bill_address and displays name, full
 * address and phone. A default label appears only when isDefault is 1. No click handlers are
 * attached, so rows only display data.
 */
package com.velmero.ctxnyapp.ui.my.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.AddressBean;

import java.util.List;

/**
 * 功能：开票信息的
 */
public class BillAddressAdapter extends BaseQuickAdapter<AddressBean, BillAddressAdapter.AddressViewHolder> {
    private Context mContext;
    private List<AddressBean> list;

    public BillAddressAdapter(Context ctx, List<AddressBean> list) {
        super(list);
        this.mContext = ctx;
        this.list = list;
    }

    /**
     * Removes from the backing list every element that getData() returns, then redraws the whole
     * list rather than single rows.
     */
    public void removeAll() {
        this.mData.removeAll(getData());
        this.notifyDataSetChanged();
    }

    @Override
    protected AddressViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bill_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    protected void convert(AddressViewHolder holder, AddressBean group) {
        holder.mAddressNameTv.setText("" + group.getName());
        holder.mAddressDetailTv.setText("" + group.getFullAddress());
        holder.mPhoneTv.setText("" + group.getPhone());
        // GONE rather than INVISIBLE means the label takes no space on non-default rows. Both
        // branches are needed because a recycled row may still show the label from its previous
        // bean.
        if (group.getIsDefault() == 1) {
            holder.mDefaultTv.setVisibility(View.VISIBLE);
        } else {
            holder.mDefaultTv.setVisibility(View.GONE);
        }
    }

    public static class AddressViewHolder extends BaseViewHolder {

        @BindView(R.id.address_name_tv)
        TextView mAddressNameTv;
        @BindView(R.id.address_detail_tv)
        TextView mAddressDetailTv;
        @BindView(R.id.phone_tv)
        TextView mPhoneTv;
        @BindView(R.id.defalut_tv)
        TextView mDefaultTv;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
