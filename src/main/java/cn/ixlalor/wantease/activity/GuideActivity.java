/*
 * Shows a five-page guide pager: each page is an image from pageImages, with text above or beside
 * it taken from the titles and contents arrays, and a row of dots marks the current page.
 * afterViews sizes the pager from the screen size, then initPages inflates one page view per image
 * and makes only the last image clickable. It also builds one dot per image, shows page 0's title
 * and content with slide-in animations, and attaches the adapter and a GuidePageChangeListener.
 * selectIndicator marks a single dot as selected and needs the dots that initPages builds.
 */
package cn.ixlalor.wantease.activity;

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
import cn.ixlalor.wantease.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 启动引导页
 *
 */
@EActivity(R.layout.activity_guide)
public class GuideActivity extends BaseActivity {
    //ViewPage
    @ViewById
    ViewPager viewPager;
    //指示器
    @ViewById
    LinearLayout indicatorLayout;
    //标题
    @ViewById
    TextView titleView;
    //内容
    @ViewById
    TextView contentView;

    //指示器
    private ImageView[] indicatorViews;
    /**
     * Filled by initPages with one inflated view per entry in pageImages; null before afterViews
     * runs.
     */
    List<View> pageViews = null;
    //页面数据源
    private int[] pageImages = {R.mipmap.guide_pic1,
            R.mipmap.guide_pic2,
            R.mipmap.guide_pic3,
            R.mipmap.guide_pic4,
            R.mipmap.guide_pic5};
    //标题
    String[] titles = {"新的态度",
            "严选实力匠人",
            "更多设计花絮",
            "小生活大乐趣",
            "1.3版 从心出发"};
    //内容
    String[] contents = {"玩艺想给你最有诚意的作品",
            "这次，我们用工匠精神去雕琢品质生活",
            "了解设计师背后的故事，挖掘他们的精彩生活",
            "丰富你的小生活，把乏味丢掉",
            "享受玩艺的诚意"};

    /**
     * Created during construction with this activity, before afterViews has built pageViews.
     */
    PagerAdapter pagerAdapter = new GuidePagerAdapter(this);

    @AfterViews
    void afterViews() {
        //指定Viewpage的宽高
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Sized from the screen; for example, a 1080 × 1920 screen gives 691 × 1180, because the
        // int casts drop the fractions of 691.2 and 1180.8.
        params.width = (int) (ScreenUtils.getScreenWidth(this) * 0.64);
        params.height = (int) (ScreenUtils.getScreenHeight(this) * 0.615);
        viewPager.setLayoutParams(params);

        initPages();
    }

    private void initPages() {
        //页面层
        pageViews = new ArrayList<View>();

        for (int i = 0; i < pageImages.length; i++) {
            //加载页面布局
            View item = LayoutInflater.from(this).inflate(R.layout.vp_guid, null);
            ImageView imageView = (ImageView) item.findViewById(R.id.iv_guide);

            // Each page uses the image at its own index.
            imageView.setBackgroundResource(pageImages[i]);

            //如果是最后一张
            if (i == (pageImages.length - 1)) {
                // Only the last page's image gets GuideEnterClickListener; earlier pages have no
                // click handler.
                imageView.setOnClickListener(new GuideEnterClickListener(this));
            }

            pageViews.add(item);
        }
        //统计页面数量
        indicatorViews = new ImageView[pageImages.length];
        // Clears any earlier dots, so a repeated call does not add a second row.
        indicatorLayout.removeAllViews();
        //实例化指示器
        for (int i = 0; i < indicatorViews.length; i++) {
            // One dot per page, so the dot count equals pageImages.length.
            View item = LayoutInflater.from(this).inflate(R.layout.view_cycle_viewpager_indicator, null);
            indicatorViews[i] = (ImageView) item.findViewById(R.id.image_indicator);
            indicatorLayout.addView(item);
        }
        // Page 0 appears first, so its dot, title and content are set before the adapter is
        // attached.
        selectIndicator(0);
        titleView.setText(titles[0]);
        //加载动画
        titleView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
        contentView.setText(contents[0]);
        //加载动画
        contentView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));
        //设置数据
        viewPager.setAdapter(pagerAdapter);
        //设置监听，监听页面切换
        viewPager.addOnPageChangeListener(new GuidePageChangeListener(this));
    }
    /**
     * 选中当前引导小点
     *
     * @param position 当前页面位置
     */
    void selectIndicator(int position) {
        // Every dot is reset first, so at most one dot shows as selected.
        for (int i = 0; i < indicatorViews.length; i++) {
            //全部设为未选中
            indicatorViews[i].setBackgroundResource(R.mipmap.product_dot2);
        }
        // A position at or past the end leaves all dots unselected. A negative position passes
        // this check and throws ArrayIndexOutOfBoundsException.
        if (indicatorViews.length > position) {
            //当前页设为选中
            indicatorViews[position].setBackgroundResource(R.mipmap.product_dot1);
        }
    }
}
