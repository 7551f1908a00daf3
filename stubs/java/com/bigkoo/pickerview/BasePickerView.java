// Stand-in for the pickerview library's BasePickerView: a bottom dialog with cancel and confirm.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.velmero.ctxnyapp.R;

/**
 * The dialog's views are found by the ids in its layout (pickerview_cancel, pickerview_submit).
 */
public class BasePickerView {
    protected final Dialog mDialog;

    BasePickerView(Context context, int layoutResId) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layoutResId);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.findViewById(R.id.pickerview_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
