/*
 * Launch screen that first asks the Baidu auto-update SDK about updates and only afterwards
 * fetches system info and opens MainActivity. If the SDK reports an installable package or update
 * info, a DialogUpdate appears; its next action goes on to the system info request and its cancel
 * action finishes this screen. With neither, the request starts at once. The presenter answers
 * through setSystemInfo on both success and failure, and that leads to moveToNext.
 */
package com.velmero.ctxnyapp.ui.common.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.m2.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.dialog.DialogUpdate;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.model.bean.SystemInfoBean;
import com.velmero.ctxnyapp.ui.common.p.SplashContract;
import com.velmero.ctxnyapp.ui.common.p.SplashPresenter;
import com.velmero.ctxnyapp.ui.main.MainActivity;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @Inject
    DataManager mDataManager;

    @Inject
    RxUser mRxUser;
    private boolean forceUpdate = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();


    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void initEventAndData(Bundle extras) {
        MobclickAgent.enableEncrypt(false);
        isShowLoading = false;
        checkBdUpdate();

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void setSystemInfo(SystemInfoBean systemInfo) {
        // The argument is ignored, so the null passed on the presenter's error path still moves
        // on.
        moveToNext();
    }

    @Override
    public void moveToNext() {
        // Push is switched using the id from the stored user info, then MainActivity starts and
        // this screen closes with a fade.
        DataManager.switchPush(this, mDataManager.getUserInfo().getId());
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        ActivityUtils.getInstance().closeSelf(this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void askForUpdate() {

    }

    @Override
    public void getSystermInfo() {
        mPresenter.getSystermInfo();
    }

    private void checkBdUpdate() {
        BDAutoUpdateSDK.cpUpdateCheck(this, new MyCPCheckUpdateCallback(), true);
    }

    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {

        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
            // An installable package wins: a non-empty install path shows the dialog. Otherwise a
            // non-null info shows the same dialog, with infoForInstall possibly null.
            if (null != infoForInstall && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                DialogUpdate update = new DialogUpdate(forceUpdate, info, infoForInstall, SplashActivity.this);
                update.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        // On this branch, the dialog's next action is the only route to the system
                        // info request.
                        getSystermInfo();
                    }

                    @Override
                    public void onCancelAction() {
                        // Cancel ends the launch screen without fetching system info or starting
                        // MainActivity.
                        SplashActivity.this.finish();
                    }
                });
                update.show();
            } else if (null != info) {
                DialogUpdate update = new DialogUpdate(forceUpdate, info, infoForInstall, SplashActivity.this);
                update.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        getSystermInfo();
                    }

                    @Override
                    public void onCancelAction() {
                        SplashActivity.this.finish();
                    }
                });
                update.show();
            } else {
                // No update data came back, so system info is fetched immediately.
                getSystermInfo();
            }
        }
    }
}
