/*
 * Generated subclass of ShoppingBagFragment that inflates fragment_shopping_bag, binds ten view
 * fields and routes six clicks to onBottomBarClick, then calls afterViews. Binding follows a fixed
 * sequence: onCreate registers this fragment with its own notifier, onViewCreated fires that
 * notifier, and onViewChanged does the lookups. refreshCart is posted to the main thread, and the
 * nested builder creates this subclass with its arguments.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingBagFragment_
extends ShoppingBagFragment
implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());
    private View contentView_;

    @Override
    public View findViewById(int id) {
        // Returns null while no content view exists, that is before onCreateView or after
        // onDestroyView.
        return (contentView_ == null)?null:contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The own notifier is installed just long enough for registerListener to register this
        // fragment, then the previous notifier is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating fragment_shopping_bag when the parent creates no view;
        // attachToRoot is false because the fragment manager adds the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shopping_bag, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference before the parent call makes later lookups return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the fields and then calls afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShoppingBagFragmentBuilder builder() {
        return new ShoppingBagFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Several ids differ from the field names: shareButton is tv_complete,
        // shoppingBagBottomBar is rl_wish and editBottomBar is ll_share_ok; a view absent from the
        // layout leaves its field null.
        editShoppingBagButton = ((TextView) hasViews.findViewById(R.id.tv_edit_shopping_bag));
        shoppingBagBottomBar = ((RelativeLayout) hasViews.findViewById(R.id.rl_wish));
        shareButton = ((TextView) hasViews.findViewById(R.id.tv_complete));
        shoppingBagTab = ((TextView) hasViews.findViewById(R.id.tv_shopping_bag));
        wishTab = ((TextView) hasViews.findViewById(R.id.tv_wish_order));
        editButton = ((TextView) hasViews.findViewById(R.id.tv_edit));
        shoppingBagTabIndicator = ((ImageView) hasViews.findViewById(R.id.iv_shopping_bag));
        editBottomBar = ((LinearLayout) hasViews.findViewById(R.id.ll_share_ok));
        wishTabIndicator = ((ImageView) hasViews.findViewById(R.id.iv_wish_order));
        viewPager = ((ViewPager) hasViews.findViewById(R.id.vp_commodity));
        {
            // All six clickable views go to the single onBottomBarClick, which must tell them apart
            // by id.
            if (shoppingBagTab != null) {
                shoppingBagTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBottomBarClick(view);
                    }

                }
                );
            }
        }
        {
            if (wishTab != null) {
                wishTab.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBottomBarClick(view);
                    }

                }
                );
            }
        }
        {
            if (editButton != null) {
                editButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBottomBarClick(view);
                    }

                }
                );
            }
        }
        {
            if (shareButton != null) {
                shareButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBottomBarClick(view);
                    }

                }
                );
            }
        }
        {
            // tv_share has no field; it is looked up here only to attach the click handler.
            View view = hasViews.findViewById(R.id.tv_share);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBottomBarClick(view);
                    }

                }
                );
            }
        }
        {
            if (editShoppingBagButton != null) {
                editShoppingBagButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onBottomBarClick(view);
                    }

                }
                );
            }
        }
        // Called after all bindings and listeners, so afterViews can use every field.
        afterViews();
    }

    @Override
    public void refreshCart() {
        // The parent refreshCart is posted to the main looper, so it always runs later on the UI
        // thread, even when called from a background callback.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                ShoppingBagFragment_.super.refreshCart();
            }

        }
        );
    }

    public static class ShoppingBagFragmentBuilder
    extends FragmentBuilder<ShoppingBagFragmentBuilder, ShoppingBagFragment> {


        @Override
        public ShoppingBagFragment build() {
            // Returns the generated subclass so the binding above applies; args is the bundle
            // collected by FragmentBuilder.
            ShoppingBagFragment_ fragment_ = new ShoppingBagFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
