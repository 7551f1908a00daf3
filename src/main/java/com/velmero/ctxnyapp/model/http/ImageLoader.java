/*
 * Wraps Glide so that every image load skips the fade animation and, for urls, shows a placeholder
 * chosen by the kind of view.
 */
package com.velmero.ctxnyapp.model.http;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.widget.CircleImageView;

/**
 * Glide loads for image views. A url may be remote, a local file path or null (the placeholder
 * stays: the default avatar on a CircleImageView, the default picture elsewhere).
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView iv) {
        // Round views get the avatar placeholder; all other views get the generic picture.
        int placeholder = iv instanceof CircleImageView ? R.drawable.bg_user_head : R.drawable.bg_img_default1;
        Glide.with(context).load(url).apply(new RequestOptions().dontAnimate().placeholder(placeholder)).into(iv);
    }

    public static void load(Context context, int resId, ImageView iv) {
        // This overload sets no placeholder.
        Glide.with(context).load(resId).apply(new RequestOptions().dontAnimate()).into(iv);
    }
}
