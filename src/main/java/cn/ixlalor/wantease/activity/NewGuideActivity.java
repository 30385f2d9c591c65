/*
 * Guide screen that plays a video bundled as a raw resource and shows one pager page and one
 * indicator dot per entry of guidePics. A self-rescheduling Handler advances the pager every five
 * seconds. afterViews sets these up in that order once the views are bound. The enter button
 * records that the guide was shown, starts the next screens, stops the timer and finishes.
 */
package cn.ixlalor.wantease.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.CustomVideoView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_guide_new)
public class NewGuideActivity extends BaseActivity {
    @ViewById
    CustomVideoView videoView;
    @ViewById
    ViewPager viewPager;
    @ViewById
    LinearLayout indicatorLayout;
    @ViewById
    TextView titleView, contentView;

    List<View> pages = null;
    private ImageView[] indicators;
    /**
     * Its length sets the page count, the indicator count and the adapter's count; titles and
     * contents hold one entry per picture at the same index.
     */
    private int[] guidePics = new int[]{
            R.mipmap.guide_pic1,
            R.mipmap.guide_pic2,
            R.mipmap.guide_pic3,
            R.mipmap.guide_pic4,
            R.mipmap.guide_pic5
    };

    String[] titles = {"欢迎来到乐享坊",
            "定格生活中最让你心动的瞬间",
            "你送的礼物",
            "加入Lucky Box",
            "邀请你志同道合的小伙伴下载乐享坊",
            };
    String[] contents = {"一款设计师品牌分享品质生活和开心送礼物的购物应用",
            "我们让它全新呈现",
            "给了Ta一个终身难忘的欢乐",
            "每月寻找一款属于你的小幸运",
            "你可获得现金赠送",};

    boolean autoScrolling = false;
    int position = 0;
    /**
     * 5 * 1000 = 5000 ms between automatic page changes.
     */
    private final int DELAY_MILLIS = 5 * 1000;

    @AfterViews
    void afterViews() {
        setupVideo();
        setupViewPager();
        startAutoScroll();
    }

    private void setupVideo() {
        // Looks the video view up again by id, replacing whatever @ViewById bound.
        videoView = (CustomVideoView) findViewById(R.id.videoview);
        // An android.resource URI made of the package name and the raw resource id lets the
        // VideoView play from the app's own resources.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.guide_video));
        videoView.start();
        videoView.setOnCompletionListener(new GuideVideoCompletionListener(this));
    }

    private void setupViewPager() {

        pages = new ArrayList<View>();
        View view_1;
        for (int i = 0; i < guidePics.length; i++) {
            // Inflated without a parent; the adapter adds each page to the pager when it is
            // needed.
            view_1 = LayoutInflater.from(this).inflate(R.layout.vp_guid, null);
            ImageView imageView = (ImageView) view_1.findViewById(R.id.iv_guide);
            imageView.setBackgroundColor(getResources().getColor(R.color.color_00000000));
            pages.add(view_1);
        }

        indicators = new ImageView[guidePics.length];
        // Cleared first so a repeated setup does not leave extra dots.
        indicatorLayout.removeAllViews();

        for (int j = 0; j < indicators.length; j++) {
            View view = LayoutInflater.from(this).inflate(R.layout.view_cycle_viewpager_indicator, null);
            indicators[j] = (ImageView) view.findViewById(R.id.image_indicator);
            indicatorLayout.addView(view);
        }
        // Page 0 is shown first, so its dot, title and content are set here before any page change
        // fires.
        highlightIndicator(0);
        titleView.setText(titles[0]);
        titleView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        contentView.setText(contents[0]);
        contentView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new GuidePageChangeListener2(this));
    }

    /**
     * Resets every dot to the unselected image, then marks pos. A pos at or past the dot count
     * leaves all dots unselected, for example pos 5 with five dots.
     */
    void highlightIndicator(int pos) {
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setBackgroundResource(R.mipmap.product_dot2);
        }
        if (indicators.length > pos) {
            indicators[pos].setBackgroundResource(R.mipmap.product_dot1);
        }
    }


    @Click(R.id.iv_get_into)
    void onGetIntoClick(View view) {
        switch (view.getId()) {
            case R.id.iv_get_into:
                // Saves the flag before leaving. LoginWelcomeActivity_ is started after
                // MainActivity_, so it sits on top of it.
                UserPrefs.setGuideShown(this, true);
                MainActivity_.intent(this).start();
                LoginWelcomeActivity_.intent(this).start();
                stopAutoScroll();
                // Clears any queued tick. stopAutoScroll alone only stops rescheduling, so a
                // pending message could still move the pager after finish.
                handler.removeCallbacksAndMessages(null);
                finish();
                break;
            default:
                break;
        }
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {


        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself, so an identity comparison is enough.
            return view == obj;
        }


        @Override
        public int getCount() {
            return guidePics.length;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewGroup) view).removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ((ViewPager) view).addView(pages.get(position % guidePics.length));

            return pages.get(position % guidePics.length);
        }
    };

    // Advances the pager and reschedules itself while auto scrolling is on.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int currentItem = viewPager.getCurrentItem();
            // On the last page the target exceeds the count and ViewPager clamps it, so the pager
            // stays there while the ticks continue.
            viewPager.setCurrentItem(currentItem + 1, true);
            if (autoScrolling) {
                handler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
            }
        }
    };

    public void startAutoScroll() {
        // The flag keeps a second call from starting a second chain of delayed messages.
        if (!autoScrolling) {
            autoScrolling = true;
            handler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
        }
    }

    public void stopAutoScroll() {
        // Only clears the flag; a message already queued still runs once, then does not
        // reschedule.
        autoScrolling = false;
    }


}
