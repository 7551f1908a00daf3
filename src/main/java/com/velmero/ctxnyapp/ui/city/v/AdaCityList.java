/*
 * Adapter for a city ListView whose first row is a hot-city grid and whose other rows are cities
 * grouped by the first letter of their pinyin. The constructor copies and sorts the cities,
 * inserts a hot-city entry at index 0, and records the start position of each letter group in
 * letterIndexes. getView draws the grid at position 0 and city rows everywhere else; a row shows
 * its letter header only when its letter differs from the row before it. Clicks in both the grid
 * and the rows go to OnCityClickListener, and getLetterPosition maps a letter to its group start.
 */
package com.velmero.ctxnyapp.ui.city.v;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.bean.CityLatLngInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class AdaCityList extends BaseAdapter {

    private static final int VIEW_TYPE_COUNT = 2;
    /**
     * Holds the hot-city entry at index 0 followed by the sorted cities; positions used by getView
     * and letterIndexes refer to this list.
     */
    private List<CityLatLngInfo> mCities = new ArrayList<>();
    private List<CityLatLngInfo> hotCityList = new ArrayList<>();
    private LayoutInflater inflater;
    private HashMap<String, Integer> letterIndexes;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private Context mContext;
    private OnCityClickListener onCityClickListener;
    private String[] sections;// 存放存在的汉语拼音首字母

    public AdaCityList(Context context, List<CityLatLngInfo> cities, List<CityLatLngInfo> hotCityList) {
        this.mContext = context;
        this.mCities.addAll(cities);
        this.inflater = LayoutInflater.from(context);
        if (this.mCities == null) {
            this.mCities = new ArrayList<>();
        } else {
            // Sorting happens before addHotCity, so the synthetic entry stays at index 0 and is
            // not sorted among the cities.
            sortCityList();
        }
        addHotCity();
        // The grid uses this list, which the caller passed in; it is not the synthetic entry
        // inside mCities.
        this.hotCityList = hotCityList;
        this.letterIndexes = new HashMap<>();
        // Only positions that start a letter group get an entry in sections; all other slots stay
        // null.
        this.sections = new String[this.mCities.size()];
        int listSize = this.mCities.size();
        // Example: with the hot entry (pinyin "R") followed by cities whose pinyin start with B,
        // B, C, the loop records R→0, B→1 and C→3. The second B is skipped because it matches the
        // letter before it.
        for (int i = 0; i < listSize; i++) {
            // 当前汉语拼音首字母
            String currentStr = getFirstLetter(this.mCities.get(i).getPinYin());
            // 上一个汉语拼音首字母，如果不存在为“”
            String previousStr = (i - 1) >= 0 ? getFirstLetter(this.mCities.get(i - 1).getPinYin()) : "";
            if (!TextUtils.equals(currentStr, previousStr)) {// 不同获取第一字母
                // put overwrites an existing key, so a letter that appears in two separate runs
                // maps to the later run.
                this.letterIndexes.put(currentStr, i);
                this.sections[i] = currentStr;
            }
        }
    }

    private void addHotCity() {
        CityLatLngInfo stInfo = new CityLatLngInfo();
        stInfo.setName("热门城市");
        stInfo.setCity("1");
        stInfo.setPinYin("R");
        mCities.add(0,stInfo);
    }

    /**
     * 根据字母获取列表中的位置
     */
    public int getLetterPosition(String letter) {
        Integer integer = this.letterIndexes.get(letter);
        // Returns -1 when no group starts with the letter, for example a sidebar letter with no
        // matching cities.
        return integer == null ? -1 : integer;
    }

    /**
     * 获取item类型数量
     */
    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * 获取item的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 (hot-city grid) and every other position is type 1, which matches
        // VIEW_TYPE_COUNT of 2.
        return position >= 1 ? 1 : position;
    }

    @Override
    public int getCount() {
        return this.mCities == null ? 0 : this.mCities.size();
    }

    @Override
    public CityLatLngInfo getItem(int position) {
        return this.mCities == null ? null : this.mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取列表项视图
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                // The grid row ignores convertView and builds a new layout and a new grid adapter
                // each time it is drawn.
                convertView = inflater.inflate(R.layout.view_hot_city, parent, false);
                WrapHeightGridView gridView = convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext, hotCityList);
                gridView.setAdapter(hotCityGridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
                break;
            case 1:
                CityViewHolder holder;
                // Type-1 rows reuse a recycled view and its cached holder; a new view is inflated
                // only when nothing can be recycled.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
                    holder = new CityViewHolder();
                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    holder.divider = convertView.findViewById(R.id.v_divider);
                    convertView.setTag(holder);
                } else
                    holder = (CityViewHolder) convertView.getTag();
                // A type-1 row always has position >= 1, so the row before it always exists.
                if (position >= 1) {
                    String text = mCities.get(position).getName();
                    holder.name.setText(text);
                    String currentStr = getFirstLetter(mCities.get(position).getPinYin());
                    String previousStr = position >= 1 ? getFirstLetter(mCities.get(position - 1).getPinYin()) : "";
                    // The first city's row is compared with the hot entry's "R", so it shows its
                    // header unless its pinyin also starts with R.
                    if (!TextUtils.equals(currentStr, previousStr)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.divider.setVisibility(View.GONE);
                        holder.letter.setText(currentStr);
                    } else {
                        holder.divider.setVisibility(View.VISIBLE);
                        holder.letter.setVisibility(View.GONE);
                    }
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                // position is the final parameter captured when the row was bound,
                                // so the listener reports the city shown at that time.
                                onCityClickListener.onCityClick(mCities.get(position));
                            }
                        }
                    });
                }
                break;

            default:
                break;
        }
        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    /**
     * Example: "beijing" gives "B". Null or empty input gives "Z". A leading "0", "1" or "2" gives
     * a fixed label, and any other leading non-letter also gives "Z".
     */
    public static String getFirstLetter(String pin) {
        if (TextUtils.isEmpty(pin))
            return "Z";
        String c = pin.substring(0, 1);
        // The pattern is compiled again on every call and is tested against one character only.
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        if (p.matcher(c).matches()) {
            return c.toUpperCase();
        } else {
            if("0".equals(c)){
                return "定位";
            }else if("1".equals(c)){
                return "热门";
            }else if("2".equals(c)){
                return "全国";
            }else{
                return "Z";
            }
        }
    }

    public void sortCityList() {
        // Compares the whole uppercased pinyin, with empty treated as "Z". "@" is checked first
        // and sorts before everything, "#" sorts after everything, and all other values fall back
        // to compareTo.
        Comparator<CityLatLngInfo> comparator = new Comparator<CityLatLngInfo>() {
            @Override
            public int compare(CityLatLngInfo s1, CityLatLngInfo s2) {
                String a = s1.getPinYin().toUpperCase();
                if (TextUtils.isEmpty(a)) {
                    a = "Z";
                }
                String b = s2.getPinYin().toUpperCase();
                if (TextUtils.isEmpty(b)) {
                    b = "Z";
                }
                // Example: if a is "@", the result is -1 whatever b is, so "@" is tested before
                // "#" when both are present.
                if (a.equals("@") || b.equals("#")) {
                    return -1;
                } else if (a.equals("#") || b.equals("@")) {
                    return 1;
                } else {
                    return a.compareTo(b);
                }
            }
        };
        Collections.sort(mCities, comparator);
    }

    /**
     * Kept as the row view's tag so recycled rows can skip findViewById.
     */
    public static class CityViewHolder {
        TextView letter;
        TextView name;
        View divider;
    }

    /**
     * onCityClick receives the city tapped in either the hot-city grid or a list row.
     */
    public interface OnCityClickListener {
        void onCityClick(CityLatLngInfo cityLatLngInfo);
        void onLocateClick();
    }
}
