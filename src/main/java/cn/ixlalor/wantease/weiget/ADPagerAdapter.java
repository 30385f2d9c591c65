/*
 * Feeds ADView's prebuilt view list to its ViewPager. The page count is the list size, and each
 * page's key object is the view itself. Attaching and detaching a page just add or remove that
 * same view in the container.
 */
package cn.ixlalor.wantease.weiget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class ADPagerAdapter extends PagerAdapter {
    final ADView adView;

    ADPagerAdapter(ADView adView) {
        this.adView = adView;
    }

    @Override
    public int getCount() {
        return adView.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the view as its own key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(adView.views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(adView.views.get(position));
        return adView.views.get(position);
    }
}
