/*
 * Generated subclass that does the work MineFragment's annotations ask for: it inflates
 * fragment_mine, finds each annotated view by id, attaches a click listener to each clickable
 * view, then calls afterViews. onCreate registers this fragment with its own view notifier,
 * onCreateView keeps the inflated root, onViewCreated fires the notifier, and onViewChanged does
 * the binding. findViewById reads from rootView, so lookups work only between onCreateView and
 * onDestroyView. The nested builder creates instances that carry an arguments bundle.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MineFragment_ extends MineFragment implements HasViews, OnViewChangedListener {
    /**
     * Root of the inflated layout; onCreateView sets it and onDestroyView clears it.
     */
    private View rootView;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public MineFragment_() {
    }

    public static MineFragmentBuilder builder() {
        return new MineFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's own notifier so registerViewListener attaches to it, then
        // restores the previous notifier so any outer one is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        this.registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null when no view exists yet, which is why onViewChanged checks each lookup
        // before using it.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A root returned by BaseFragment is used as is. Only a null result leads to inflating
        // fragment_mine, without attaching it to container, since the framework adds the returned
        // view itself.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the root makes later lookups return null and stops holding the old view tree.
        this.rootView = null;
        super.onDestroyView();
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onViewChanged, which binds the fields and calls afterViews. It runs
        // on every view creation, so registration happens again each time.
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is cast to its field's type, so a different view type under that id in the
        // layout would throw ClassCastException here.
        this.sendBadge = (TextView)hasViews.findViewById(R.id.tv_mine_order_receive_num);
        this.refundBadge = (TextView)hasViews.findViewById(R.id.tv_mine_order_return_num);
        this.avatarView = (SimpleDraweeView)hasViews.findViewById(R.id.iv_top_pic);
        this.nameView = (TextView)hasViews.findViewById(R.id.tv_mine_name);
        this.pointsView = (TextView)hasViews.findViewById(R.id.tv_mine_points_exchange_num);
        this.cartBadge = (TextView)hasViews.findViewById(R.id.tv_mine_cart_num);
        this.storeFollowView = (TextView)hasViews.findViewById(R.id.tv_mine_store_follow_num);
        this.payBadge = (TextView)hasViews.findViewById(R.id.tv_mine_order_send_num);
        this.descView = (TextView)hasViews.findViewById(R.id.tv_mine_desc);
        this.newOrderBadge = (TextView)hasViews.findViewById(R.id.tv_mine_order_pay_num);
        this.goodsFollowView = (TextView)hasViews.findViewById(R.id.tv_mine_goods_follow_num);
        // A listener is set only when the view exists in the layout; each listener object holds
        // this fragment.
        View _view = hasViews.findViewById(R.id.iv_mine_cart);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener1(this));
        }

        _view = hasViews.findViewById(R.id.tv_mine_set);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener8(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_order_bar);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener9(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_order_pay);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener10(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_order_send);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener11(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_order_receive);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener12(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_order_return);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener13(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_points_bar);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener14(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_address_bar);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener15(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_history_bar);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener2(this));
        }

        _view = hasViews.findViewById(R.id.rl_mine_help_bar);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener3(this));
        }

        // The avatar reuses the field bound above instead of a second lookup.
        if(this.avatarView != null) {
            this.avatarView.setOnClickListener(new MineClickListener4(this));
        }

        _view = hasViews.findViewById(R.id.ll_mine_goods_follow);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener5(this));
        }

        _view = hasViews.findViewById(R.id.ll_mine_points_exchange);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener6(this));
        }

        _view = hasViews.findViewById(R.id.ll_mine_store_follow);
        if(_view != null) {
            _view.setOnClickListener(new MineClickListener7(this));
        }

        // This must stay last, so the member service and EventBus registration happen only after
        // every view and listener is in place.
        this.afterViews();
    }

    public static class MineFragmentBuilder extends FragmentBuilder {
        public MineFragmentBuilder() {
        }

        /**
         * The new instance takes the builder's args bundle; build returns the same result through
         * this method.
         */
        public MineFragment create() {
            MineFragment_ fragment_ = new MineFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        @Override
        public Object build() {
            return this.create();
        }
    }
}
