/*
 * Asks for a 6-character payment password in a full-screen, dimmed popup. Both buttons set
 * isSubmit and then call hide(). The dismiss listener reads that flag, so every way of closing,
 * outside touches included, reports through one place. A submit of the right length calls
 * doSubmit, a submit of the wrong length only shows a toast, and any other dismissal calls
 * onCancel. hide() also nulls the PopupWindow reference, so show() does nothing afterwards.
 */
package com.velmero.ctxnyapp.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m2.widget.pop.CanShow;
import com.velmero.ctxnyapp.R;

public class PopPayPassword implements CanShow{

    @BindView(R.id.pay_title)
    TextView pay_title;
    @BindView(R.id.cancel_img)
    ImageView mBtnCancel;
    @BindView(R.id.edt_recharge_num)
    EditText mEdtRechargeNum;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;


    /**
     * Set by the button handlers just before hide(). An outside touch or back press dismisses with
     * it still false unless commit was tapped, which leads to onCancel.
     */
    boolean isSubmit= false;
    Context mContext;
    OnPayPasswordListener mOnPayPasswordListener;
    View contentview;
    PopupWindow popwindow;

    public PopPayPassword(Context context,String payTitle,OnPayPasswordListener onPayPasswordListener){
        mContext = context;
        mOnPayPasswordListener = onPayPasswordListener;
        contentview = LayoutInflater.from(context).inflate(R.layout.pop_pay_password,null);
        contentview.setFocusable(true);
        ButterKnife.bind(this,contentview);
        popwindow = new PopupWindow(contentview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        // A translucent black background over the whole screen, since the window matches its
        // parent.
        popwindow.setBackgroundDrawable(new ColorDrawable(0xe0000000));
        popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popwindow.setTouchable(true);

        popwindow.setOutsideTouchable(true);
        if(!TextUtils.isEmpty(payTitle)){
            pay_title.setText(payTitle);
        }
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(isSubmit){
                    // The length is checked after trimming, so "123456 " passes as "123456". On a
                    // wrong length neither doSubmit nor onCancel is called.
                    String payPwd = mEdtRechargeNum.getText().toString().trim();
                    if(TextUtils.isEmpty(payPwd) || payPwd.length()!=6){
                        Toast.makeText(mContext,"支付密码不正确",Toast.LENGTH_SHORT).show();
                    }else{
                        mOnPayPasswordListener.doSubmit(payPwd);
                    }
                }else{
                    mOnPayPasswordListener.onCancel();
                }
            }
        });
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubmit = true;
                hide();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSubmit = false;
                hide();
            }
        });
        popwindow.update();
    }

    @Override
    public void show() {
        if(popwindow != null && !popwindow.isShowing()) {
            // Centered over the root view of contentview, and only when the window still exists
            // and is not already showing.
            popwindow.showAtLocation(contentview.getRootView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hide() {
        popwindow.dismiss();
        this.popwindow = null;
    }

    @Override
    public boolean isShow() {
        return popwindow != null && popwindow.isShowing();
    }


    public interface OnPayPasswordListener{
        void onCancel();
        void doSubmit(@NonNull String password);
    }
}
