/*
 * A message dialog with a title, a message, a confirm button and an optional cancel button,
 * inflated once in the constructor. Each button click runs its stored listener and then closes the
 * dialog. setBaseException picks the message and the confirm action from the exception's type, and
 * for a server exception with code "402" confirming clears the stored user info through App.
 * onCreate stretches the window to full width and turns off cancelling by touch and by the back
 * key.
 */
package com.velmero.ctxnyapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.m2.exc.BaseException;
import com.m2.log.MsgDialog;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.ui.account.v.LoginActivity;

/**
 * 类描述：<p>提示窗口</p>
 */

public class DialogTip extends Dialog implements MsgDialog{
    private Context context;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_confirm;
    private TextView tv_cancel;

    /**
     * Run when the matching button is pressed, just before the dialog closes; they are called
     * directly from the click handlers and are not registered as real dismiss listeners. A null
     * listener means the button only closes the dialog.
     */
    private DialogInterface.OnDismissListener positiveListener;
    private DialogInterface.OnDismissListener negativeListener;

    /**
     * Views are looked up here, so the setters work straight after construction; the second
     * constructor needs a non-null exception because it reads its type at once.
     */
    public DialogTip(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        create();
    }

    public DialogTip(Context context,BaseException e) {
        super(context, R.style.MyDialog);
        this.context = context;
        create();
        setBaseException(e);
    }

    /**
     * This override does not call the superclass create, so the window settings in onCreate are
     * applied by the framework on the first show.
     */
    @Override
    public void create() {
        setContentView(R.layout.dialog_tip);
        tv_title =  findViewById(R.id.tv_title);
        tv_msg = findViewById(R.id.tv_msg);
        tv_confirm =  findViewById(R.id.tv_confirm);
        tv_cancel =  findViewById(R.id.tv_cancel);
        // The cancel button stays hidden unless one of the setNegativeButton methods shows it.
        tv_cancel.setVisibility(View.GONE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if(negativeListener != null)
                    negativeListener.onDismiss(DialogTip.this);
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(positiveListener != null)
                    positiveListener.onDismiss(DialogTip.this);
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width =WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setPositiveButton(String positiveButtonText, OnDismissListener listener) {
        tv_confirm.setVisibility(View.VISIBLE);
        // Appending an empty string turns a null label into the text "null":
        // setPositiveButton(null, l) shows "null".
        tv_confirm.setText(positiveButtonText + "");
        positiveListener = listener;
    }

    public void setNegativeButton(String negativeButtonText, OnDismissListener listener){
        tv_cancel.clearAnimation();
        tv_cancel.setVisibility(View.VISIBLE);
        tv_cancel.setText(negativeButtonText + "");
        negativeListener = listener;
    }

    /**
     * Shows the cancel button with its layout text and no new listener, so unless one was set
     * earlier, pressing it only closes the dialog.
     */
    public void setNegativeButton(){
        tv_cancel.clearAnimation();
        tv_cancel.setVisibility(View.VISIBLE);
    }

    public void setTitle(String titleText) {
        // A null or empty title hides the title view altogether instead of leaving a blank line.
        if(TextUtils.isEmpty(titleText))
            tv_title.setVisibility(View.GONE);
        else{
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(titleText + "");
        }
    }

    @Override
    public void setMessage(String messageText) {
        // Unlike setTitle, an empty message still leaves the view visible, and null is shown as
        // "null".
        tv_msg.setVisibility(View.VISIBLE);
        tv_msg.setText(messageText + "");
    }

    @Override
    public void setBaseException(BaseException e) {
        // For server errors the message is replaced only when non-empty, else the layout text
        // stays. getCode must be non-null here; for example, code "402" makes confirm clear user
        // info and close, and any other code makes confirm just close. A type outside server, net
        // and def changes nothing.
        if (e.getType() == BaseException.ExcType.server){
            if (!TextUtils.isEmpty(e.getMessage())){
                setMessage(e.getMessage());
            }
            if (e.getCode().equals("402")){
                setCanceledOnTouchOutside(false);
                setPositiveButton("确认", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        App.getInstance().clearUserInfo();
                    }
                });
            }else {
                setCanceledOnTouchOutside(false);
                setPositiveButton("确认", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }
        }else if (e.getType() == BaseException.ExcType.net){
            // Network and default errors behave alike: an optional message and a confirm button
            // that only closes.
            if (!TextUtils.isEmpty(e.getMessage())){
                setMessage(e.getMessage());
            }
            setPositiveButton("确认", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        } else if (e.getType() == BaseException.ExcType.def){
            if (!TextUtils.isEmpty(e.getMessage())){
                setMessage(e.getMessage());
            }

            setPositiveButton("确认", new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

    @Override
    public void toLogin() {
        Intent toLogin = new Intent(getContext(), LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts login as the root of a fresh task, removing existing
        // activities so back cannot return to them; NEW_TASK also lets a non-activity context
        // start it.
        toLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(toLogin);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // setCancelable(false) stops the superclass call from cancelling, so this dismiss is what
        // closes the dialog on back, and neither button listener runs.
        dismiss();
        super.onBackPressed();
    }
}
