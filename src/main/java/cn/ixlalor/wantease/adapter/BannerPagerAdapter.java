/*
 * Feeds a fixed array of prepared ImageViews to a ViewPager, one page per image. instantiateItem
 * adds the image for a position to the container and returns that same view as the page key, which
 * isViewFromObject matches by identity, and destroyItem removes it again.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixlalor.wantease.entity.entities.Banner;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context context;
    private ImageView[] images;
    private int count;

    public BannerPagerAdapter(Context context, ImageView[] imageViews, List<Banner> banners){
        this.context = context;
        this.images = imageViews;
        count = images.length;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view==o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(images[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 inserts the page at the front of the container's children; since the view itself
        // is added, it must have no other parent at that moment.
        container.addView(images[position], 0);
        return images[position];
    }


    List<Banner> banners;
}
