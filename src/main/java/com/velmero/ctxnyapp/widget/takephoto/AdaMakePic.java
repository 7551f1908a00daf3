/*
 * A RecyclerView adapter for a photo grid: one cell per photo in the list, plus a final "add"
 * cell. It registers itself with the IMakePic in its constructor, so uploaded photos come back
 * through onImageUpload or onImageUploadList and are appended to the list. Tapping "add" calls
 * takePic, and the delete mark removes that photo from the list before calling delPic.
 */
package com.velmero.ctxnyapp.widget.takephoto;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.http.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo strip: one cell per uploaded photo (with a delete mark) and a last "add" cell that asks
 * for a new photo. Uploaded photos arrive through OnImageUploadListener.
 */
public class AdaMakePic extends RecyclerView.Adapter<AdaMakePic.ViewHolder> implements OnImageUploadListener {
    private static final int TYPE_PHOTO = 0;
    private static final int TYPE_ADD = 1;
    private Context mContext;
    private IMakePic mMakePic;
    /**
     * The caller's list itself, not a copy; adds and removals here change the caller's list.
     */
    private ArrayList<TPhotoInfo> mPhotoInfos;

    public AdaMakePic(Context context, IMakePic iMakePic, ArrayList<TPhotoInfo> photoInfos) {
        mContext = context;
        mMakePic = iMakePic;
        mPhotoInfos = photoInfos;
        // Registering here means uploads land in this adapter's list from the moment it exists.
        iMakePic.setPicUploadListener(this);
    }

    @Override
    public int getItemCount() {
        // The "add" cell is always present and always last, even when the list is empty.
        return mPhotoInfos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < mPhotoInfos.size() ? TYPE_PHOTO : TYPE_ADD;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cell types use the same layout; onBindViewHolder sets them apart.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_make_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.mPicImg.setImageResource(android.R.drawable.ic_input_add);
            // Recycled photo cells have the delete mark showing, so it is hidden here.
            holder.mDelImg.setVisibility(View.GONE);
            holder.mPicImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMakePic.takePic();
                }
            });
            return;
        }
        TPhotoInfo photoInfo = mPhotoInfos.get(position);
        // Uses the compressed path when there is one, and the original otherwise.
        String path = TextUtils.isEmpty(photoInfo.getCompressPath()) ? photoInfo.getOriginalPath() : photoInfo.getCompressPath();
        ImageLoader.load(mContext, path, holder.mPicImg);
        // Clears the takePic listener that a recycled "add" cell may still carry.
        holder.mPicImg.setOnClickListener(null);
        holder.mDelImg.setVisibility(View.VISIBLE);
        holder.mDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current position instead of the bound one, which goes out of date
                // after earlier removals. A pending layout gives -1.
                int index = holder.getAdapterPosition();
                if (index < 0 || index >= mPhotoInfos.size()) {
                    return;
                }
                TPhotoInfo removed = mPhotoInfos.remove(index);
                // notifyItemRemoved moves the later cells up, including the "add" cell.
                notifyItemRemoved(index);
                // Called after the removal, so the list no longer holds this photo.
                mMakePic.delPic(removed);
            }
        });
    }

    @Override
    public void onImageUpload(TPhotoInfo tPhotoInfo) {
        if (tPhotoInfo != null) {
            // The new photo goes at the end of the list, which puts it just before the "add" cell.
            mPhotoInfos.add(tPhotoInfo);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list (failed upload) changes nothing.
     */
    @Override
    public void onImageUploadList(List<TPhotoInfo> lsPhotoInfos) {
        if (lsPhotoInfos != null && !lsPhotoInfos.isEmpty()) {
            // An empty list is skipped as well, so there is no needless refresh.
            mPhotoInfos.addAll(lsPhotoInfos);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the image and delete-mark views of one cell, which both cell types share.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mPicImg;
        ImageView mDelImg;

        ViewHolder(View view) {
            super(view);
            mPicImg = view.findViewById(R.id.make_pic_img);
            mDelImg = view.findViewById(R.id.make_pic_del_img);
        }
    }
}
