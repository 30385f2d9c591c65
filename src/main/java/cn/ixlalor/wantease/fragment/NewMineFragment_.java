/*
 * Subclass that supplies the view wiring NewMineFragment relies on. It inflates fragment_new_mine
 * when the parent returns no view and keeps that root for findViewById. Once the view exists it
 * assigns noDataLayout and scrollView, attaches the no-data click listener and runs afterViews. It
 * also routes activity results with request code 1 to handleActivityResult, and Builder creates
 * instances carrying the builder's arguments.
 */
package cn.ixlalor.wantease.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.MyPullToZoomScrollViewEx;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewMineFragment_
    extends NewMineFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is swapped in so registerViewListener adds the listener to it;
        // the previous notifier is put back after onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback used when the parent class supplies no view.
            contentView_ = inflater.inflate(R.layout.fragment_new_mine, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropped so lookups after the view is gone return null instead of reaching stale views.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the root view exists, so the lookups there can find their
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewMineFragment_.Builder builder() {
        return new NewMineFragment_.Builder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noDataLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_data));
        scrollView = ((MyPullToZoomScrollViewEx) hasViews.findViewById(R.id.scroll_view));
        if (noDataLayout!= null) {
            noDataLayout.setOnClickListener(new MineFragmentClickListener(this));
        }
        // Runs on every new view, so a recreated view gets fresh header wiring and another data
        // load.
        afterViews();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  1 : {
                handleActivityResult(resultCode, data);
                break;
            }
            default : {
            }
        }
    }

    public static class Builder
        extends FragmentBuilder
    {


        @Override
        public Object build() {
            return createFragment();
        }

        public NewMineFragment createFragment() {
            NewMineFragment_ fragment_ = new NewMineFragment_();
            // args is the Bundle collected by FragmentBuilder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
