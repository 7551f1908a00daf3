/*
 * Builds a reusable header bar by inflating one layout into this RelativeLayout and exposing
 * setters that show, label and wire its title, right-hand text and three icon buttons. Both
 * constructors run initView, so every child reference is looked up before any setter can be
 * called. The setters only switch children to VISIBLE or GONE and replace their content or
 * listeners. Nothing is reset, so earlier text, backgrounds and listeners persist until they are
 * overwritten.
 */
package com.velmero.ctxnyapp.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;

public class HeadCustomeView extends RelativeLayout{
    private LayoutInflater mLayoutInflater;
    private TextView mTitleHead,mRightText;
    private ImageButton mLeftHeadImg;
    private ImageView mLeftRightHeadImg;
    private ImageView mRightHeadImg;
    private RelativeLayout mHeadviewRL;

    public HeadCustomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeadCustomeView(Context context) {
        super(context);
        initView();
    }
    private void initView() {
        // 初始化
        mLayoutInflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the layout's children directly to this view, so the
        // returned view is this container and the lookups below search it.
        View view = mLayoutInflater.inflate(R.layout.custome_headview, this);
        mTitleHead = view.findViewById(R.id.titleHead);
        mRightText = view.findViewById(R.id.right_txt);
        mLeftHeadImg = view.findViewById(R.id.leftHeadImg);
        mHeadviewRL = view.findViewById(R.id.headviewRL);
        mRightHeadImg = view.findViewById(R.id.rightHeadImg);
        mLeftRightHeadImg = view.findViewById(R.id.left_rightHeadImg);

    }

    /**
     * Shows the left button and makes its click finish the given activity; each setOnClickListener
     * call replaces any listener the button already had.
     */
    public void closeAct(final Activity activity){
        mLeftHeadImg.setVisibility(VISIBLE);
        mLeftHeadImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        //关闭页面
        mLeftHeadImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
    /**
     * Shows the left button and hands its click to the given listener instead of finishing an
     * activity.
     */
    public void closeAct(Activity activity, OnClickListener listener){
        mLeftHeadImg.setVisibility(VISIBLE);
        mLeftHeadImg.setOnClickListener(listener);
    }
    public void setRightTxt(String msg, OnClickListener listener){
        // An empty or null message hides the right text; a null listener leaves any listener set
        // earlier in place.
        if(!TextUtils.isEmpty(msg)){
            mRightText.setVisibility(VISIBLE);
            mRightText.setText("" + msg);
            if(listener!=null)
                mRightText.setOnClickListener(listener);
        } else {
            mRightText.setVisibility(GONE);
        }
    }

    /**
     * The icon is applied as the button background, replacing any earlier background resource.
     */
    public void setLeftImgClick(int  resourceId,OnClickListener listener){
        mLeftHeadImg.setVisibility(VISIBLE);
        mLeftHeadImg.setBackgroundResource(resourceId);
        mLeftHeadImg.setOnClickListener(listener);
    }

    public void setRightImgClick(int resourceId,OnClickListener listener){
        mRightHeadImg.setVisibility(VISIBLE);
        mRightHeadImg.setBackgroundResource(resourceId);
        mRightHeadImg.setOnClickListener(listener);
    }

    public void setLeftRightImgClick(int resourceId,OnClickListener listener){
        mLeftRightHeadImg.setVisibility(VISIBLE);
        mLeftRightHeadImg.setBackgroundResource(resourceId);
        mLeftRightHeadImg.setOnClickListener(listener);
    }
    /**
     * Only -1 hides the right icon; any other value, such as 0 or 1, shows it with whatever
     * background and listener were set earlier.
     */
    public void setRightImgClick(int type){
        if(type == -1){
            mRightHeadImg.setVisibility(GONE);
        }else
            mRightHeadImg.setVisibility(VISIBLE);

    }

    /**
     * The title view is shown even when the title is empty, and in that case its earlier text
     * stays.
     */
    public void setTitle(String title){
        mTitleHead.setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(title))
            mTitleHead.setText(""+title);
    }
    /**
     * The color is parsed only for a non-empty title; a string Color.parseColor cannot read, such
     * as "#12345" with five digits, throws IllegalArgumentException.
     */
    public void setTitle(String title,String textColor){
        mTitleHead.setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(title)) {
            mTitleHead.setText("" + title);
            mTitleHead.setTextColor(Color.parseColor(textColor));
        }
    }

    /**
     * true makes the header container visible, and false sets it GONE so that it takes no layout
     * space.
     */
    public void setHeadViewInVisible(boolean status){
        if(status){
            mHeadviewRL.setVisibility(VISIBLE);
        }else{
            mHeadviewRL.setVisibility(GONE);
        }
    }
}
