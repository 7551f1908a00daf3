/*
 * Base class for QR-scanning screens that adds a camera scanner to the usual setup of layout,
 * bindings, presenter and EventBus. The camera opens in onResume, or in surfaceCreated once the
 * preview surface exists, and closes in onPause. Frames are read one at a time: each one-shot
 * preview callback crops the frame to the crop view and tries a QR decode. After a miss it asks
 * for the next frame at once; after a hit it hands the text to handleDecode and waits RESCAN_DELAY
 * before asking again. canScanCode gates every step, so turning it off stops the chain and turning
 * it back on restarts it.
 */
package com.velmero.ctxnyapp.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.m2.exc.BaseException;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;
import com.velmero.ctxnyapp.di.component.ActivityComponent;
import com.velmero.ctxnyapp.di.component.DaggerActivityComponent;
import com.velmero.ctxnyapp.di.module.ActivityModule;
import com.velmero.ctxnyapp.widget.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base screen for QR scanning: the camera preview runs on getSurfaceView() and every frame is
 * decoded inside the crop view until a code is found.
 */
public abstract class BaseQrActivity<T extends BasePresenter> extends AppCompatActivity
        implements BaseView, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Pause after a decoded code before the next frame is read.
     */
    private static final long RESCAN_DELAY = 2000;

    @Inject
    protected T mPresenter;
    protected Context mContext;
    protected boolean isShowLoading = true;
    private Unbinder mUnBinder;
    private ViewDialogs mDialogs;

    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; tells onResume whether to open the camera
     * now or wait for the holder's callback.
     */
    private boolean mHasSurface;
    /**
     * Checked before requesting a frame, when a frame arrives and in handleDecode; onResume also
     * uses it to decide on the scan-line animation.
     */
    private boolean canScanCode = true;
    /**
     * One reader is reused for every frame and reset after each attempt.
     */
    private final QRCodeReader mReader = new QRCodeReader();
    /**
     * Created with the activity on the UI thread, so mRescan runs there too.
     */
    private final Handler mHandler = new Handler();
    /**
     * Runs RESCAN_DELAY ms after a successful decode: it clears the shown thumbnail and asks for
     * the next frame, which does nothing if scanning was turned off meanwhile.
     */
    private final Runnable mRescan = new Runnable() {
        @Override
        public void run() {
            getBarcodeView().setImageBitmap(null);
            requestPreviewFrame();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        mDialogs = new ViewDialogs(this);
        // Unlike BaseActivity there is no onViewCreated hook or full-screen option; injection
        // follows binding directly.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (isEventBusUsed()) {
            EventBus.getDefault().register(this);
        }
        initEventAndData(getIntent().getExtras());
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = getSurfaceView().getHolder();
        // When returning from a pause without the surface being destroyed, surfaceCreated will not
        // fire again, so the camera is opened here.
        if (mHasSurface) {
            initCamera(holder);
        } else {
            // Otherwise surfaceCreated opens the camera once the surface appears.
            holder.addCallback(this);
        }
        if (canScanCode) {
            scanLineStartAnimation();
        }
    }

    @Override
    protected void onPause() {
        // The pending rescan is dropped and the thumbnail cleared before the camera goes, so a
        // resumed screen starts with an empty barcode view and gets its frame request from
        // initCamera.
        mHandler.removeCallbacks(mRescan);
        getBarcodeView().setImageBitmap(null);
        scanLineStopAnimation();
        releaseCamera();
        // If the surface never appeared, the callback added in onResume is removed; the next
        // onResume adds it again.
        if (!mHasSurface) {
            getSurfaceView().getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mDialogs.dismissAll();
        mUnBinder.unbind();
        if (isEventBusUsed()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a repeated creation callback from reopening the camera; initCamera also
        // returns early when a camera is already open.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is reset; the camera itself is released in onPause.
        mHasSurface = false;
    }

    private void initCamera(SurfaceHolder holder) {
        // Already open: the running preview and any pending frame request are kept.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() gives the first back-facing camera and returns null on a device
            // without one.
            mCamera = Camera.open();
            if (mCamera == null) {
                return;
            }
            // The screen is portrait, the sensor landscape.
            mCamera.setDisplayOrientation(90);
            // The preview needs a surface, which is why opening waits for mHasSurface.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            // No camera or no permission: the code can still be typed in.
            releaseCamera();
            return;
        }
        // First frame request; later ones come from onPreviewFrame or mRescan.
        requestPreviewFrame();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The one-shot callback is cleared before stopping, so no frame is delivered after
            // release.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestPreviewFrame() {
        // A one-shot callback delivers a single frame, so each call yields at most one
        // onPreviewFrame.
        if (mCamera != null && canScanCode) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The camera may have been released, or scanning turned off, between the request and this
        // frame.
        if (mCamera == null || !canScanCode) {
            return;
        }
        // The preview size is in sensor orientation; setDisplayOrientation turns only the
        // on-screen preview, not these bytes, which is why cropSource maps screen coordinates into
        // the frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = cropSource(data, size.width, size.height);
        Result result;
        try {
            // HybridBinarizer turns the luminance crop into black and white before QRCodeReader
            // looks for a code; ReaderException covers a frame with no code as well as a code that
            // fails to decode.
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // No readable code in this frame: read the next one.
            requestPreviewFrame();
            return;
        } finally {
            // Runs after both the failed and the successful attempt, so the reader starts clean on
            // the next frame.
            mReader.reset();
        }
        // The thumbnail is the cropped luminance rendered as a bitmap; handleDecode shows it in
        // getBarcodeView().
        handleDecode(result.getText(), Bitmap.createBitmap(source.renderThumbnail(),
                source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888));
        // No frame is requested right after a hit, so the same code is not read again for
        // RESCAN_DELAY ms.
        mHandler.postDelayed(mRescan, RESCAN_DELAY);
    }

    /**
     * The part of the frame behind the crop view; the whole frame while the views have no size.
     */
    private PlanarYUVLuminanceSource cropSource(byte[] data, int width, int height) {
        View crop = getCaptureCropView();
        View container = getCaptureCropContainterView();
        // The container's size stands for the whole preview frame; view coordinates are scaled by
        // frame size over container size.
        int cw = container.getWidth();
        int ch = container.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        if (cw > 0 && ch > 0 && crop.getWidth() > 0 && crop.getHeight() > 0) {
            int[] cropAt = new int[2];
            int[] containerAt = new int[2];
            crop.getLocationInWindow(cropAt);
            container.getLocationInWindow(containerAt);
            // The crop's position relative to the container, taken from the window coordinates of
            // both.
            int left = cropAt[0] - containerAt[0];
            int top = cropAt[1] - containerAt[1];
            int right = left + crop.getWidth();
            int bottom = top + crop.getHeight();
            Rect frameRect;
            // Orientations differ, as with a portrait container over a landscape frame. Example: a
            // 1080x1920 container with a 600x600 crop at left 240, top 560, over a 1920x1080
            // frame, gives left 560*1920/1920 = 560, top (1080-840)*1080/1080 = 240, right 1160
            // and bottom 840, a 600x600 box.
            if ((width > height) != (cw > ch)) {
                // Preview turned 90° clockwise: the frame's x runs down the screen, its y from
                // right to left.
                frameRect = new Rect(top * width / ch, (cw - right) * height / cw,
                        bottom * width / ch, (cw - left) * height / cw);
            } else {
                // Same orientation: each axis is scaled plainly, multiplying before dividing to
                // keep integer precision.
                frameRect = new Rect(left * width / cw, top * height / ch,
                        right * width / cw, bottom * height / ch);
            }
            // intersect clips the box to the frame; if they do not overlap, the whole frame is
            // kept.
            if (frameRect.intersect(rect)) {
                rect = frameRect;
            }
        }
        // The final false means the luminance data is not mirrored horizontally.
        return new PlanarYUVLuminanceSource(data, width, height,
                rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * Typed or scanned text: ignored while scanning is off, blank text is an error.
     */
    public void handleDecode(String text, Bitmap barcode) {
        // Typed text is ignored too while scanning is off.
        if (!canScanCode) {
            return;
        }
        // Typed input passes a null bitmap, which leaves the current thumbnail in place.
        if (barcode != null) {
            getBarcodeView().setImageBitmap(barcode);
        }
        // Blank means null or only whitespace; on success the text is passed on untrimmed.
        if (text == null || text.trim().isEmpty()) {
            handleErrorDecode();
        } else {
            handleSuccessDecode(text);
        }
    }

    public void setCanScanCode(boolean canScanCode) {
        // A frame is requested only on a change from false to true; the scan-line animation is not
        // touched here.
        boolean resume = canScanCode && !this.canScanCode;
        this.canScanCode = canScanCode;
        if (resume) {
            requestPreviewFrame();
        }
    }

    protected void scanLineStartAnimation() {
        // Moves the line from the top of its parent to the bottom, 3000 ms a pass, restarting from
        // the top without end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        getCaptureScanLine().startAnimation(animation);
    }

    protected void scanLineStopAnimation() {
        getCaptureScanLine().clearAnimation();
    }

    protected void openLight() {
        // Works only while the camera is open; the torch goes off when onPause releases the
        // camera.
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    protected void closeLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            // This camera has no flash.
        }
    }

    protected boolean isEventBusUsed() {
        return false;
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void showProgress() {
        if (isShowLoading) {
            mDialogs.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        mDialogs.hideProgress();
    }

    @Override
    public void hideProgressAll() {
        mDialogs.hideProgressAll();
    }

    @Override
    public void clearDialog() {
        mDialogs.clearDialog();
    }

    @Override
    public void showError(BaseException e) {
        mDialogs.showError(e);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showLongToast(this, msg);
    }

    @Override
    public Context getTContext() {
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initEventAndData(Bundle extras);

    protected abstract SurfaceView getSurfaceView();

    protected abstract View getCaptureScanLine();

    protected abstract View getCaptureCropView();

    protected abstract View getCaptureCropContainterView();

    protected abstract ImageView getBarcodeView();

    protected abstract void handleSuccessDecode(String text);

    protected abstract void handleErrorDecode();
}
