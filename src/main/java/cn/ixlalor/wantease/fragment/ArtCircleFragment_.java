/*
 * Wires the layout to ArtCircleFragment. onCreate registers this object with its own notifier and
 * then restores the previous one. onCreateView inflates fragment_art_circle when the superclass
 * gives no view. onViewCreated fires the notifier, whose onViewChanged binds fields by id and
 * attaches the click listeners before afterViews runs. refreshArticleList is rerouted through a
 * main-looper Handler, and instances come from builder().
 */
package cn.ixlalor.wantease.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds views by id and routes clicks, then calls afterViews once the view
 * exists.
 */
public final class ArtCircleFragment_ extends ArtCircleFragment implements HasViews, OnViewChangedListener {

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it swaps out. Registration lands on this fragment's
        // notifier, and restoring the old one afterwards leaves other users of the static notifier
        // unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int resId) {
        // Returns null before onCreateView and after onDestroyView, when no root view is held.
        return (rootView == null)? null : rootView.findViewById(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only when the superclass supplies no view, attaching to container
        // later rather than now.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_art_circle, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Dropping the root stops findViewById from reaching views that are being torn down.
        rootView = null;
        super.onDestroyView();
    }

    private void registerListeners(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ArtCircleFragmentBuilder builder() {
        return new ArtCircleFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids used here are the layout's own, such as vp_commodity for mainPager. afterViews
        // uses these fields without null checks, so the layout must contain them.
        carpenterIndicator = ((ImageView) hasViews.findViewById(R.id.iv_y_share));
        mainPager = ((ViewPager) hasViews.findViewById(R.id.vp_commodity));
        yLifeTab = ((TextView) hasViews.findViewById(R.id.tv_y_life));
        carpenterTab = ((TextView) hasViews.findViewById(R.id.tv_y_carpenter));
        wySayIndicator = ((ImageView) hasViews.findViewById(R.id.iv_wy_say));
        wySayTab = ((TextView) hasViews.findViewById(R.id.tv_wy_say));
        yLifeIndicator = ((ImageView) hasViews.findViewById(R.id.iv_y_life));
        cartCountView = ((TextView) hasViews.findViewById(R.id.tv_mine_cart_num));
        // Only the click targets are null-checked; a missing tab simply gets no listener.
        if (wySayTab!= null) {
            wySayTab.setOnClickListener(new ArtCircleFragmentClickListener(this));
        }
        if (yLifeTab!= null) {
            yLifeTab.setOnClickListener(new ArtCircleFragmentTapListener(this));
        }
        if (carpenterTab!= null) {
            carpenterTab.setOnClickListener(new ArtCircleFragmentPressListener(this));
        }
        View view = hasViews.findViewById(R.id.rl_shopping_car);
        if (view!= null) {
            view.setOnClickListener(new ArtCircleFragmentActionListener(this));
        }
        // Runs last so every field above is set before pagers and requests are built.
        afterViews();
    }

    @Override
    public void refreshArticleList(){
        // Posting defers the refresh to a later pass of the main loop, even when it is already
        // called on the main thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ArtCircleFragment_.super.refreshArticleList();
            }

        }
        );
    }

    public static class ArtCircleFragmentBuilder extends FragmentBuilder {

        @Override
        public Object build() {
            return create();
        }

        /**
         * The builder's collected arguments are attached before the fragment is returned.
         */
        public ArtCircleFragment create() {
            ArtCircleFragment_ fragment_ = new ArtCircleFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
