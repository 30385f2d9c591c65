/*
 * Moves newSpecialText between searchLayout2 and searchLayout1 as DiscoverFragment's scroll view
 * crosses specialCount, the offset that LayoutPreDrawListener computes.
 */
package cn.ixlalor.wantease.fragment;

import cn.ixlalor.wantease.weiget.MyScrollView;

/**
 * ScrollPositionListener
 *
 *
 */
class ScrollPositionListener implements MyScrollView.OnScrollChangedListener {
    final DiscoverFragment owner;

    ScrollPositionListener(DiscoverFragment discoverFragment) {
        super();
        this.owner = discoverFragment;
    }

    @Override
    public void onScrollChanged(int y)
    {
        // moves the header view between its two containers when the scroll position crosses the threshold
        if (y >= this.owner.specialCount)
        {
            // The parent check makes each move happen once per crossing instead of on every scroll
            // event past the threshold.
            if (this.owner.newSpecialText.getParent() != this.owner.searchLayout1)
            {
                // The view is removed from its old container first because an Android view can
                // have only one parent.
                this.owner.searchLayout2.removeView(this.owner.newSpecialText);
                this.owner.searchLayout1.addView(this.owner.newSpecialText);
            }
        } else if (this.owner.newSpecialText.getParent() != this.owner.searchLayout2)
        {
            this.owner.searchLayout1.removeView(this.owner.newSpecialText);
            this.owner.searchLayout2.addView(this.owner.newSpecialText);
        }
    }
}
