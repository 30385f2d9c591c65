/*
 * Reacts to guide pager selection by moving GuideActivity's indicator and swapping in that page's
 * title and content with slide-in animations; the scroll and scroll-state callbacks do nothing.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.AnimationUtils;

import cn.ixlalor.wantease.R;

/**
 * Moves the indicator and shows the title and content of the selected guide page.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Clearing first stops any animation left from the previous selection before the new text
        // appears.
        activity.titleView.clearAnimation();
        activity.contentView.clearAnimation();

        activity.selectIndicator(position);

        // titles and contents are indexed by pager position, so each array needs at least as many
        // entries as pageViews, or this throws.
        activity.titleView.setText(activity.titles[position]);
        activity.titleView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_in));

        activity.contentView.setText(activity.contents[position]);
        activity.contentView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_right_in));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
