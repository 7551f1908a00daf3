/*
 * Shows a message-center screen that has only a header, whose close action finishes the activity.
 * It extends BaseActivity without a presenter type and sets up no list or data.
 */
package com.velmero.ctxnyapp.ui.my.v;

import android.os.Bundle;

import butterknife.BindView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.widget.HeadCustomeView;

public class MyMessageActivity extends BaseActivity {
    @BindView(R.id.headview)
    HeadCustomeView mHeadview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview.setTitle("消息中心");
        mHeadview.closeAct(this);
    }

    /**
     * Left empty because this screen has no presenter or other injected fields.
     */
    @Override
    protected void initInject() {

    }
}
