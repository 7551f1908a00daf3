// Stand-in for the gelitenight WaveView: draws two filled sine waves at the water level, in a circle or square.
package com.gelitenight.waveview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public enum ShapeType {
        CIRCLE, SQUARE
    }

    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ShapeType mShapeType = ShapeType.CIRCLE;
    private int mBehindWaveColor = Color.parseColor("#28FFFFFF");
    private int mFrontWaveColor = Color.parseColor("#3CFFFFFF");
    private boolean mShowWave;
    private float mWaveShiftRatio;
    private float mWaterLevelRatio = 0.5f;
    private float mAmplitudeRatio = 0.05f;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setShapeType(ShapeType shapeType) {
        mShapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        mBehindWaveColor = behindWaveColor;
        mFrontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        mBorderPaint.setStrokeWidth(width);
        mBorderPaint.setColor(color);
        invalidate();
    }

    public boolean isShowWave() {
        return mShowWave;
    }

    public void setShowWave(boolean showWave) {
        mShowWave = showWave;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return mWaveShiftRatio;
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        mWaveShiftRatio = waveShiftRatio;
        invalidate();
    }

    public float getWaterLevelRatio() {
        return mWaterLevelRatio;
    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        mWaterLevelRatio = waterLevelRatio;
        invalidate();
    }

    public float getAmplitudeRatio() {
        return mAmplitudeRatio;
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        mAmplitudeRatio = amplitudeRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float border = mBorderPaint.getStrokeWidth();
        if (mShowWave && width > 0 && height > 0) {
            canvas.save();
            if (mShapeType == ShapeType.CIRCLE) {
                mPath.reset();
                mPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f - border, Path.Direction.CW);
                canvas.clipPath(mPath);
            }
            drawWave(canvas, width, height, mWaveShiftRatio + 0.25f, mBehindWaveColor);
            drawWave(canvas, width, height, mWaveShiftRatio, mFrontWaveColor);
            canvas.restore();
        }
        if (border > 0) {
            if (mShapeType == ShapeType.CIRCLE) {
                canvas.drawCircle(width / 2f, height / 2f, (Math.min(width, height) - border) / 2f, mBorderPaint);
            } else {
                canvas.drawRect(border / 2f, border / 2f, width - border / 2f, height - border / 2f, mBorderPaint);
            }
        }
    }

    private void drawWave(Canvas canvas, int width, int height, float shift, int color) {
        float level = height * (1 - mWaterLevelRatio);
        float amplitude = height * mAmplitudeRatio;
        mPath.reset();
        mPath.moveTo(0, height);
        for (int x = 0; x <= width; x++) {
            mPath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * ((float) x / width + shift)));
        }
        mPath.lineTo(width, height);
        mPath.close();
        mWavePaint.setColor(color);
        canvas.drawPath(mPath, mWavePaint);
    }
}
