/*
 * Settings screen that shows the installed app version in a label. One click handler routes four
 * rows to their actions: clearing the image cache after a confirmation, an update check through
 * BDAutoUpdateSDK, or opening WebActivity on one of two server pages. The update check reports its
 * outcome to the inner MyCPCheckUpdateCallback. That callback shows a DialogUpdate when update
 * information is reported, and otherwise a toast. forceUpdate is the only state shared between the
 * activity and that callback.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.dialog.DialogUpdate;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.GlideCatchUtil;
import com.velmero.ctxnyapp.util.MLog;
import com.velmero.ctxnyapp.widget.HeadCustomeView;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

public class MySettingActivity extends BaseActivity {


    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.arrow_right_img)
    ImageView mArrowRightImg;
    @BindView(R.id.clearcache_tv)
    TextView mClearcacheTv;
    @BindView(R.id.clearcache_rl)
    RelativeLayout mClearcacheRl;
    @BindView(R.id.update_tv)
    TextView mUpdateTv;
    @BindView(R.id.update_arrow_right_img)
    ImageView mUpdateArrowRightImg;
    @BindView(R.id.update_rl)
    RelativeLayout mUpdateRl;
    @BindView(R.id.xieyi_arrow_right_img)
    ImageView mXieyiArrowRightImg;
    @BindView(R.id.xieyi_rl)
    RelativeLayout mXieyiRl;
    @BindView(R.id.about_arrow_right_img)
    ImageView mAboutArrowRightImg;
    @BindView(R.id.about_rl)
    RelativeLayout mAboutRl;

    /**
     * Passed unchanged into each DialogUpdate this screen creates.
     */
    private boolean forceUpdate = false;//是否是强制更新版本


    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_setting;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mHeadview.setTitle("设置");
        mHeadview.closeAct(this);


        // getAppVersionName never returns null, so on a failed lookup the label is left blank
        // rather than showing "null".
        mUpdateTv.setText(""+getAppVersionName(this));



    }

    /**
     * All four rows share this handler; the switch on the clicked view's id picks the action, and
     * any other id does nothing.
     */
    @OnClick({R.id.clearcache_rl, R.id.update_rl, R.id.xieyi_rl, R.id.about_rl})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.clearcache_rl://清除缓存
                // Clearing runs only from the XCallbackListener, which is passed alongside the
                // second button label; dismissing the dialog any other way clears nothing.
                XMessage.confirm(this, "确定要清除缓存吗？", "取消", null, "确定", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                                clearCache();
                    }
                });
                break;
            case R.id.update_rl://版本更新
                // The outcome is not handled here; it is delivered to a new
                // MyCPCheckUpdateCallback instance.
                BDAutoUpdateSDK.cpUpdateCheck(this, new MySettingActivity.MyCPCheckUpdateCallback(), true);
                break;
            case R.id.xieyi_rl://使用协议
                // Both web rows build the same four extras; only the tag, the title and the path
                // given to Constants.getCompleteUrlLink differ.
                Intent agreementIntent = new Intent(this, WebActivity.class);
                agreementIntent.putExtra("h5_tag", "loginxieyi");
                agreementIntent.putExtra("h5_title", "使用协议");
                agreementIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/toChargeAgreement.do"));
                agreementIntent.putExtra("h5_need_userid", false);
                startActivity(agreementIntent);
                break;
            case R.id.about_rl://关于我们
                Intent aboutIntent = new Intent(this, WebActivity.class);
                aboutIntent.putExtra("h5_tag", "about");
                aboutIntent.putExtra("h5_title", "关于我们");
                aboutIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/toaboutUs.do"));
                aboutIntent.putExtra("h5_need_userid", false);
                startActivity(aboutIntent);
                break;
        }
    }


    // 清除一次缓存，缓存目录为空时提示成功
    private void clearCache() {
        // Any exception from the cache utility is caught and only printed, so a failed clear shows
        // no toast and tells the user nothing.
        try {
            GlideCatchUtil.getInstance().clearImageAllCache();
            if (GlideCatchUtil.getInstance().getFolderSize() == 0) {
                ToastUtils.showLongToast(this, "清除成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取版本号名称
     *
     * @param context 上下文
     * @return 版本号名称，获取失败时为空字符串
     */
    public String getAppVersionName(Context context) {
        // Starts as "" so a failed package lookup returns an empty string rather than null.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flags 0 asks for the basic PackageInfo of this app's own package, which already
            // carries versionName.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName from the package is normalised to "".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // The failure is logged and swallowed; versionName is still "" at this point because
            // the exception is raised before the assignment.
            MLog.e(e);
        }
        return versionName;
    }


    /**
     * 百度自动更新回调
     */
    private class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
        @Override
        public void onCheckUpdateCallback(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {

            // A dialog is shown when infoForInstall has a non-empty install path, or failing that
            // when info is non-null. For example, info non-null with an empty install path takes
            // the second branch.
            if (infoForInstall != null && !TextUtils.isEmpty(infoForInstall.getInstallPath())) {
                final DialogUpdate update = new DialogUpdate(forceUpdate, info, infoForInstall, MySettingActivity.this);
                // Choosing next only dismisses the dialog, while choosing cancel finishes the
                // whole settings activity, not just the dialog.
                update.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        update.dismiss();
                    }

                    @Override
                    public void onCancelAction() {
                        finish();
                    }
                });
                update.show();
            } else if (info != null){
                final DialogUpdate update = new DialogUpdate(forceUpdate, info, infoForInstall, MySettingActivity.this);
                update.setUpdateActionListener(new DialogUpdate.onUpdateActionListener() {
                    @Override
                    public void onNextAction() {
                        update.dismiss();
                    }

                    @Override
                    public void onCancelAction() {
                        finish();
                    }
                });
                update.show();
            } else {
                // Reached only when info is null and infoForInstall is null or has an empty
                // install path.
                ToastUtils.showLongToast(MySettingActivity.this, "已是最新版本");
            }
        }
    }

}
