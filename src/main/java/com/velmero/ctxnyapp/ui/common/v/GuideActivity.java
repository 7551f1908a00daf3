/*
 * Full-screen walkthrough that pages through three drawables and then opens MainActivity.
 * initEventAndData inflates one page per drawable, sizes each image to the screen and installs an
 * adapter with a zoom-out page transformer. The page listener shows the go button only on the last
 * page and the skip button everywhere else. Both buttons start MainActivity, clear the guide flag
 * in DataManager and finish. The splash view callbacks are empty here, so presenter results have
 * no effect on this screen.
 */
package com.velmero.ctxnyapp.ui.common.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.base.BaseActivity;
import com.velmero.ctxnyapp.model.DataManager;
import com.velmero.ctxnyapp.model.bean.SystemInfoBean;
import com.velmero.ctxnyapp.ui.common.p.SplashContract;
import com.velmero.ctxnyapp.ui.common.p.SplashPresenter;
import com.velmero.ctxnyapp.ui.main.MainActivity;
import com.velmero.ctxnyapp.widget.CustomViewPager;
import com.velmero.ctxnyapp.widget.FocusImgPagerAdapter;
import com.velmero.ctxnyapp.widget.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {

    @BindView(R.id.llayout)
    LinearLayout mLlayout;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.btnGo)
    ImageButton btnGo;
    @BindView(R.id.btn_skip)
    ImageButton btnSkip;
    @Inject
    DataManager mDataManager;
    /**
     * The order and number of pages come from this list, and the last-page test in onPageSelected
     * uses its size.
     */
    private List<Integer> pagerList = Arrays.asList(R.drawable.launchimage_1_ad,
            R.drawable.launchimage_2_ad,
            R.drawable.launchimage_3_ad);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData(Bundle extras) {
        List<View> mViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // 循环创建View并加入到mViews中
        for (int i = 0; i < pagerList.size(); i++) {
            View view = inflater.inflate(R.layout.item_role_viewpager, null);
            ImageView imgv = ((ImageView) view.findViewById(R.id.item_viewpage_img));
            // Each page view is tagged with its drawable id.
            view.setTag(pagerList.get(i));
            imgv.setBackgroundResource(pagerList.get(i));
            // The image is forced to App.SCREEN_WIDTH by App.SCREEN_HEIGHT whatever the drawable's
            // own size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(App.SCREEN_WIDTH, App.SCREEN_HEIGHT);
            imgv.setLayoutParams(params);
            mViews.add(view);
        }
        FocusImgPagerAdapter viewPageada = new FocusImgPagerAdapter(this, mViews);
        viewPager.setAdapter(viewPageada);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, position 2 shows go and hides skip, while positions 0 and 1 do
                // the reverse.
                if (position == pagerList.size() - 1) {
                    btnGo.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.GONE);
                } else {
                    btnSkip.setVisibility(View.VISIBLE);
                    btnGo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void setSystemInfo(SystemInfoBean systemInfo) {
    }

    @Override
    public void moveToNext() {
    }

    @Override
    public void askForUpdate() {
    }

    @Override
    public void getSystermInfo() {

    }
    @OnClick({R.id.btnGo, R.id.btn_skip})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnGo:
            case R.id.btn_skip:
                intent = new Intent();
                intent.setClass(this, MainActivity.class);
                // SINGLE_TOP with CLEAR_TOP reuses a MainActivity already in the task and removes
                // the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // The guide flag is cleared after MainActivity starts and before this screen
                // finishes, on both buttons.
                mDataManager.setNeedGuide(false);
                finish();
                break;
        }
    }
}
