/*
 * Concrete fragment class that gives ADiscoverFragment its layout, view fields and click handlers
 * through AndroidAnnotations. onCreate registers this fragment with its own notifier, onCreateView
 * keeps the root view, and onViewCreated fires the notifier, which calls onViewChanged to look up
 * each view by id, attach the click listeners and finally run afterViews. findViewById searches
 * only the kept root view, so lookups return views only between onCreateView and onDestroyView.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates the layout, binds the views and wires the clicks for the parent, then
 * calls afterViews once the views exist.
 */
public final class ADiscoverFragment_
    extends ADiscoverFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's own so registerViewListener registers
        // with it, then the previous one is restored so other objects are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent wins; otherwise the layout is inflated without attaching, since
        // the fragment system adds the returned view to the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_discover_new, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root here makes findViewById return null once the view is destroyed.
        rootView = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and afterViews run here, after the view exists, once for each view
        // creation.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static ADiscoverFragment_.Builder builder() {
        return new ADiscoverFragment_.Builder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is missing from the layout; the click wiring below
        // checks for that before attaching a listener.
        emptyImage = ((ImageView) hasViews.findViewById(R.id.iv_empty_view));
        noDataLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_data));
        lifeStyleView = ((RecyclerView) hasViews.findViewById(R.id.rv_dis_lifesyles));
        refreshLayout = ((PullToRefreshScrollView) hasViews.findViewById(R.id.pull_refresh_discover));
        guessLikeView = ((RecyclerView) hasViews.findViewById(R.id.rv_dis_guesslike));
        bannerLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_banner));
        guideLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_guide_discover));
        hotWindowView = ((RecyclerView) hasViews.findViewById(R.id.rv_dis_hotwin));
        hotTopicView = ((RecyclerView) hasViews.findViewById(R.id.rv_dis_hottopic));
        if (noDataLayout!= null) {
            noDataLayout.setOnClickListener(new DiscoverClickListener6(this));
        }
        View view_window = hasViews.findViewById(R.id.ll_window_more);
        if (view_window!= null) {
            view_window.setOnClickListener(new DiscoverClickListener7(this));
        }
        View view_topic = hasViews.findViewById(R.id.ll_topic_more);
        if (view_topic!= null) {
            view_topic.setOnClickListener(new ADiscoverClickListener(this));
        }
        // The guide layout's own id is the click target that hides it.
        if (guideLayout!= null) {
            guideLayout.setOnClickListener(new DiscoverClickListener8(this));
        }
        // Runs last so every view field is already assigned when afterViews uses them.
        afterViews();
    }

    public static class Builder
        extends FragmentBuilder
    {


        @Override
        public ADiscoverFragment build() {
            // The builder hands back this subclass with the collected arguments, typed as the
            // parent class.
            ADiscoverFragment_ fragment_ = new ADiscoverFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
