/*
 * Keeps the guide's indicator, title text and content text in step with the selected page.
 * GuidePagerAdapter2 reports Integer.MAX_VALUE pages, so every lookup takes the position modulo
 * pages.size(). With three pages, position 7 uses index 1.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.ViewPager;
import android.view.animation.AnimationUtils;

import cn.ixlalor.wantease.R;

class GuidePageChangeListener2 implements ViewPager.OnPageChangeListener {
    final NewGuideActivity activity;

    GuidePageChangeListener2(NewGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any running animation is cleared before the new text is set and a fresh animation is
        // attached to each view.
        activity.titleView.clearAnimation();
        activity.contentView.clearAnimation();

        activity.highlightIndicator(position % activity.pages.size());

        activity.titleView.setText(activity.titles[position % activity.pages.size()]);
        activity.titleView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_left_in));

        activity.contentView.setText(activity.contents[position % activity.pages.size()]);
        activity.contentView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_right_in));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
