/*
 * Lets the user choose a charging pile by scanning its QR code or typing the code, checks that
 * pile, and then opens the payment screen. Scanned codes arrive in handleSuccessDecode and go to
 * the presenter's inputCodeExchange, while typed codes are passed to the base class's
 * handleDecode. The lookup result leads to one URL-encoded pile URI, taken directly or picked in
 * PopPileList, which is sent to chargeCheck. A check with no error type opens ChargePayActivity
 * with that URI under "name". switchEditeStatus moves the screen between scan and input mode,
 * switching code scanning through setCanScanCode, and isScanLight holds the torch state shown on
 * two check boxes.
 */
package com.velmero.ctxnyapp.ui.charge.v;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.m2.utils.ActivityUtils;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseQrActivity;
import com.velmero.ctxnyapp.base.Constants;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.ChargeCheckBean;
import com.velmero.ctxnyapp.model.bean.InputCodeExchangeInfoBean;
import com.velmero.ctxnyapp.model.bean.RxUser;
import com.velmero.ctxnyapp.pop.PopPileList;
import com.velmero.ctxnyapp.ui.charge.p.ScanCodeContract;
import com.velmero.ctxnyapp.ui.charge.p.ScanCodePresenter;
import com.velmero.ctxnyapp.ui.web.v.WebActivity;
import com.velmero.ctxnyapp.util.SystemUtil;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChargeQrActivity extends BaseQrActivity<ScanCodePresenter> implements ScanCodeContract.View {


    public static final String KEY_CHARGE_ORDER_REQUEST = "CHARGE_ORDER_REQUEST";
    @BindView(R.id.capture_preview)
    SurfaceView mSurfaceView;
    @BindView(R.id.tv_charge_scan_tip)
    TextView tvChargeScanTip;

    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.rl_capture_crop)
    RelativeLayout rlCaptureCrop;
    @BindView(R.id.capture_containter)
    RelativeLayout captureContainter;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.chb_scan_light)
    CheckBox chbScanLight;
    @BindView(R.id.ll_edt_code)
    LinearLayout mLlEdtCode;

    @BindView(R.id.edit_code)
    EditText editCode;

    @Inject
    DataManager mDataManager;

    @Inject
    RxUser mRxUser;
    /**
     * Last code decoded by the camera, written in handleSuccessDecode before the lookup starts.
     */
    private String stubId;
    /**
     * Either "scan_code" or "input_code". It is read from the "name" extra, which
     * switchEditeStatus keeps current, so a re-created screen opens in the mode it was left in.
     */
    private String from = "scan_code";
    /**
     * Torch state shared by both check boxes; onViewClick flips it and onStop resets it to false.
     */
    boolean isScanLight = false;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.rl_small)
    RelativeLayout rlSmall;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.leftHeadImg)
    ImageButton mLeftHeadImg;
    @BindView(R.id.titleHead)
    TextView mTitleHead;
    @BindView(R.id.tv_operation)
    ImageButton mTvOperation;
    @BindView(R.id.view_top)
    LinearLayout mViewTop;

    @BindView(R.id.tv_switch_scan_small)
    TextView tvSwitchScanSmall;

    @BindView(R.id.chb_scan_light_small)
    CheckBox chbScanLightSmall;

    ScanPileListAdapter mScanPileListAdapter;
    /**
     * The single match from the last lookup; it is replaced only when exactly one pile comes back.
     */
    private InputCodeExchangeInfoBean mInputCodeExchangeInfoBean = new InputCodeExchangeInfoBean();

    private List<InputCodeExchangeInfoBean> mInputCodeExchangeInfoBeanList = new ArrayList<>();

    /**
     * Turns the torch off when the activity stops and resets the flag and both boxes, so the next
     * toggle turns it on again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isScanLight) {
            isScanLight = false;
            closeLight();
            chbScanLight.setChecked(false);
            chbScanLightSmall.setChecked(false);
            chbScanLight.setText("打开手电筒");
            chbScanLightSmall.setText("打开手电筒");
        }

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * These overrides hand the base class the views it works with: the camera preview surface, the
     * animated scan line, the crop frame and its container, and the image view it treats as the
     * barcode view.
     */
    @Override
    protected SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    protected View getCaptureScanLine() {
        return captureScanLine;
    }

    @Override
    @NonNull
    protected View getCaptureCropView() {
        return rlCaptureCrop;
    }

    @Override
    @NonNull
    protected View getCaptureCropContainterView() {
        return captureContainter;
    }

    @Override
    @NonNull
    protected ImageView getBarcodeView() {
        return imgView;
    }

    @Override
    protected void handleSuccessDecode(String stubId) {
        this.stubId = stubId;
        // The raw code is exchanged for pile info, and inputCodeExchangeSuccess receives the
        // answer.
        mPresenter.inputCodeExchange(stubId);
    }

    @Override
    protected void handleErrorDecode() {
        ToastUtils.showLongToast(this, "请扫码或输入二维码");
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_qr;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading = false;
        // Without a "name" extra the screen keeps the layout's default scan view.
        if (savedInstanceState != null) {
            from = savedInstanceState.getString("name", "scan_code");
            setPageStatus(from);

        }
        // Focus on the code field selects the mode: gaining focus enters input mode, and losing it
        // returns to scan mode.
        editCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                switchEditeStatus(hasFocus);
            }
        });


    }

    /**
     * Only "input_code" selects input mode; every other value, including unknown ones, gives scan
     * mode.
     */
    private void setPageStatus(String from) {
        if (from.equals("input_code")) {
            switchEditeStatus(true);
        } else {
            switchEditeStatus(false);
        }
    }

    /**
     * The two branches mirror each other. Input mode hides and stops the scan line, dims the crop
     * frame with semi-transparent black, hides the large torch box and the tip, shows the small
     * bar and the submit button, and turns scanning off. Scan mode hides the keyboard and reverses
     * each of these steps.
     */
    private void switchEditeStatus(boolean hasFocus) {
        getIntent().putExtra("name", hasFocus ? "input_code" : "scan_code");
        if (hasFocus) {
            captureScanLine.setVisibility(View.GONE);
            scanLineStopAnimation();
            rlCaptureCrop.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#90000000")));
            chbScanLight.setVisibility(View.GONE);
            tvChargeScanTip.setVisibility(View.GONE);
            rlSmall.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            setCanScanCode(false);
        } else {
            SystemUtil.hideKeyboard(ChargeQrActivity.this);
            captureScanLine.setVisibility(View.VISIBLE);
            scanLineStartAnimation();
            rlCaptureCrop.setBackgroundResource(R.drawable.scan_out_line);
            chbScanLight.setVisibility(View.VISIBLE);
            tvChargeScanTip.setVisibility(View.VISIBLE);
            rlSmall.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            setCanScanCode(true);
        }
    }

    @OnClick({R.id.leftHeadImg, R.id.tv_operation, R.id.tv_switch_scan_small, R.id.chb_scan_light_small, R.id.chb_scan_light, R.id.edit_code, R.id.btn_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.leftHeadImg:
                finish();
                break;
            case R.id.tv_operation:
                Intent intent = new Intent();
                intent.setClass(ChargeQrActivity.this, WebActivity.class);
                intent.putExtra("h5_tag", "operationPage");
                intent.putExtra("h5_title", "操作流程");
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/operational.do"));
                startActivity(intent);
                break;
            case R.id.tv_switch_scan_small:
                // Making the field unfocusable keeps it from taking focus back at once. The
                // edit_code case restores focusability when the field is tapped again, and the
                // focus listener then re-enters input mode. clearFocus can already reach scan mode
                // through that listener, and the direct call below makes sure it happens.
                editCode.setFocusable(false);
                editCode.clearFocus();
                SystemUtil.hideKeyboard(ChargeQrActivity.this);
                switchEditeStatus(false);
                break;
            case R.id.chb_scan_light_small:
            // Either box toggles the one shared flag, and both boxes are set so they always match.
            // For example, with the torch off, a tap on the small box sets the flag true, checks
            // both boxes, gives both the close label and calls openLight.
            case R.id.chb_scan_light:
                isScanLight = !isScanLight;
                chbScanLight.setChecked(isScanLight);
                chbScanLightSmall.setChecked(isScanLight);
                if (isScanLight) {
                    chbScanLight.setText("关闭手电筒");
                    chbScanLightSmall.setText("关闭手电筒");
                    openLight();
                } else {
                    chbScanLight.setText("打开手电筒");
                    chbScanLightSmall.setText("打开手电筒");
                    closeLight();
                }
                break;
            case R.id.edit_code:
                editCode.setFocusable(true);
                editCode.setFocusableInTouchMode(true);
                editCode.requestFocus();
                break;
            case R.id.btn_submit:
                // Input mode turned scanning off; it is turned back on before the trimmed text
                // goes to handleDecode.
                setCanScanCode(true);
                handleDecode(editCode.getText().toString().trim(), null);
                break;
        }
    }


    @OnEditorAction({R.id.edit_code})
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.edit_code:
                // Soft keyboards report Done or Send with a null KeyEvent, hence the null check
                // before the Enter key is read. Returning true consumes the action, and any other
                // action returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    setCanScanCode(true);
                    handleDecode(editCode.getText().toString(), null);
                    return true;
                }
                break;
        }
        return false;
    }


    @Override
    public void inputCodeExchangeSuccess(List<InputCodeExchangeInfoBean> inputCodeExchangeInfoBeen) {
        // With one match, its hlht URI is URL-encoded as UTF-8 and checked directly. With several,
        // the user picks from PopPileList, which URL-encodes that URI before checking it. A null or empty
        // result only empties the adapter's list.
        if (inputCodeExchangeInfoBeen != null && !inputCodeExchangeInfoBeen.isEmpty()) {
            if (inputCodeExchangeInfoBeen.size() == 1) {
                mInputCodeExchangeInfoBean = inputCodeExchangeInfoBeen.get(0);
                try {
                    // pileUri keeps the encoded form, which chargeCheckSuccess later forwards.
                    pileUri = URLEncoder.encode(mInputCodeExchangeInfoBean.getHlhtUri(), "UTF-8");
                    mPresenter.chargeCheck(pileUri);
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch is not expected to
                    // run; if it did, only a stack trace is printed and no check starts.
                    e.printStackTrace();
                }
            } else {
                new PopPileList(this, inputCodeExchangeInfoBeen, new PopPileList.OnPileListener() {
                    @Override
                    public void checkURL(@NonNull String pileUri) {
                        // The chosen URI replaces the field before the check, so
                        // chargeCheckSuccess forwards the pile the user picked.
                        ChargeQrActivity.this.pileUri = pileUri;
                        mPresenter.chargeCheck(ChargeQrActivity.this.pileUri);
                    }
                }).show();

            }
        } else {
            if (mScanPileListAdapter != null && mScanPileListAdapter.getData() != null) {
                mScanPileListAdapter.getData().removeAll(mScanPileListAdapter.getData());
            }
        }
    }

    /**
     * Shared by inputCodeExchangeSuccess and chargeCheckSuccess: whichever URI was last sent to
     * chargeCheck is the one passed on to ChargePayActivity. It starts empty.
     */
    private String pileUri = "";

    @Override
    public void chargeCheckSuccess(ChargeCheckBean result) {

        // An empty error type means the pile passed the check. When an error type is set but the
        // error text is empty, nothing is shown.
        if (TextUtils.isEmpty(result.getErrorType())) {
            Bundle bundle = new Bundle();
            // The "name" key is the one ChargePayActivity reads in initEventAndData.
            bundle.putString("name", pileUri);
            ActivityUtils.getInstance().showActivity(ChargeQrActivity.this, ChargePayActivity.class, bundle);
        } else {
            if (!TextUtils.isEmpty(result.getError())) {
                ToastUtils.showLongToast(ChargeQrActivity.this, result.getError() + "");
            }
        }

    }

}
