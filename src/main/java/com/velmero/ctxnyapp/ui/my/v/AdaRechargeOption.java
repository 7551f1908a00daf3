/*
 * List adapter for recharge amount options that highlights one selected position. getView recycles
 * rows through a ViewHolder kept in the view tag and prefixes each option name with a yen sign.
 * The selected row gets the checked background and white text; every other row gets the normal
 * background and grey text. changeState moves the selection and redraws.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.optionInfo;

import java.util.List;

public class AdaRechargeOption extends BaseAdapter
{
    private List<optionInfo> mList;
    private Context mContext;
    private int selectorPosition;

    public AdaRechargeOption(Context context,List<optionInfo> list,int selectorPosition){
        this.mContext = context;
        this.mList = list;
        this.selectorPosition = selectorPosition;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position throws from List.get when the list is non-null.
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mList != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in. The holder is stored in
        // the tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_recharge_checkbox, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.chbPrice.setText("\u00A5 "+mList.get(position).getName());
        // Example: selectorPosition 2 highlights the third row. A value of -1, or one past the
        // last index, highlights none.
        if(selectorPosition == position){
            viewHolder.chbPrice.setBackgroundResource(R.drawable.pay_chk_bg_checked);
            viewHolder.chbPrice.setTextColor(Color.WHITE);
        }else{
            viewHolder.chbPrice.setBackgroundResource(R.drawable.pay_chk_bg_normal);
            viewHolder.chbPrice.setTextColor(Color.parseColor("#666666"));
        }
        return convertView;
    }

    class ViewHolder {
        View convertView;
        TextView chbPrice;

        public ViewHolder(View view) {
            convertView = view;
            chbPrice = convertView.findViewById(R.id.tv_price);
        }
    }

    /**
     * notifyDataSetChanged makes the list call getView again for the visible rows, which clears
     * the old highlight and draws the new one.
     */
    public void changeState(int pos){
        selectorPosition = pos;
        notifyDataSetChanged();
    }

}
