/*
 * Feeds a grid from a list of cities, inflating a cell layout only when no view is reused and
 * setting the city name on each cell.
 */
package com.velmero.ctxnyapp.ui.city.v;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;

import java.util.List;

/**
 * Cells of the hot-city grid, one city name each.
 */
public class HotCityGridAdapter extends BaseAdapter {
    /**
     * The list is kept as given, not copied, so changes made outside show after
     * notifyDataSetChanged.
     */
    private Context mContext;
    private List<CityLatLngInfo> mCities;

    public HotCityGridAdapter(Context context, List<CityLatLngInfo> cities) {
        this.mContext = context;
        this.mCities = cities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityLatLngInfo getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, and only their text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_hot_city_name)).setText(getItem(position).getName());
        return convertView;
    }
}
