/*
 * Reads a list of image paths and a start index from the intent, and shows one zoomable image per
 * page. Each page builds its own ImageView with its own ScaleGestureDetector. The page change
 * listener and the first call to showIndex keep the "n/total" counter in line with the current
 * page.
 */
package com.velmero.ctxnyapp.widget.photoview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.model.http.ImageLoader;
import com.velmero.ctxnyapp.util.URLUtils;

import java.util.ArrayList;

/**
 * Full-screen pager over the image URLs in "photo_list", opening at "photo_index". Pinching zooms
 * the shown image (1x to 4x); the counter shows "page/total".
 */
public class ActPhotoViewPager extends Activity {
    /**
     * Never null after onCreate; a missing extra becomes an empty list with no pages.
     */
    private ArrayList<String> mPhotoList;
    private TextView mIndexTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_pager);
        mPhotoList = getIntent().getStringArrayListExtra("photo_list");
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<>();
        }
        mIndexTv = findViewById(R.id.photo_index_tv);
        ViewPager pager = findViewById(R.id.photo_view_pager);
        // The adapter is set before setCurrentItem, because with no adapter there are no pages to
        // move to.
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra("photo_index", 0);
        // Jumps without animation. ViewPager clamps an index outside the list to the nearest valid
        // page.
        pager.setCurrentItem(index, false);
        // Reads the page back instead of using index, so a clamped index still shows the right
        // counter.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Position 0 of three images shows "1/3". An empty list shows nothing.
        mIndexTv.setText(mPhotoList.isEmpty() ? "" : (position + 1) + "/" + mPhotoList.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view for each page, so zoom never carries over from one image to another.
            final ImageView image = new ImageView(ActPhotoViewPager.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final ScaleGestureDetector detector = new ScaleGestureDetector(ActPhotoViewPager.this,
                    new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                        @Override
                        public boolean onScale(ScaleGestureDetector d) {
                            // The new scale is the old one times the pinch factor, kept within 1
                            // to 4. For example, 3 × 1.5 becomes 4.
                            float scale = Math.max(1f, Math.min(4f, image.getScaleX() * d.getScaleFactor()));
                            // Scales the view itself about its centre; there is no panning.
                            image.setScaleX(scale);
                            image.setScaleY(scale);
                            return true;
                        }
                    });
            image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return detector.onTouchEvent(event);
                }
            });
            // Fills the page, so FIT_CENTER fits the image inside the whole screen area.
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // URLUtils first turns relative server paths into full URLs.
            ImageLoader.load(ActPhotoViewPager.this, URLUtils.getURL(mPhotoList.get(position)), image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops pages that are out of range; a revisited page gets a new, unzoomed view.
            container.removeView((View) object);
        }
    }
}
