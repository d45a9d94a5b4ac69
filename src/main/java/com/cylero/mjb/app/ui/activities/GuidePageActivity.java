/*
 * Shows full-screen guide images in a ViewPager with no title bar, and moves on to MainActivity
 * when the last image is tapped. The inner adapter builds one image view per page from a fixed
 * array of drawable ids, so the page count is the array length. A shared preference flag is
 * written false as soon as the pages are set up, before the user taps anything.
 */
package com.cylero.mjb.app.ui.activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.cylero.framework.base.BaseMvpActivity;
import com.cylero.framework.common.utils.prefs.SharedPrefs;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.GuidePageContract;
import com.cylero.zhwallet.R;

public class GuidePageActivity extends BaseMvpActivity<GuidePageContract.Presenter> implements GuidePageContract.View {
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private GuidePageAdapter pagerAdapter;

    @Override
    protected void inject() {
        AppComponent.create().injectGuidePageActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_guide_page);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getTitleBar().setVisible(View.GONE);

        pagerAdapter = new GuidePageAdapter();
        vpContent.setAdapter(pagerAdapter);

        // Written every time this page is displayed, even if the user leaves before reaching the
        // last image.
        SharedPrefs.getInstance().put("KEY_GUIDE_PAGE_SHOW", false);
    }

    public class GuidePageAdapter extends PagerAdapter {
        /**
         * Array order is page order, and the last entry is the only page whose tap leaves the
         * guide.
         */
        private int[] guideImages = {
                R.mipmap.image_guide_01,
                R.mipmap.image_guide_02};

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            AppCompatImageView itemView = new AppCompatImageView(container.getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The view is added before its layout params are read, because the params only exist
            // once the ViewPager has given the child its own ViewPager.LayoutParams. The cast
            // relies on that.
            container.addView(itemView);
            ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
            itemView.setImageResource(guideImages[position]);
            // position is captured per page, so each listener knows which page it belongs to.
            itemView.setOnClickListener(v -> onGuideClick(position, v));
            return itemView;
        }

        private void onGuideClick(int position, View v) {
            // With two images only position 1 reacts; taps on earlier pages do nothing and the
            // user must swipe.
            if (position == getCount() - 1) {
                startActivity(MainActivity.class);
                closePage();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem, so removing it undoes that add;
            // isViewFromObject relies on the same identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
