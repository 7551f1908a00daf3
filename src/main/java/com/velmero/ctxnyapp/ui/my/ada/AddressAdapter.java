/*
 * Drives the editable address list. Each AddressBean row shows name, full address and phone, and
 * marks the default address. Edit, delete and set-default taps go to an IAddressOp registered
 * through setIAddressListener. createBaseViewHolder inflates item_address for every row, and
 * AddressViewHolder binds its views through ButterKnife when it is built. refreshItem lets the
 * caller swap one row's data after an operation.
 */
package com.velmero.ctxnyapp.ui.my.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.AddressBean;

import java.util.List;

/**
 * 功能：地址管理的adapter
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, AddressAdapter.AddressViewHolder> {
    private Context mContext;
    /**
     * May stay null, and every click handler checks it, so taps made before a listener is
     * registered do nothing.
     */
    private IAddressOp listener;
    private List<AddressBean> list;

    public void setIAddressListener(IAddressOp listener) {
        this.listener = listener;
    }

    public AddressAdapter(Context ctx, List<AddressBean> list) {
        super(list);
        this.mContext = ctx;
        this.list = list;
    }

    @Override
    protected AddressViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored. Each row inflates item_address against parent
        // without attaching it, which RecyclerView requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    protected void convert(AddressViewHolder holder, AddressBean group) {
        // Concatenating with "" turns a null name, address or phone into the text "null" rather
        // than failing.
        holder.mAddressNameTv.setText("" + group.getName());
        holder.mAddressDetailTv.setText("" + group.getFullAddress());
        holder.mPhoneTv.setText("" + group.getPhone());
        // An isDefault of 1 marks the default address. Only non-default rows get a set-default
        // click handler; a reused row drops the one it had.
        if (group.getIsDefault() == 1) {
            holder.mDefaultImg.setBackgroundResource(R.drawable.bt_screen_s);
            holder.mDefaultL.setOnClickListener(null);
        } else {
            holder.mDefaultImg.setBackgroundResource(R.drawable.bt_screen_n);
            holder.mDefaultL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.setDefault(group.getId(), holder.getLayoutPosition());
                    }
                }
            });
        }
        // The handlers capture the bound bean and holder and read getLayoutPosition at tap time.
        // The reported position therefore follows the row's current place, not its place at bind
        // time.
        holder.mEditL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.edit(holder.getLayoutPosition());
                }
            }
        });
        holder.mDeleteL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(group.getId(), holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * The item is replaced only when pos is below the data size, but pos is always notified as
     * changed. For example, with 3 items, pos 3 leaves the data unchanged.
     */
    public void refreshItem(int pos, AddressBean listItem) {
        if (getData() != null && getData().size() > pos) {
            mData.set(pos, listItem);
        }
        notifyItemChanged(pos);
    }

    public void deleteItem(int position) {
    }

    public static class AddressViewHolder extends BaseViewHolder {

        @BindView(R.id.address_name_tv)
        TextView mAddressNameTv;
        @BindView(R.id.address_detail_tv)
        TextView mAddressDetailTv;
        @BindView(R.id.phone_tv)
        TextView mPhoneTv;
        @BindView(R.id.default_img)
        ImageView mDefaultImg;
        @BindView(R.id.edit_l)
        LinearLayout mEditL;
        @BindView(R.id.delete_l)
        LinearLayout mDeleteL;
        @BindView(R.id.default_l)
        LinearLayout mDefaultL;

        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row actions. edit receives only the position, while setDefault and delete also
     * receive the bean's id so the caller can act on that record.
     */
    public interface IAddressOp {
        void edit(int pos);

        void setDefault(String id, int position);

        void delete(String id, int position);
    }
}
