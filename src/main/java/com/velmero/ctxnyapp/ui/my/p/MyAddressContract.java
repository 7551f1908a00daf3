/*
 * Pairs each address book request of the presenter with the view callback that receives its
 * result.
 */
package com.velmero.ctxnyapp.ui.my.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.model.bean.AddressBean;

import java.util.List;

public interface MyAddressContract {

    interface Presenter extends BasePresenter<View> {

        void findUserAddressList();

        /**
         * The position is not sent with the request; it is handed back in deleteAddressSuccess so
         * the view can tell which item was removed.
         */
        void deleteAddress(int position, String id);

        void updateDefaultAddress(String id);

        void saveUserAddress(AddressBean info);

        void updateUserAddress(AddressBean info);
    }

    interface View extends BaseView {

        void findUserAddressListSuccess(List<AddressBean> result);

        void deleteAddressSuccess(int position, String result);

        void updateDefaultAddressSuccess(String result);

        void saveUserAddressSuccess(String s);

        void updateUserAddressSuccess(String s);
    }
}
