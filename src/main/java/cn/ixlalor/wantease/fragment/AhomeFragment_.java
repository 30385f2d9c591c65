/*
 * Subclass that carries out AhomeFragment's annotation wiring. onCreate registers this instance on
 * its own view-change notifier. onCreateView keeps the root view in contentView_, and findViewById
 * searches only that view. onViewCreated fires the notifier, which calls onViewChanged: every
 * @ViewById field is bound by id, click relays are attached, and afterViews runs.
 * AhomeFragmentBuilder creates instances of this subclass with the builder's arguments.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.MyListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AhomeFragment_
    extends AhomeFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so the registration below goes to
        // this instance's own notifier. The previous one is restored afterwards so other instances
        // are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // contentView_ is null before onCreateView and after onDestroyView, so views cannot be
        // looked up then.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used when present; otherwise fragment_ahome is inflated with
        // attachToRoot false, because the fragment framework attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_ahome, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so that findViewById returns null from this point on.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged, which binds views and then calls afterViews, once
        // for every view creation.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Entry point for creating the fragment with arguments; callers get an AhomeFragment_ and not
     * the bare superclass.
     */
    public static AhomeFragmentBuilder builder() {
        return new AhomeFragmentBuilder();
    }

    /**
     * Each field is assigned from the current view. Listeners are attached only to views that are
     * present, and every one sends the click to handleClick. afterViews must run last,
     * because it uses the bound fields.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        newProductsList = (RecyclerView) hasViews.findViewById(R.id.rv_new_products);
        messageButton = (ImageView) hasViews.findViewById(R.id.ib_home_mb);
        insCameraButton = (ImageView) hasViews.findViewById(R.id.iv_ins_camera);
        insGuideOverlay = (ImageView) hasViews.findViewById(R.id.v_bg_guide_ins);
        coverLayout = (LinearLayout) hasViews.findViewById(R.id.ll_cover);
        insContentList = (MyListView) hasViews.findViewById(R.id.lv_ins_content);
        insRefresh = (PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_ins);
        featuredEmpty = (ImageView) hasViews.findViewById(R.id.iv_empty_fc);
        mainRefresh = (PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_scrollview);
        relatedList = (RecyclerView) hasViews.findViewById(R.id.rv_related_products);
        inspectionLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_inspection);
        popularEmpty = (ImageView) hasViews.findViewById(R.id.iv_empty_pp);
        viewPager = (ViewPager) hasViews.findViewById(R.id.viewpager);
        noDataLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_no_data);
        reDesignEmpty = (ImageView) hasViews.findViewById(R.id.iv_empty_rd);
        popularCoverFlow = (CoverFlow) hasViews.findViewById(R.id.cf_popular_products);
        vpEmptyImage = (ImageView) hasViews.findViewById(R.id.iv_vp_empty);
        titleLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_title);
        designerBandList = (RecyclerView) hasViews.findViewById(R.id.rv_desiger_bands);
        searchButton = (ImageView) hasViews.findViewById(R.id.ib_home_search);
        searchLayout = (LinearLayout) hasViews.findViewById(R.id.ll_search);
        hotPersonList = (RecyclerView) hasViews.findViewById(R.id.rv_hot_person);
        reDesignList = (RecyclerView) hasViews.findViewById(R.id.rv_re_design);
        titleArrow = (ImageView) hasViews.findViewById(R.id.iv_home_title);
        dotsLayout = (LinearLayout) hasViews.findViewById(R.id.ly_dots);
        newProductsEmpty = (ImageView) hasViews.findViewById(R.id.iv_empty_np);
        guideOverlay = (ImageView) hasViews.findViewById(R.id.v_bg_guide);
        titleText = (TextView) hasViews.findViewById(R.id.tv_home_title);
        guessLikeEmpty = (ImageView) hasViews.findViewById(R.id.iv_empty_gyl);
        insGuideLayout = (RelativeLayout) hasViews.findViewById(R.id.rl_bg_guide_ins);
        designerBrandEmpty = (ImageView) hasViews.findViewById(R.id.iv_empty_db);
        insUpButton = (ImageView) hasViews.findViewById(R.id.iv_ins_up);
        featuredList = (RecyclerView) hasViews.findViewById(R.id.rv_featured_collections);
        if (guideOverlay!= null) {
            guideOverlay.setOnClickListener(new FragmentClickRelay (this));
        } 
        // The title and message-box containers have no field, so they are looked up here only to
        // attach their relays.
        View view_rl_home_title = hasViews.findViewById(R.id.rl_home_title);
        if (view_rl_home_title!= null) {
            view_rl_home_title.setOnClickListener(new FragmentClickRelayTwo (this));
        } 
        if (noDataLayout!= null) {
            noDataLayout.setOnClickListener(new FragmentClickRelayThree (this));
        } 
        if (searchLayout!= null) {
            searchLayout.setOnClickListener(new FragmentClickRelayFour (this));
        } 
        View view_ll_mb = hasViews.findViewById(R.id.ll_mb);
        if (view_ll_mb!= null) {
            view_ll_mb.setOnClickListener(new HomeClickListener1 (this));
        } 
        if (insUpButton!= null) {
            insUpButton.setOnClickListener(new HomeClickListener2 (this));
        } 
        if (insCameraButton!= null) {
            insCameraButton.setOnClickListener(new HomeClickListener3 (this));
        } 
        if (insGuideLayout!= null) {
            insGuideLayout.setOnClickListener(new HomeClickListener4 (this));
        } 
        View view_rl_db_more = hasViews.findViewById(R.id.rl_db_more);
        if (view_rl_db_more!= null) {
            view_rl_db_more.setOnClickListener(new HomeClickListener5 (this));
        } 
        // Runs after every binding; see the register note in afterViews for what repeating
        // this does.
        afterViews();
    }

    public static class AhomeFragmentBuilder
        extends FragmentBuilder
    {


        @Override
        public Object build() {
            // Returns the same instance that createFragment builds.
            return createFragment();
        }

        public AhomeFragment createFragment() {
            AhomeFragment_ fragment = new AhomeFragment_();
            // args is the Bundle collected by FragmentBuilder; it is set before the fragment is
            // returned, so the fragment has it from creation.
            fragment.setArguments(args);
            return fragment;
        }

    }

}
