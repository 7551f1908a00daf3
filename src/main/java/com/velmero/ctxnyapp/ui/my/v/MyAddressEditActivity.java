/*
 * Lets the user add, edit or delete one delivery address held in an AddressBean, sending the
 * result through a MyAddressPresenter. initEventAndData reads the launch bundle's "page" key and
 * optional "address" parcelable, and setPageStatus uses them to pick add or edit mode, which sets
 * the title, the header save action and whether save_tv is shown. Choosing a region reads an asset
 * JSON into parallel province, city and district lists kept in fields, then a three-level
 * OptionsPickerView writes the chosen names into the bean and into city. doSave checks the form in
 * order and calls save or update depending on the page. The presenter's success callbacks post an
 * EventBus event and close the screen.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m2.utils.ActivityUtils;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.bean.AddressBean;
import com.velmero.ctxnyapp.model.bean.CityBean;
import com.velmero.ctxnyapp.model.bean.DistrictBean;
import com.velmero.ctxnyapp.model.bean.ProvinceBean;
import com.velmero.ctxnyapp.model.event.BusEvent;
import com.velmero.ctxnyapp.ui.my.p.MyAddressContract;
import com.velmero.ctxnyapp.ui.my.p.MyAddressPresenter;
import com.velmero.ctxnyapp.widget.ClearEditText;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description:管理收货地址
 */

public class MyAddressEditActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.head_img_rl)
    RelativeLayout mHeadImgRl;
    @BindView(R.id.phone_et)
    ClearEditText mPhoneEt;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.address_arrow_right_img)
    ImageView mAddressArrowRightImg;
    @BindView(R.id.address_rl)
    RelativeLayout mAddressRl;
    @BindView(R.id.detail_address_et)
    ClearEditText mDetailAddressEt;
    @BindView(R.id.detail_address_arrow_right_img)
    ImageView mDetailAddressArrowRightImg;
    @BindView(R.id.detail_address_rl)
    RelativeLayout mDetailAddressRl;
    @BindView(R.id.set_default_img)
    ImageView mSetDefaultImg;
    @BindView(R.id.set_default_rl)
    RelativeLayout mSetDefaultRl;
    @BindView(R.id.save_tv)
    TextView mSaveTv;
    @BindView(R.id.name_address_et)
    ClearEditText mNameAddressEv;
    /**
     * Default page when there is no bundle or no "page" key; it decides both the page layout and
     * which presenter call doSave makes.
     */
    String from = "addresslist_right";
    /**
     * Stays null unless the bundle carries "address"; the picker, the default switch and doSave
     * all write into it.
     */
    AddressBean mAddressBean = null;
    Integer isDefault = 0; // 1-是，0-否，默认0
    /**
     * Built once by initPicker and then reused; dismissed from onStop.
     */
    private OptionsPickerView optionsCityPickerView;
    /**
     * Indexed by province, in the same order as mProvinceBeanArrayList, so a picker index maps
     * straight into each list.
     */
    List<ArrayList<CityBean>> mCityBean;
    /**
     * Indexed by province, then by city within that province.
     */
    List<ArrayList<ArrayList<DistrictBean>>> mDistrictBean;
    /**
     * Starts as an empty list, while mCityBean and mDistrictBean start null, so the region click
     * tests all three before reusing the data.
     */
    List<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();
    Handler mHandler;
    String name;
    String phone;
    /**
     * Set only by the picker or by setDefaultAddressData, never read from a view; doSave treats an
     * empty value as no region chosen.
     */
    String city;
    String detailAddress;
    private static final String fileName = "loc_city.json"; // 城市名字的文件名

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address_edit;
    }

    @Override
    protected void initEventAndData(Bundle bundle) {
        // With a null bundle, setPageStatus is skipped, so the header's save action is never wired
        // and the default page value stays.
        if (bundle != null) {
            from = bundle.getString("page", "addresslist_right");
            mAddressBean = bundle.getParcelable("address");
            setPageStatus(from, mAddressBean);
        }
        mHeadview.closeAct(this);
        // A Handler built from a Callback posts to the looper of the thread that creates it.
        // Returning false also lets the Handler's own handleMessage run, and that does nothing by
        // default.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) { // 城市三级联动的数据处理完后，显示选择框
                initPicker();
                optionsCityPickerView.show();
                return false;
            }
        });

    }

    // 当activity stop 时隐藏城市地址选择框
    public void hidePicker() {
        // The picker exists only after the first region selection, so it may still be null here.
        if (optionsCityPickerView != null) {
            optionsCityPickerView.dismiss();
        }
    }

    // 读取Json文件并整理城市三级联动的数据
    class DataThread extends Thread {
        @Override
        public void run() {
            String cityJson = getJson(MyAddressEditActivity.fileName); // 读取Assets目录下的JSON文件
            Type type = new TypeToken<ArrayList<ProvinceBean>>() { // 解析数据，转换为Java可以识别的数据类型
            }.getType();
            Gson gson = new Gson();
            mProvinceBeanArrayList = gson.fromJson(cityJson, type);
            // ArrayList<ArrayList<CityBean>>、ArrayList<ArrayList<ArrayList<DistrictBean>>> 三级数据分别代表：省、市、区（县）
            mCityBean = new ArrayList<>(mProvinceBeanArrayList.size());
            mDistrictBean = new ArrayList<>(mProvinceBeanArrayList.size());
            for (int p = 0; p < mProvinceBeanArrayList.size(); p++) { // 遍历“省”
                ProvinceBean itemProvince = mProvinceBeanArrayList.get(p);
                ArrayList<CityBean> cityList = itemProvince.getCityList(); // 添加“省”下面的“市”
                mCityBean.add(cityList);
                ArrayList<ArrayList<DistrictBean>> array2DistrictLists = new ArrayList<>(cityList.size());
                for (int c = 0; c < cityList.size(); c++) { // 遍历“市”或者直辖市下面的区、县
                    CityBean cityBean = cityList.get(c);
                    // Judging by the list's element type, CityBean's getCityList returns that
                    // city's district list.
                    array2DistrictLists.add(cityBean.getCityList()); // 添加“市”下面的“区（县）”
                }
                mDistrictBean.add(array2DistrictLists);
            }
            // The message carries no data; it only signals that the three lists in the fields are
            // ready.
            Message msg = mHandler.obtainMessage(0);
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Joins the lines without separators, which JSON tolerates; if opening or reading fails, the
     * trace is printed and whatever was read before the failure is returned.
     */
    public String getJson(String fileName) { //  根据Assets目录下的json文件，加载出json数据
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @OnClick({R.id.address_rl, R.id.save_tv, R.id.set_default_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.address_rl:
                // Once all three lists exist the parsed data is reused; otherwise DataThread loads
                // it, and the handler message it sends builds and shows the picker.
                if (mProvinceBeanArrayList != null && mCityBean != null
                        && mDistrictBean != null) {
                    initPicker();
                    optionsCityPickerView.show();
                } else {
                    new DataThread().run();
                    ToastUtils.showLongToast(mContext, "加载城市列表中……");
                }
                break;
            case R.id.set_default_img:
                // Flips between 1 and 0 and swaps the switch image; for example 0 becomes 1 and
                // shows bt_switch_on.
                if (isDefault == 1) {
                    mSetDefaultImg.setBackgroundResource(R.drawable.bt_switch_off);
                    isDefault = 0;
                } else {
                    mSetDefaultImg.setBackgroundResource(R.drawable.bt_switch_on);
                    isDefault = 1;
                }
                mAddressBean.setIsDefault(isDefault);
                break;
            case R.id.save_tv:
                // save_tv asks for confirmation to delete. Only an address that has a non-empty id
                // is sent to the presenter, always with position 0; the outcome arrives in
                // deleteAddressSuccess.
                XMessage.confirm(this, "是否删除地址？", "取消", null, "确定", new XCallbackListener() {

                    @Override
                    protected void callback(Object... objs) {
                        if (mAddressBean != null) {
                            if (!TextUtils.isEmpty(mAddressBean.getId())) {////有id，从服务器上删除
                                mPresenter.deleteAddress(0, mAddressBean.getId());
                            }
                        }
                    }
                });

                break;
        }
    }

    @Override
    protected void onStop() {
        // The picker is dismissed before the superclass stop runs.
        hidePicker();
        super.onStop();
    }

    // populate选择器
    private void initPicker() {
        // The picker gets its data only when it is built, so later calls show the lists that
        // existed at that moment.
        if (optionsCityPickerView == null) {
            optionsCityPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the province, option2 the city within it and options3 the
                    // district within that city; for example (2, 0, 1) reads
                    // mDistrictBean.get(2).get(0).get(1).
                    mAddressBean.setProvince(mProvinceBeanArrayList.get(options1).getName());
                    mAddressBean.setCity(mCityBean.get(options1).get(option2).getName());
                    mAddressBean.setArea(mDistrictBean.get(options1).get(option2).get(options3).getName());
                    // The three names are joined with no separator, which is the same format
                    // setDefaultAddressData builds when it prefills.
                    city = mProvinceBeanArrayList.get(options1).getName() + mCityBean.get(options1).get(option2).getName() + mDistrictBean.get(options1).get(option2).get(options3).getName();
                    mAddressTv.setText(city + "");
                    optionsCityPickerView.dismissImmediately();
                }
            }).setShowCancelBtn(false).build();
            optionsCityPickerView.setPicker(mProvinceBeanArrayList, mCityBean, mDistrictBean); // 设置三级联动效果
        }
    }

    /**
     * Checks run in order: name, phone, region, then detail. The first empty one shows a toast and
     * returns. Each valid value is written into mAddressBean before the next check, so a save that
     * fails on phone still leaves the new name in the bean.
     */
    private void doSave(String from) {
        name = mNameAddressEv.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast(this, "收件人不能为空");
            return;
        }
        mAddressBean.setName(name);
        phone = mPhoneEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(this, "联系电话不能为空");
            return;
        }
        mAddressBean.setPhone(phone);
        if (TextUtils.isEmpty(city)) {
            ToastUtils.showLongToast(this, "所在地区不能为空");
            return;
        }
        detailAddress = mDetailAddressEt.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showLongToast(this, "详细地址不能为空");
            return;
        }
        mAddressBean.setAddress(detailAddress);

        // "addresslist_right" and "address_bill" both save a new address, and "addresslist_list"
        // updates one; any other value does nothing.
        if (from.equals("addresslist_right")) {
            mPresenter.saveUserAddress(mAddressBean);
        } else if (from.equals("addresslist_list")) {
            mPresenter.updateUserAddress(mAddressBean);
        } else if (from.equals("address_bill")) {
            //保存
            mPresenter.saveUserAddress(mAddressBean);
        }
    }


    /**
     * 设置地址编辑界面的状态
     */
    private void setPageStatus(String from, AddressBean addressBean) {
        // Only edit mode prefills the form from the passed address.
        if (from.equals("addresslist_right")) {
            pageAddNewAddressStatus();
        } else if (from.equals("addresslist_list")) {
            pageEditAddressStatus();
            setDefaultAddressData(addressBean);
        } else if (from.equals("address_bill")) {
            pageAddNewAddressStatus();
        }
    }

    private void setDefaultAddressData(AddressBean addressBean) {
        if (addressBean != null) {
            name = addressBean.getName();
            mNameAddressEv.setText(name + "");
            // setSelection places the cursor after the prefilled text.
            mNameAddressEv.setSelection(name.length());
            phone = addressBean.getPhone();
            mPhoneEt.setText(phone + "");
            mPhoneEt.setSelection(phone.length());
            // Builds the same concatenated region string the picker produces, so doSave's region
            // check passes without reopening the picker.
            city = addressBean.getProvince() + addressBean.getCity() + addressBean.getArea();
            mAddressTv.setText(city + "");
            mDetailAddressEt.setText(addressBean.getAddress() + "");
            mDetailAddressEt.setSelection(addressBean.getAddress().length());
            isDefault = addressBean.getIsDefault();
            if (isDefault == 1) {
                mSetDefaultImg.setBackgroundResource(R.drawable.bt_switch_on);
            } else {
                mSetDefaultImg.setBackgroundResource(R.drawable.bt_switch_off);
            }
        }
    }


    /**
     * Add mode hides save_tv, the delete entry. The header action reads the from field when it is
     * clicked, not when it is wired.
     */
    private void pageAddNewAddressStatus() {
        mSaveTv.setVisibility(View.GONE);
        mHeadview.setTitle("新增收货地址");
        mHeadview.setRightTxt("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSave(from);
            }
        });
    }

    /**
     * Edit mode shows save_tv so the existing address can be deleted.
     */
    private void pageEditAddressStatus() {
        mSaveTv.setVisibility(View.VISIBLE);
        mHeadview.setTitle("编辑收货地址");
        mHeadview.setRightTxt("保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSave(from);
            }
        });
    }


    @Override
    protected void initInject() {
        // The activity component injects the presenter through
        // MyAddressEditActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    @Override
    public void findUserAddressListSuccess(List<AddressBean> addressBeanList) {

    }

    @Override
    public void saveUserAddressSuccess(final String addressId) {
        XMessage.alert(this, "提交成功", new XCallbackListener() {
            @Override
            protected void callback(Object... objs) {
                // Runs after the success alert is confirmed. The bill page receives the new id in
                // the bundle under "address" with event code 9; every other page gets code 4 with
                // an empty bundle.
                if (from.equals("address_bill")) {////从提单界面进来，保存地址成功后需要重新获取地址列表
                    Bundle bundle = new Bundle();
                    bundle.putString("address", addressId);
                    EventBus.getDefault().post(new BusEvent(9, bundle));
                } else {////返回到列表界面刷新
                    EventBus.getDefault().post(new BusEvent(4, new Bundle()));///地址列表刷新
                }
                ActivityUtils.getInstance().closeSelf(MyAddressEditActivity.this);
            }
        });
    }

    @Override
    public void updateUserAddressSuccess(String addressId) {
        // Unlike saving, no alert waits for the user here; the screen closes right after the toast
        // and event.
        ToastUtils.showLongToast(this, "修改成功");
        EventBus.getDefault().post(new BusEvent(4, new Bundle()));
        ActivityUtils.getInstance().closeSelf(MyAddressEditActivity.this);
    }

    @Override
    public void deleteAddressSuccess(int position, String addressId) {
        // The position and addressId arguments are not used; the same event code 4 is posted as
        // after an update.
        ToastUtils.showLongToast(this, "删除成功");
        EventBus.getDefault().post(new BusEvent(4, new Bundle()));
        ActivityUtils.getInstance().closeSelf(this);
    }

    @Override
    public void updateDefaultAddressSuccess(String addressId) {

    }

}
