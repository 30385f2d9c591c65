/*
 * A Fragment that shows caller-supplied page views in a swipeable pager, with one indicator dot
 * per real page, optional looping, timed auto-play, and a click callback that gets the ADInfo
 * behind the page. setDataAt fills the views list that the inner adapter serves, builds the dots
 * and picks the start page. onPageSelected and onPageScrollStateChanged keep currentIndex and the
 * dots in step as the pages change. Auto-play runs through CycleAutoScrollTask and
 * CycleViewPagerHandler, which read this fragment's package-private fields directly. onCreateView
 * has to run before setDataAt or startAutoPlay, because it creates the layouts and the handler
 * they use.
 */
package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.ADInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CycleViewPager extends Fragment implements ViewPager.OnPageChangeListener {

    private FrameLayout contentLayout;
    private LinearLayout indicatorLayout;
    private ImageAdapter adapter;
    private ImageView[] indicatorImages;

    BaseViewPager viewPager;
    /**
     * A pager locked by lockPager; it is made scrollable again each time this pager's scroll
     * settles to idle.
     */
    private BaseViewPager scrollablePager;
    /**
     * The page views shared with the adapter. In loop mode the first and last entries are extra
     * edge pages that onPageSelected maps back onto real ones.
     */
    List<View> views = new ArrayList<View>();
    PagerMessageHandler timer;
    ItemClickCallback callback;
    List<ADInfo> data;
    /**
     * The auto-play period in milliseconds, also used by the task to choose between scrolling and
     * only rescheduling.
     */
    int intervalMs = 5000;
    /**
     * This is a pager position, not a data index; in loop mode the data index is currentIndex - 1.
     */
    int currentIndex = 0;
    /**
     * True from the start of a user drag until the scroll state changes again; the handler skips
     * its automatic step meanwhile.
     */
    boolean dragging = false;
    private boolean loopEnabled = false;
    boolean autoPlaying = false;
    /**
     * The time of the last settled or automatic scroll, which the task compares against intervalMs
     * - 500.
     */
    long lastScrollTime = 0;
    /**
     * The message codes the task sends to the handler: scroll advances a page, while reset only
     * posts the task again.
     */
    int scrollMessage = 100;
    int resetMessage = 101;
    final Runnable autoScrollTask = new CycleAutoScrollTask(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_contet, null);

        this.viewPager = (BaseViewPager) view.findViewById(R.id.viewPager);
        this.indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
        this.contentLayout = (FrameLayout) view.findViewById(R.id.layout_viewager_content);
        // startAutoPlay posts to this handler, so it has to follow view creation.
        this.timer = new CycleViewPagerHandler(this, getActivity());

        return view;
    }

    public void setData(List<View> views, List<ADInfo> info, ItemClickCallback callback) {
        setDataAt(views, info, callback, 0);
    }

    /**
     * 刷新图片数据
     * @param contentViews 图片视图
     * @param data 数据
     * @param listener 回调
     * @param currentIndex 当前图片位置
     */
    public void setDataAt(List<View> contentViews, List<ADInfo> data, ItemClickCallback listener, final int currentIndex) {
        // The click listener maps currentIndex into this data list, so its items must follow the
        // real pages in the same order.
        this.callback = listener;
        this.data = data;

        // Copies the caller's views into the shared list, so later changes to the caller's list do
        // not reach the adapter.
        views.clear();
        // An empty list only hides the content area; no adapter or dots are built for it.
        if (contentViews.size() == 0) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            for (View v : contentViews) {
                views.add(v);
            }
            // 创建indicator的图标
            int imageCount = contentViews.size();
            indicatorImages = new ImageView[imageCount];

            // In loop mode two of the views are edge pages, so 5 views give 3 dots; loopEnabled
            // must already be set when this runs.
            if (loopEnabled) {
                indicatorImages = new ImageView[imageCount - 2];
            }

            // Old dots are removed first so that repeated calls do not stack indicators.
            indicatorLayout.removeAllViews();
            for (int i = 0; i < indicatorImages.length; i++) {
                View indicator = LayoutInflater.from(getActivity()).inflate(R.layout.view_cycle_viewpager_indicator, null);
                indicatorImages[i] = (ImageView) indicator.findViewById(R.id.image_indicator);
                indicatorLayout.addView(indicator);
            }

            adapter = new ImageAdapter();
            // Highlights the first dot before any page-selected event arrives.
            updateDots(0);
            // Keeps three pages on each side attached; the adapter reattaches the same View
            // objects, not new ones.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(adapter);
            int position;
            // A start index out of range falls back to the first page. In loop mode the index is
            // then shifted past the leading edge page, so currentIndex 2 opens pager position 3.
            if (currentIndex < 0 || currentIndex >= contentViews.size()) {
                position = 0;
            } else {
                position = currentIndex;
            }
            if (loopEnabled) {
                position++;
            }
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * 指示器图标居中
     */
    public void centerIndicators() {
        // RelativeLayout params only take effect when the indicator layout's parent is a
        // RelativeLayout; they pin the dots to the bottom centre.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(layoutParams);
    }

    /**
     * 是否允许循环滚动
     * @param enabled 是否使能
     */
    public void setLoopEnabled(boolean enabled) {
        // This flag is read when setDataAt builds dots and picks the start page, and by
        // onPageSelected and the click listener, so set it before setData.
        loopEnabled = enabled;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }

    /**
     * 开始自动播放
     * @param autoPlay
     */
    public void startAutoPlay(boolean autoPlay) {
        autoPlaying = autoPlay;
        // Any call, even with false, also forces loop mode, so call it before setData so the dot
        // count and start page use the edge-page layout.
        loopEnabled = true;
        if (autoPlay) {
            // The first run comes one interval after this call. Passing false posts nothing, and a
            // run already queued does nothing because the task checks autoPlaying.
            timer.postDelayed(autoScrollTask, intervalMs);
        }
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    /**
     * 根据父容器的高度来填充cycleViewPager的高度
     */
    public void matchParentHeight() {
        // getView() returns null before onCreateView, so this must run once the view exists; the
        // height is written into the existing params object.
        ViewGroup.LayoutParams pl = getView().getLayoutParams();
        pl.height = ViewGroup.LayoutParams.MATCH_PARENT;

        notifyDataChanged();
    }

    /**
     * 自动滚动速度，单位ms
     * @param ms
     */
    public void setIntervalMs(int ms) {
        this.intervalMs = ms;
    }


    public void notifyDataChanged() {
        // Does nothing until setDataAt has built an adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void hideContent() {
        contentLayout.setVisibility(View.GONE);
    }

    public BaseViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrollStateChanged(int status) {

        if (status == ViewPager.SCROLL_STATE_DRAGGING) {
            dragging = true;
        } else {
            // When the pager settles, this unlocks a pager held by lockPager, restarts auto-play
            // timing, and jumps without animation to currentIndex. In loop mode this moves an edge
            // page to its real twin; with 5 views, stopping on position 4 jumps to 1.
            if (status == ViewPager.SCROLL_STATE_IDLE) {
                if (scrollablePager != null) {
                    scrollablePager.setScrollable(true);
                }
                lastScrollTime = System.currentTimeMillis();
                viewPager.setCurrentItem(currentIndex, false);
            }
            // Any state other than dragging, settling or idle, ends the drag.
            dragging = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // In loop mode, last is the pager position of the trailing edge page.
        int last = views.size() - 1;

        this.currentIndex = pos;
        if (loopEnabled) {
            // Edge pages map onto the real page they stand for: with 5 views, position 0 becomes 3
            // and position 4 becomes 1. The dot index is one less, so positions 1 to 3 light dots
            // 0 to 2.
            if (pos == 0) {
                currentIndex = last - 1;
            } else if (pos == last) {
                currentIndex = 1;
            }
            pos = currentIndex - 1;
        }

        updateDots(pos);

    }

    public void setPagerScrollable(boolean scrollable) {
        viewPager.setScrollable(scrollable);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * 指示器更新
     * @param pos
     */
    private void updateDots(int pos) {

        // Every dot is reset first so that only one stays highlighted; the length check skips the
        // highlight when pos is past the last dot.
        for (int i = 0; i < indicatorImages.length; i++) {
            indicatorImages[i].setBackgroundResource(R.mipmap.product_dot2);
        }

        if (indicatorImages.length > pos) {
            indicatorImages[pos].setBackgroundResource(R.mipmap.product_dot1);
        }
    }

    /**
     * Stops another pager, such as an enclosing one, from swiping until this pager next goes idle.
     */
    public void lockPager(BaseViewPager pager) {
        if (pager != null) {
            scrollablePager = pager;
            pager.setScrollable(false);
        }
    }

    /**
     * 适配器
     */
    class ImageAdapter extends PagerAdapter {
        private ImageAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPage(container, position);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Adds the stored View itself, so a page View can sit in only one container at a time. A
         * listener is attached only when a callback was given, and it looks up the item at click
         * time from currentIndex.
         */
        public View addPage(ViewGroup container, int position) {
            View view = views.get(position);
            if (callback != null) {
                view.setOnClickListener(new CycleItemClickListener(this));
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-add every page instead of
            // keeping the existing ones.
            return POSITION_NONE;
        }

        // the owning pager, read by the page click listener
        CycleViewPager getPager() {
            return CycleViewPager.this;
        }
    }

    /**
     * 自定义页面点击事件
     */
    public interface ItemClickCallback {

        /**
         * 自定义页面点击事件
         * @param itemInfo 图片点击的Item信息
         * @param position 位置
         * @param imageView 点击的图片视图
         */
        public void onItemClick(ADInfo itemInfo, final int position, View imageView);
    }
}
