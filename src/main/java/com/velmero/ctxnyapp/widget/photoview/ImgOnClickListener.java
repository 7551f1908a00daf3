/*
 * Opens the photo pager activity when a view is clicked, passing the stored photo list under
 * "photo_list" and the starting position under "photo_index".
 */
package com.velmero.ctxnyapp.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public class ImgOnClickListener implements View.OnClickListener {
    Context mContext;
    int currentIndex = 0;
    ArrayList<String> mPhotoInfoList = new ArrayList<String>();

    public ImgOnClickListener(Context context, int index
            , ArrayList<String> photoInfoList) {
        mContext = context;
        currentIndex = index;
        // Keeps the caller's list reference, so entries added to it before a click are still read
        // into the intent.
        mPhotoInfoList = photoInfoList;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext,
                ActPhotoViewPager.class);
        intent.putStringArrayListExtra("photo_list",
                mPhotoInfoList);
        intent.putExtra("photo_index", currentIndex);
        mContext.startActivity(intent);
    }

}
