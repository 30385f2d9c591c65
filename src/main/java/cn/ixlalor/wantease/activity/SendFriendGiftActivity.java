/*
 * Shows a five-page picture pager with a row of dot indicators, a back button and a share button.
 * afterViews calls buildGuidePages, which inflates one page per image resource and adds one dot
 * per image to indicatorLayout. It then highlights the first dot and attaches the adapter and a
 * page-change listener. selectIndicator resets every dot and highlights the one at the given
 * position when that position is in range.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_send_friend_gift)
public class SendFriendGiftActivity extends BaseActivity {

    @ViewById
    ViewPager pager; //导航图片

    @ViewById
    LinearLayout indicatorLayout; //导航小白点

    private ImageView[] indicators; //小白点图片数组

    /**
     * Null until buildGuidePages runs; each call replaces it with a new list.
     */
    List<View> guidePages = null;

    /**
     * 图片资源id
     */
    private int[] guideImages=new int[]{
            R.mipmap.guide_pic1,
            R.mipmap.guide_pic2,
            R.mipmap.guide_pic3,
            R.mipmap.guide_pic4,
            R.mipmap.guide_pic5
    };

    /**
     * Built during field initialization with this activity, before any view is bound.
     */
    PagerAdapter pagerAdapter =new GuidePagerAdapter3(this);

    @org.androidannotations.annotations.AfterViews
    void afterViews() {
        buildGuidePages();
    }

    @Click({R.id.ll_back,R.id.iv_to_friend})
    void onButtonClicked(View clickedView) {

        switch (clickedView.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_to_friend:
                // Only shows a short toast.
                ToastUtils.showShort("送朋友");
                break;
            default:
                break;
        }
    }

    private void buildGuidePages() {
        // Pages and dots both follow guideImages.length, so adding an image adds both a page and a
        // dot.
        guidePages=new ArrayList<>();
        for(int i=0;i<guideImages.length;i++){
            // Inflated with a null parent, so the root layout parameters of vp_guid are not
            // applied at inflation.
            View view= LayoutInflater.from(this).inflate(R.layout.vp_guid, null);
            ImageView iv=(ImageView)view.findViewById(R.id.iv_guide);
            iv.setBackgroundResource(guideImages[i]);
            guidePages.add(view);
        }
        indicators=new ImageView[guideImages.length];
        // Clears the dots from an earlier run, so a repeated afterViews does not double the row.
        indicatorLayout.removeAllViews();
        for(int i=0;i<indicators.length;i++){
            // This local name hides the field, which is why the add below uses
            // this.indicatorLayout.
            View indicatorLayout=LayoutInflater.from(this).inflate(R.layout.view_cycle_viewpager_indicator, null);
            indicators[i]=(ImageView)indicatorLayout.findViewById(R.id.image_indicator);
            this.indicatorLayout.addView(indicatorLayout);
        }
        // The dots must already exist, because this call indexes indicators.
        selectIndicator(0);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new GuidePageChangeListener3(this));
    }

    void selectIndicator(int position) {
        for(int i=0;i<indicators.length;i++){
            indicators[i].setBackgroundResource(R.mipmap.product_dot2);
        }
        // A position out of range leaves every dot unselected; for example, position 5 with five
        // dots highlights none.
        if(indicators.length>position){
            indicators[position].setBackgroundResource(R.mipmap.product_dot1);
        }
    }
}
