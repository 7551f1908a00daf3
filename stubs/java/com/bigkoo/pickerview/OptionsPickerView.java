// Stand-in for the pickerview library's OptionsPickerView: three linked lists; confirming reports the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velmero.ctxnyapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are shown by toString(). Choosing in a list resets the lists to its right to their first
 * entry; the confirm button (pickerview_submit) reports the three indexes and closes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final ListView[] mLists = new ListView[3];
    private final int[] mSelected = new int[3];
    private List<T> mOptions1;
    private List<? extends List<T>> mOptions2;
    private List<? extends List<? extends List<T>>> mOptions3;

    OptionsPickerView(Context context, final OnOptionsSelectListener listener, boolean showCancelBtn) {
        super(context, R.layout.pickerview_options);
        mDialog.findViewById(R.id.pickerview_cancel).setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        int[] ids = {R.id.pickerview_options1, R.id.pickerview_options2, R.id.pickerview_options3};
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mLists[i] = mDialog.findViewById(ids[i]);
            mLists[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mSelected[level] = position;
                    for (int j = level + 1; j < 3; j++) {
                        mSelected[j] = 0;
                    }
                    refresh();
                }
            });
        }
        mDialog.findViewById(R.id.pickerview_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
                dismiss();
            }
        });
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mSelected[0] = mSelected[1] = mSelected[2] = 0;
        refresh();
    }

    /**
     * This closes the same way as dismiss in this stub. In the library, dismiss plays an exit
     * animation first, and this method closes without it.
     */
    public void dismissImmediately() {
        mDialog.dismiss();
    }

    private void refresh() {
        List<?> items2 = pick(mOptions2, mSelected[0]);
        List<? extends List<T>> level3 = pick(mOptions3, mSelected[0]);
        show(0, mOptions1);
        show(1, items2);
        show(2, pick(level3, mSelected[1]));
    }

    private static <E> E pick(List<? extends E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void show(int level, List<?> items) {
        ListView list = mLists[level];
        if (items == null || items.isEmpty()) {
            list.setVisibility(View.GONE);
            return;
        }
        list.setVisibility(View.VISIBLE);
        list.setAdapter(new ArrayAdapter<Object>(mDialog.getContext(),
                R.layout.pickerview_options_item, new ArrayList<Object>(items)));
        list.setItemChecked(mSelected[level], true);
        list.setSelection(mSelected[level]);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private boolean mShowCancelBtn = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setShowCancelBtn(boolean showCancelBtn) {
            mShowCancelBtn = showCancelBtn;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(mContext, mListener, mShowCancelBtn);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }
}
