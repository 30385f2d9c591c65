/*
 * setViews replaces the pages and dots, resets the index and schedules message 0 on the ADHandler
 * after 6000 ms. The page-change listener and the pager adapter are given this view and share its
 * package fields views, dots, currentIndex and nextIndex. Detaching from the window removes
 * message 0.
 */
package cn.ixlalor.wantease.weiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement strip: a pager of prebuilt views with one dot per page, which turns to the next
 * page every 6 s while autoPlay is on.
 */
public class ADView extends FrameLayout {

    ViewPager viewPager;
    List<View> views = new ArrayList<View>();
    List<ImageView> dots = new ArrayList<ImageView>();
    private LinearLayout dotLayout;
    boolean autoPlay = true;
    int currentIndex = 0;
    int nextIndex = 0;
    final ADHandler handler = new ADHandler(this);

    public ADView(Context context) {
        this(context, null);
    }

    public ADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotLayout = new LinearLayout(context);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(dotLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ADPageChangeListener(this));
    }

    /**
     * Shows the given pages, one dot for each, and starts the auto-play from the first page.
     */
    public void setViews(List<View> pages) {
        // Removing the pending message first keeps an older delayed message from running alongside
        // the new one.
        handler.removeMessages(0);
        views.clear();
        views.addAll(pages);
        dots.clear();
        dotLayout.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Padding is in raw pixels, not dp.
            dot.setPadding(5, 5, 5, 5);
            dot.setImageResource(i == 0 ? R.mipmap.product_dot1 : R.mipmap.product_dot2);
            dotLayout.addView(dot);
            dots.add(dot);
        }
        // Back to 0 so the index matches the first dot lit above.
        currentIndex = 0;
        viewPager.setAdapter(new ADPagerAdapter(this));
        // Zero or one page schedules nothing; autoPlay is checked only when scheduling, so turning
        // it off later does not remove a message already queued.
        if (autoPlay && views.size() > 1) {
            handler.sendEmptyMessageDelayed(0, 6000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps a queued message from reaching the view after it has left the window.
        handler.removeMessages(0);
    }
}
