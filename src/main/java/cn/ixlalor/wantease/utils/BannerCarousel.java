/*
 * The constructor registers the dot listener once; start builds the page views and dots from the
 * banner list, installs a fresh adapter and schedules autoScrollTask on the shared Handler. The
 * pages list is shared by the adapter, the auto-scroll step and the dot count, so it changes only
 * inside start. A click listener can be set before or after start, because each page reads it at
 * click time.
 */
package cn.ixlalor.wantease.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.Banner;
import cn.ixlalor.wantease.weiget.viewpagecycle.BannerViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图: one page per banner in the given ViewPager, one dot per page in dotsLayout, and a
 * page step every five seconds that wraps from the last page to the first.
 */
public class BannerCarousel {

    public interface OnBannerItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Delay in milliseconds between two automatic page steps, and before the first one.
     */
    private static final int INTERVAL_MS = 5000;

    private final Context context;
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final int dotSize;
    private final int dotMargin;
    private final List<Banner> banners;
    private final List<View> pages = new ArrayList<View>();
    private final List<ImageView> dots = new ArrayList<ImageView>();
    private final Handler handler = new Handler();
    private OnBannerItemClickListener itemClickListener;

    /**
     * dotSize and dotMargin are in dp.
     */
    public BannerCarousel(Context context, ViewPager viewPager, LinearLayout dotsLayout, int dotSize, int dotMargin, List<Banner> banners) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        // Sizes are converted from dp to pixels once here; start uses the pixel values for every
        // dot.
        this.dotSize = ScreenLayoutUtils.dpToPx(context, dotSize);
        this.dotMargin = ScreenLayoutUtils.dpToPx(context, dotMargin);
        this.banners = banners;
        // Registered in the constructor, not in start, so repeated starts add no extra listeners;
        // it fires for swipes and automatic steps alike.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 创建页面和指示点并开始轮播; a later call rebuilds them from the list and restarts.
     */
    public void start() {
        // Clearing first keeps a repeated start from doubling the pages and dots.
        pages.clear();
        dots.clear();
        dotsLayout.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            View page = BannerViewFactory.createBannerView(context, banners.get(i).getImage());
            page.setOnClickListener(new PageClickListener(i));
            pages.add(page);

            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            dot.setLayoutParams(params);
            dots.add(dot);
            dotsLayout.addView(dot);
        }
        // A new adapter each time makes the page count match the rebuilt list.
        viewPager.setAdapter(new BannerPagerAdapter());
        selectDot(0);
        // Dropping any pending step keeps a repeated start from running two chains, which would
        // step twice per interval.
        handler.removeCallbacks(autoScrollTask);
        // With zero or one page nothing is scheduled, which also keeps the modulo in run from
        // dividing by zero.
        if (pages.size() > 1) {
            handler.postDelayed(autoScrollTask, INTERVAL_MS);
        }
    }

    /**
     * Lights the dot at position and dims the rest; a position outside the list dims them all.
     */
    private void selectDot(int position) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setBackgroundResource(i == position ? R.mipmap.product_dot1 : R.mipmap.product_dot2);
        }
    }

    /**
     * Stops once the activity is finishing.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the chain of steps.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // Example with 3 pages: current item 2 gives (2 + 1) % 3 = 0, so it wraps to the first
            // page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size(), true);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    /**
     * Keeps the banner index captured when the page was built.
     */
    private class PageClickListener implements View.OnClickListener {
        private final int position;

        PageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page views themselves are the keys returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view; destroyItem only removes it, so the same views are reused
            // when pages come back.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
