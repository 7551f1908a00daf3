// Stand-in for the maker's unpublished base library (com.m2.widget.takephoto.BottomMenuTakePhoto): camera / album bottom menu.
package com.m2.widget.takephoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.velmero.ctxnyapp.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera's thumbnail is written, or the album's pick copied, into a file (originalPath); it is cropped per
 * the CropOptions and compressed per the CompressConfig into compressPath, then handed to the
 * listener. The menu stays (hidden) until the picture comes back.
 */
public class BottomMenuTakePhoto extends DialogFragment implements View.OnClickListener {
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private CropOptions mCropOptions;
    private CompressConfig mCompressConfig;
    private int mLimitCounts = 1;
    private ITakePhotoListener mListener;
    private File mCameraFile;

    public void show(FragmentManager manager) {
        show(manager, "BottomMenuTakePhoto");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.m2_takephoto_menu);
        dialog.findViewById(R.id.m2_takephoto_camera).setOnClickListener(this);
        dialog.findViewById(R.id.m2_takephoto_album).setOnClickListener(this);
        dialog.findViewById(R.id.m2_takephoto_cancel).setOnClickListener(this);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.m2_takephoto_cancel) {
            mListener.takeCancel();
            dismiss();
            return;
        }
        Intent intent;
        int requestCode;
        if (v.getId() == R.id.m2_takephoto_camera) {
            // No EXTRA_OUTPUT: a file Uri can't be handed to the camera; its "data" thumbnail is used.
            mCameraFile = newFile("IMG_");
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mLimitCounts > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            requestCode = REQUEST_ALBUM;
        }
        try {
            startActivityForResult(intent, requestCode);
            getDialog().hide();
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(new ArrayList<PhotoBean>(), "没有可用的应用");
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mListener.takeCancel();
    }

    /**
     * The picture is read, cropped and compressed off the main thread; the listener hears on the
     * main thread afterwards.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            dismissAllowingStateLoss();
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoBean> result = new ArrayList<>();
                final String error = take(requestCode, data, result);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            mListener.takeSuccess(result);
                        } else {
                            mListener.takeFail(result, error);
                        }
                        dismissAllowingStateLoss();
                    }
                });
            }
        }).start();
    }

    /**
     * Fills result with the processed pictures; the error, or null.
     */
    private String take(int requestCode, Intent data, List<PhotoBean> result) {
        try {
            if (requestCode == REQUEST_CAMERA) {
                if (data != null && data.getParcelableExtra("data") instanceof Bitmap) {
                    writeJpeg(data.getParcelableExtra("data"), mCameraFile, 100);
                }
                result.add(process(mCameraFile));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount() && uris.size() < mLimitCounts; i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                if (uris.isEmpty()) {
                    throw new IOException("没有选择图片");
                }
                for (Uri uri : uris) {
                    File original = newFile("IMG_");
                    copy(uri, original);
                    result.add(process(original));
                }
            }
            return null;
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    private PhotoBean process(File original) throws IOException {
        PhotoBean bean = new PhotoBean();
        bean.setOriginalPath(original.getPath());
        if (mCropOptions == null && mCompressConfig == null) {
            return bean;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int target = mCompressConfig != null && mCompressConfig.isEnablePixelCompress()
                ? mCompressConfig.getMaxPixel() : longSide;
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (target > 0 && longSide / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), options);
        if (bitmap == null) {
            throw new IOException("图片无法读取");
        }
        if (mCropOptions != null) {
            bitmap = crop(bitmap);
        }
        int quality = 100;
        if (mCompressConfig != null) {
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (mCompressConfig.isEnablePixelCompress() && side > mCompressConfig.getMaxPixel()) {
                float scale = mCompressConfig.getMaxPixel() / (float) side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            if (mCompressConfig.isEnableQualityCompress()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                while (out.size() > mCompressConfig.getMaxSize() && quality > 10) {
                    quality -= 10;
                    out.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
            }
        }
        File compressed = newFile("CMP_");
        writeJpeg(bitmap, compressed, quality);
        bean.setCompressPath(compressed.getPath());
        return bean;
    }

    /**
     * Cuts the centre to the aspect ratio, then scales to the output size.
     */
    private Bitmap crop(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (mCropOptions.getAspectX() > 0 && mCropOptions.getAspectY() > 0) {
            float ratio = mCropOptions.getAspectX() / (float) mCropOptions.getAspectY();
            if (width > height * ratio) {
                width = Math.max(1, Math.round(height * ratio));
            } else {
                height = Math.max(1, Math.round(width / ratio));
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        }
        if (mCropOptions.getOutputX() > 0 && mCropOptions.getOutputY() > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, mCropOptions.getOutputX(), mCropOptions.getOutputY(), true);
        }
        return bitmap;
    }

    private File newFile(String prefix) {
        File dir = getActivity().getExternalCacheDir();
        if (dir == null) {
            dir = getActivity().getCacheDir();
        }
        dir = new File(dir, "takephoto");
        dir.mkdirs();
        return new File(dir, prefix + System.nanoTime() + ".jpg");
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("图片无法读取");
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }

    public static class Builder {
        private final BottomMenuTakePhoto menu = new BottomMenuTakePhoto();

        public Builder setCropOptions(CropOptions cropOptions) {
            menu.mCropOptions = cropOptions;
            return this;
        }

        public Builder setCompressConfig(CompressConfig compressConfig) {
            menu.mCompressConfig = compressConfig;
            return this;
        }

        public Builder setLimitCounts(int limitCounts) {
            menu.mLimitCounts = limitCounts;
            return this;
        }

        public Builder setITakePhotoListener(ITakePhotoListener listener) {
            menu.mListener = listener;
            return this;
        }

        public BottomMenuTakePhoto build() {
            return menu;
        }
    }
}
