/*
 * Generated subclass that inflates fragment_photo, binds PhotoFragment's view fields and click
 * handlers once the view exists, then calls afterViews. onCreate registers this fragment with its
 * own notifier, onViewCreated fires it, and onViewChanged looks up each view by id. reloadBrands
 * is rerouted to the main thread, and the builder creates this subclass with its arguments.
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

public final class PhotoFragment_
extends PhotoFragment
implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // Lookups go to the inflated content view and return null before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while registerListener runs, so this fragment registers
        // with its own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // If the parent returns no view, fragment_photo is inflated without being attached to the
        // container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_photo, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view first makes findViewById return null once the view is gone.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the view exists, which binds the fields and calls
        // afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PhotoFragmentBuilder builder() {
        return new PhotoFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from the ids: viewPager is vp_commodity, brandTab is tv_brand and
        // cartNumText is tv_mine_cart_num; a missing id leaves its field null.
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp_commodity));
        brandIcon = ((ImageView) hasViews.findViewById(R.id.iv_brand));
        brandTab = ((TextView) hasViews.findViewById(R.id.tv_brand));
        makerTab = ((TextView) hasViews.findViewById(R.id.tv_maker));
        makerIcon = ((ImageView) hasViews.findViewById(R.id.iv_maker));
        cartNumText = ((TextView) hasViews.findViewById(R.id.tv_mine_cart_num));
        {
            // Each click listener is set only if its view exists, and all three go to onTabClick.
            if (brandTab != null) {
                brandTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onTabClick(view);
                    }

                }
                );
            }
        }
        {
            if (makerTab != null) {
                makerTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onTabClick(view);
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.rl_shopping_car);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onTabClick(view);
                    }

                }
                );
            }
        }
        // afterViews runs last, so every field above is bound before it is used.
        afterViews();
    }

    @Override
    public void reloadBrands() {
        // The parent method is posted to the main looper, so a call from any thread runs it later
        // on the UI thread, not at once.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                PhotoFragment_.super.reloadBrands();
            }

        }
        );
    }

    public static class PhotoFragmentBuilder
    extends FragmentBuilder<PhotoFragmentBuilder, PhotoFragment> {


        @Override
        public PhotoFragment build() {
            // Builds the generated subclass rather than PhotoFragment, so the view binding above
            // takes effect; args comes from FragmentBuilder.
            PhotoFragment_ fragment_ = new PhotoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
