/*
 * Subclass of HomeFragment that does its view injection and click wiring. onCreate installs its
 * own notifier and registers itself with it. onViewCreated then fires onViewChanged, which binds
 * each @ViewById field by id, attaches a click listener to each clickable view that exists and
 * finally calls afterViews. findViewById looks only inside contentView_, which exists from
 * onCreateView until onDestroyView. Builder creates instances and applies the builder's arguments.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced. That one is put back after
        // super.onCreate, so the registration below goes only to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's own onCreateView returns null unless overridden, and then the layout is
        // inflated here. attachToRoot is false because the fragment manager adds the view to the
        // container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_home, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent's teardown, so later lookups return null instead of views from
        // the destroyed layout.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the parent call, once the view exists, which triggers onViewChanged
        // below.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HomeFragment_.Builder builder() {
        return new HomeFragment_.Builder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by its layout id, and an id missing from the layout leaves the
        // field null.
        followButton = ((TextView) hasViews.findViewById(R.id.tv_follow));
        storeRecycler = ((RecyclerView) hasViews.findViewById(R.id.rv_store));
        leftLabel = ((TextView) hasViews.findViewById(R.id.tv_left_label));
        designerPicRecycler = ((RecyclerView) hasViews.findViewById(R.id.rv_designer_pic));
        eventsLeftPic = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_events_left_pic));
        pullRefresh = ((PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_scrollview));
        bannerLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_banner));
        designerAvatar = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_designer_avatar));
        designerName = ((TextView) hasViews.findViewById(R.id.tv_designer_name));
        fansNum = ((TextView) hasViews.findViewById(R.id.tv_fans_num));
        shareGrid = ((MyGridView) hasViews.findViewById(R.id.gv_share));
        abstractText = ((TextView) hasViews.findViewById(R.id.tv_abstract));
        proExperCard = ((CardView) hasViews.findViewById(R.id.cv_pro_exper));
        rightLabel = ((TextView) hasViews.findViewById(R.id.tv_right_label));
        eventsRightPic = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_events_right_pic));
        proPic = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_pro_pic));
        mineCartNum = ((TextView) hasViews.findViewById(R.id.tv_mine_cart_num));
        bgGuide = ((ImageView) hasViews.findViewById(R.id.v_bg_guide));
        newItemCoverFlow = ((CoverFlow) hasViews.findViewById(R.id.cf_new_item));
        noDataLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_data));
        bgWhite = ((ImageView) hasViews.findViewById(R.id.v_bg_white));
        proName = ((TextView) hasViews.findViewById(R.id.tv_pro_name));
        proFansNum = ((TextView) hasViews.findViewById(R.id.tv_pro_fans_num));
        // Views with no field are looked up only to attach a listener, and only when they exist.
        View view_ib_search = hasViews.findViewById(R.id.ib_search);
        if (view_ib_search!= null) {
            view_ib_search.setOnClickListener(new HomeClickListener6(this));
        }
        View view_rl_shopping_car = hasViews.findViewById(R.id.rl_shopping_car);
        if (view_rl_shopping_car!= null) {
            view_rl_shopping_car.setOnClickListener(new HomeClickListener7(this));
        }
        View view_iv_designer_more = hasViews.findViewById(R.id.iv_designer_more);
        if (view_iv_designer_more!= null) {
            view_iv_designer_more.setOnClickListener(new HomeClickListener8(this));
        }
        // The views that do have fields reuse the values just bound, with the same null check.
        if (followButton!= null) {
            followButton.setOnClickListener(new HomeClickListener9(this));
        }
        View view_iv_pro_experience_more = hasViews.findViewById(R.id.iv_pro_experience_more);
        if (view_iv_pro_experience_more!= null) {
            view_iv_pro_experience_more.setOnClickListener(new HomeClickListener10(this));
        }
        View view_iv_zan = hasViews.findViewById(R.id.iv_zan);
        if (view_iv_zan!= null) {
            view_iv_zan.setOnClickListener(new HomeClickListener11(this));
        }
        View view_iv_pro_share = hasViews.findViewById(R.id.iv_pro_share);
        if (view_iv_pro_share!= null) {
            view_iv_pro_share.setOnClickListener(new HomeClickListener12(this));
        }
        View view_iv_events_life_more = hasViews.findViewById(R.id.iv_events_life_more);
        if (view_iv_events_life_more!= null) {
            view_iv_events_life_more.setOnClickListener(new HomeClickListener13(this));
        }
        View view_rl_events_left = hasViews.findViewById(R.id.rl_events_left);
        if (view_rl_events_left!= null) {
            view_rl_events_left.setOnClickListener(new HomeClickListener14(this));
        }
        View view_rl_events_right = hasViews.findViewById(R.id.rl_events_right);
        if (view_rl_events_right!= null) {
            view_rl_events_right.setOnClickListener(new HomeClickListener15(this));
        }
        View view_iv_share_list_more = hasViews.findViewById(R.id.iv_share_list_more);
        if (view_iv_share_list_more!= null) {
            view_iv_share_list_more.setOnClickListener(new HomeClickListener22(this));
        }
        View view_iv_refresh = hasViews.findViewById(R.id.iv_refresh);
        if (view_iv_refresh!= null) {
            view_iv_refresh.setOnClickListener(new HomeClickListener32(this));
        }
        if (bgGuide!= null) {
            bgGuide.setOnClickListener(new HomeClickListener42(this));
        }
        if (proExperCard!= null) {
            proExperCard.setOnClickListener(new HomeClickListener52(this));
        }
        if (designerAvatar!= null) {
            designerAvatar.setOnClickListener(new HomeClickListener122(this));
        }
        // Called last, after every field and click listener is bound, because afterViews
        // uses the injected views.
        afterViews();
    }

    public static class Builder
        extends FragmentBuilder
    {


        @Override
        public Object build() {
            return createFragment();
        }

        /**
         * Wraps FragmentBuilder's args in a new HomeFragment_; build returns the same result.
         */
        public HomeFragment createFragment() {
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
