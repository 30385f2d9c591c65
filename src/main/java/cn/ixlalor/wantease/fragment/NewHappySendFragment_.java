/*
 * Subclass that wires the annotated fragment at runtime. onCreate registers it on its own view
 * notifier, and onCreateView inflates fragment_new_happy_send when the base returns no view.
 * onViewCreated then fires onViewChanged, which looks up the bound views, attaches click listeners
 * and calls afterViews. findViewById reads from the stored content view, which onDestroyView
 * clears. The nested builder creates instances of this subclass carrying the builder's arguments.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewHappySendFragment_
    extends NewHappySendFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The own notifier is installed only while the base onCreate runs, so the registration
        // goes to this instance; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_happy_send, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base call, so lookups made during or after view teardown return null.
        contentView_ = null;
        super.onDestroyView();
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and afterViews happen here, after the view exists. That is why the
        // @AfterViews setup can use the bound views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Creates this subclass rather than the plain fragment, so the view lookups and click wiring
     * actually happen.
     */
    public static HappySendFragmentBuilder builder() {
        return new HappySendFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If a lookup finds nothing, the field stays null. Only the click bindings below are
        // guarded against null; afterViews still runs.
        tabHappyIcon = ((ImageView) hasViews.findViewById(R.id.iv_happy_send));
        commodityPager = ((ViewPager) hasViews.findViewById(R.id.vp_commodity));
        tabGiftIcon = ((ImageView) hasViews.findViewById(R.id.iv_gift_card));
        tabHappySend = ((TextView) hasViews.findViewById(R.id.tv_happy_send));
        tabGiftCard = ((TextView) hasViews.findViewById(R.id.tv_gift_card));
        noDataLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_no_data));
        if (tabHappySend!= null) {
            // Each bound id gets its own listener class, and each is attached only when the view
            // was found.
            tabHappySend.setOnClickListener(new HappySendFragmentClickListener(this));
        }
        if (tabGiftCard!= null) {
            tabGiftCard.setOnClickListener(new HappySendFragmentTapListener(this));
        }
        {
            View view_i = hasViews.findViewById(R.id.ll_messages);
            if (view_i!= null) {
                view_i.setOnClickListener(new HappySendFragmentCheckListener(this));
            }
        }
        {
            View view_i = hasViews.findViewById(R.id.ll_send_gift);
            if (view_i!= null) {
                view_i.setOnClickListener(new HappySendFragmentSelectListener(this));
            }
        }
        if (noDataLayout!= null) {
            noDataLayout.setOnClickListener(new HappySendFragmentOpenListener(this));
        }
        // afterViews runs last, after every lookup and click binding above.
        afterViews();
    }

    public static class HappySendFragmentBuilder
        extends FragmentBuilder
    {


        @Override
        public NewHappySendFragment build() {
            NewHappySendFragment_ fragment_ = new NewHappySendFragment_();
            // Passes on the argument bundle collected by FragmentBuilder.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
