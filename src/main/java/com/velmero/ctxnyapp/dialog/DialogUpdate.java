/*
 * Shows an update prompt built from an AppUpdateInfo and, when given, the install path of a
 * package already on the device. Tapping OK installs that package through BDAutoUpdateSDK, or else
 * downloads it first, tracking progress in the bar and installing when the download ends while the
 * dialog is still up. Close, ignore and cancel dismiss the dialog and report to the listener set
 * with setUpdateActionListener; with forceUpdate only OK and cancel stay visible. mApkPath is the
 * state shared by the click handler and the download callback.
 */
package com.velmero.ctxnyapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

/**
 * 类描述：<p>版本更新窗口</p>
 * Shows the new version and its change log. OK installs the package, downloading it first when
 * it is not on the device yet; the other buttons hand over to the listener.
 */
public class DialogUpdate extends Dialog implements View.OnClickListener {

    /**
     * Views are filled by ButterKnife.bind in the constructor, so they are null before that call.
     */
    @BindView(R.id.umeng_update_wifi_indicator)
    ImageView mUmengUpdateWifiIndicator;
    @BindView(R.id.umeng_update_id_close)
    Button mUmengUpdateIdClose;
    @BindView(R.id.umeng_update_content)
    TextView mUmengUpdateContent;
    @BindView(R.id.umeng_update_id_check)
    CheckBox mUmengUpdateIdCheck;
    @BindView(R.id.pb_load)
    ProgressBar mPbLoad;
    @BindView(R.id.umeng_update_id_ok)
    Button mUmengUpdateIdOk;
    @BindView(R.id.umeng_update_id_cancel)
    Button mUmengUpdateIdCancel;
    @BindView(R.id.umeng_update_id_ignore)
    Button mUmengUpdateIdIgnore;
    @BindView(R.id.umeng_update_frame)
    LinearLayout mUmengUpdateFrame;

    /**
     * Needed to start a download; if null and no path is known, OK does nothing.
     */
    private AppUpdateInfo mInfo;
    private Activity mActivity;
    /**
     * The package to install: the one already on the device, or the one downloaded here.
     */
    private String mApkPath;
    /**
     * Optional; each dismissing button checks it for null before calling.
     */
    private onUpdateActionListener mListener;

    /**
     * Either info object may be null; a null infoForInstall only means the package must be
     * downloaded first.
     */
    public DialogUpdate(boolean forceUpdate, AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall, Activity activity) {
        super(activity, R.style.MyDialog);
        this.mInfo = info;
        this.mActivity = activity;
        this.mApkPath = infoForInstall == null ? null : infoForInstall.getInstallPath();
        setContentView(R.layout.dialog_update);
        // Must follow setContentView, because binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        // Stretches the window to full width, leaving height to the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the buttons close it, so the listener always hears how it ended.
        setCancelable(false);

        // A null info shows an empty version, and a null change log shows nothing below the
        // header.
        mUmengUpdateContent.setText("最新版本：" + (info == null ? "" : info.getAppVersionName())
                + "\n\n" + (info == null || info.getAppChangeLog() == null ? "" : info.getAppChangeLog()));
        // No store keeps skipped versions, so there is nothing to tick.
        mUmengUpdateIdCheck.setVisibility(View.GONE);
        // The bar stays hidden until download() shows it.
        mPbLoad.setVisibility(View.GONE);
        // A forced update leaves only OK and cancel, so the user cannot skip to the next step.
        if (forceUpdate) {
            mUmengUpdateIdClose.setVisibility(View.GONE);
            mUmengUpdateIdIgnore.setVisibility(View.GONE);
        }
        mUmengUpdateIdOk.setOnClickListener(this);
        mUmengUpdateIdClose.setOnClickListener(this);
        mUmengUpdateIdIgnore.setOnClickListener(this);
        mUmengUpdateIdCancel.setOnClickListener(this);
    }

    public void setUpdateActionListener(onUpdateActionListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.umeng_update_id_ok:
                // An existing package wins; for example a path handed in from infoForInstall
                // installs at once without any download.
                if (!TextUtils.isEmpty(mApkPath)) {
                    BDAutoUpdateSDK.cpUpdateInstall(mActivity, mApkPath);
                } else if (mInfo != null) {
                    download();
                }
                break;
            // Close and ignore lead to the same listener call, so the listener cannot tell them
            // apart.
            case R.id.umeng_update_id_close:
            case R.id.umeng_update_id_ignore:
                dismiss();
                if (mListener != null) {
                    mListener.onNextAction();
                }
                break;
            case R.id.umeng_update_id_cancel:
                // The dialog is dismissed before the listener runs, so the listener may open other
                // UI freely.
                dismiss();
                if (mListener != null) {
                    mListener.onCancelAction();
                }
                break;
        }
    }

    private void download() {
        // OK stays disabled until the download ends or fails, so a second tap cannot start a
        // second download.
        mUmengUpdateIdOk.setEnabled(false);
        mPbLoad.setProgress(0);
        mPbLoad.setVisibility(View.VISIBLE);
        BDAutoUpdateSDK.cpUpdateDownload(mActivity, mInfo, new CPUpdateDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPercent(int percent, long rcvLen, long fileSize) {
                // The percent goes straight to the bar, whose range is taken as it stands in the
                // layout.
                mPbLoad.setProgress(percent);
            }

            @Override
            public void onDownloadComplete(String apkPath) {
                // Stored so a later OK tap installs this file instead of downloading again.
                mApkPath = apkPath;
                mPbLoad.setVisibility(View.GONE);
                mUmengUpdateIdOk.setEnabled(true);
                // Installs automatically only while the dialog is still up; after a dismiss the
                // file is kept for the next tap.
                if (isShowing()) {
                    BDAutoUpdateSDK.cpUpdateInstall(mActivity, apkPath);
                }
            }

            @Override
            public void onFail(Throwable error, String content) {
                // Re-enabling OK lets the user retry; the message falls back to a fixed text when
                // the callback gives none.
                mPbLoad.setVisibility(View.GONE);
                mUmengUpdateIdOk.setEnabled(true);
                if (isShowing()) {
                    ToastUtils.showLongToast(mActivity, TextUtils.isEmpty(content) ? "下载失败" : content);
                }
            }

            @Override
            public void onStop() {
            }
        });
    }

    /**
     * onNextAction follows close or ignore; onCancelAction follows cancel.
     */
    public interface onUpdateActionListener {
        void onNextAction();

        void onCancelAction();
    }
}
