/*
 * Shows the signed-in member's profile: the avatar, name and motto, the follow and point counts,
 * and badge counts for the cart and orders. Once the views are bound, afterViews creates the
 * member service and registers with EventBus. Each onResume with a logged-in user, and each
 * RefreshMine event, calls loadMemberInfo, which hands the request to the service. bindMemberInfo
 * paints memberInfo into the views. Menu taps go through onMenuClick, most of them checking login
 * first, and a result from the personal center can reset every view to placeholder values.
 * onDestroy ends the EventBus registration.
 */
package cn.ixlalor.wantease.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.AddressActivity_;
import cn.ixlalor.wantease.activity.AllOrderActivity_;
import cn.ixlalor.wantease.activity.GoodsCollectionActivity_;
import cn.ixlalor.wantease.activity.PersonalCenterActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.ShoppingCarActivity_;
import cn.ixlalor.wantease.activity.StoreCollectionActivity_;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.MemberIndex;
import cn.ixlalor.wantease.entity.MemberInf;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

/**
 * Profile screen for the signed-in member. The subclass MineFragment_ inflates fragment_mine,
 * binds the views and click handlers below, then calls afterViews, so that method runs
 * once views exist.
 */
@EFragment(R.layout.fragment_mine)
public class MineFragment extends BaseFragment {

    @ViewById
    SimpleDraweeView avatarView;
    @ViewById
    TextView nameView;
    @ViewById
    TextView descView;

    @ViewById
    TextView goodsFollowView;
    @ViewById
    TextView pointsView;
    @ViewById
    TextView storeFollowView;
    @ViewById
    TextView cartBadge;
    @ViewById
    TextView newOrderBadge;
    @ViewById
    TextView payBadge;
    @ViewById
    TextView sendBadge;
    @ViewById
    TextView refundBadge;

    /**
     * Created in afterViews; loadMemberInfo needs it set, so no fetch may start before the
     * views are bound.
     */
    private CommentApi memberService;
    MemberIndex memberIndex;
    /**
     * Source of every value bindMemberInfo shows, so it must be non-null before that call.
     */
    MemberInf memberInfo;
    boolean loaded;
    /**
     * Static, so it outlives this fragment and is shared across instances. It is overwritten on
     * every bind with the latest cart count, including "0".
     */
    public static String cartCount = "";

    public MineFragment() {
        this.loaded = false;
    }

    @AfterViews
    void afterViews() {
        this.memberService = new MemberApiImpl();
        // Registration lets onEventMainThread receive Event.RefreshMine posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from screens opened here, so counts
        // changed there appear. When logged out, nothing is fetched and the views keep what they
        // already show.
        if (UserPrefs.isLoggedIn(this.getActivity())) {
            this.loadMemberInfo();
        }
    }

    @Click({R.id.iv_top_pic, R.id.iv_mine_cart, R.id.tv_mine_set, R.id.ll_mine_goods_follow, R.id.ll_mine_points_exchange, R.id.ll_mine_store_follow, R.id.rl_mine_order_bar, R.id.rl_mine_order_pay, R.id.rl_mine_order_send, R.id.rl_mine_order_receive, R.id.rl_mine_order_return, R.id.rl_mine_points_bar, R.id.rl_mine_address_bar, R.id.rl_mine_history_bar, R.id.rl_mine_help_bar})
    void onMenuClick(View v) {
        // One handler serves every listed id. Entries that check login open the relogin screen
        // with backType 4 when the user is signed out.
        switch (v.getId()) {
            case R.id.iv_top_pic:
                if (UserPrefs.isLoggedIn(this.getActivity())) {
                    // Started for result with request code 1 from this fragment, so
                    // onActivityResult below receives the outcome; the settings text does the
                    // same.
                    PersonalCenterActivity_.intent(this).startForResult(1);
                } else {
                    ReLoginActivity_.intent(this.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.iv_mine_cart:
                if (UserPrefs.isLoggedIn(this.getActivity())) {
                    ShoppingCarActivity_.intent(this.getActivity()).start();
                } else {
                    ReLoginActivity_.intent(this.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.tv_mine_set:
                if (UserPrefs.isLoggedIn(this.getActivity())) {
                    PersonalCenterActivity_.intent(this).startForResult(1);
                } else {
                    ReLoginActivity_.intent(this.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_mine_goods_follow:    // 商品收藏
                if (UserPrefs.isLoggedIn(this.getActivity())) {
                    GoodsCollectionActivity_.intent(this).start();
                } else {
                    ReLoginActivity_.intent(this.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_mine_store_follow:
                if (UserPrefs.isLoggedIn(this.getActivity())) {
                    StoreCollectionActivity_.intent(this).start();
                } else {
                    ReLoginActivity_.intent(this.getActivity()).extra("backType", 4).start();
                }
                break;
            // The four order bars open the same order list, told which tab by mType: all is 0, pay
            // 1, send 2, receive 3. For example, tapping rl_mine_order_send starts it with mType
            // 2. These entries do not check login.
            case R.id.rl_mine_order_bar:
                AllOrderActivity_.intent(this.getActivity()).extra("mType", 0).start();
                break;
            case R.id.rl_mine_order_pay:
                AllOrderActivity_.intent(this.getActivity()).extra("mType", 1).start();
                break;
            case R.id.rl_mine_order_send:
                AllOrderActivity_.intent(this.getActivity()).extra("mType", 2).start();
                break;
            case R.id.rl_mine_order_receive:
                AllOrderActivity_.intent(this.getActivity()).extra("mType", 3).start();
                break;
            // This entry and the points, history and help entries only show a short toast and open
            // no screen.
            case R.id.rl_mine_order_return:
                ToastUtils.showShort("售后");
                break;
            case R.id.rl_mine_points_bar:
                ToastUtils.showShort("积分中心");
                break;
            case R.id.rl_mine_address_bar:
                if (UserPrefs.isLoggedIn(this.getActivity())) {
                    AddressActivity_.intent(this).start();
                } else {
                    ReLoginActivity_.intent(this.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.rl_mine_history_bar:
                ToastUtils.showShort("我的足迹");
                break;
            case R.id.rl_mine_help_bar:
                ToastUtils.showShort("帮助与反馈");
                break;
        }
    }

    private void loadMemberInfo() {
        // Uses the key from BaseFragment's getCurrentUser. The reply goes to a new
        // MemberInfoHandler holding this fragment, so this method returns without waiting.
        this.memberService.fetchMemberIndex(this.getActivity(), this.getCurrentUser().getKey(), new MemberInfoHandler(this));
    }

    /**
     * Every getter used with equals must return non-null, or this throws. Badges are shown for a
     * count other than "0" and hidden when the count is "0".
     */
    final void bindMemberInfo() {
        FrescoImageLoader.displayWithPlaceholders(this.avatarView, this.memberInfo.getAvatar(), R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, true);
        // A null or empty true name falls back to the login name; for example, a true name of ""
        // shows member_name instead.
        if (this.memberInfo.getMember_truename() != null && !StringUtils.isEmpty(this.memberInfo.getMember_truename())) {
            TextViewUtils.setTextSafely(this.nameView, this.memberInfo.getMember_truename());
        } else {
            TextViewUtils.setTextSafely(this.nameView, this.memberInfo.getMember_name());
        }

        // An empty motto is replaced by a fixed placeholder sentence.
        if (!this.memberInfo.getMember_yuju().equals("")) {
            TextViewUtils.setTextSafely(this.descView, this.memberInfo.getMember_yuju());
        } else {
            TextViewUtils.setTextSafely(this.descView, "这个家伙很懒，什么也没有留下");
        }
        TextViewUtils.setTextSafely(this.goodsFollowView, this.memberInfo.getFavorites_goods());
        TextViewUtils.setTextSafely(this.pointsView, this.memberInfo.getPoint());
        TextViewUtils.setTextSafely(this.storeFollowView, this.memberInfo.getFavorites_store());
        cartCount = this.memberInfo.getCart_count();
        // Only the exact string "0" hides a badge; for example, "3" shows the badge reading 3,
        // while "" would show an empty badge. INVISIBLE keeps the badge's space in the layout. The
        // four order badges below follow the same rule.
        if (!this.memberInfo.getCart_count().equals("0")) {
            this.cartBadge.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(this.cartBadge, this.memberInfo.getCart_count());
        } else {
            this.cartBadge.setVisibility(View.INVISIBLE);
        }
        if (!this.memberInfo.getOrder_state_new().equals("0")) {
            this.newOrderBadge.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(this.newOrderBadge, this.memberInfo.getOrder_state_new());
        } else {
            this.newOrderBadge.setVisibility(View.INVISIBLE);
        }
        if (!this.memberInfo.getOrder_state_pay().equals("0")) {
            this.payBadge.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(this.payBadge, this.memberInfo.getOrder_state_pay());
        } else {
            this.payBadge.setVisibility(View.INVISIBLE);
        }
        if (!this.memberInfo.getOrder_state_send().equals("0")) {
            this.sendBadge.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(this.sendBadge, this.memberInfo.getOrder_state_send());
        } else {
            this.sendBadge.setVisibility(View.INVISIBLE);
        }
        if (!this.memberInfo.getRefund_count().equals("0")) {
            this.refundBadge.setVisibility(View.VISIBLE);
            TextViewUtils.setTextSafely(this.refundBadge, this.memberInfo.getRefund_count());
        } else {
            this.refundBadge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted Event.RefreshMine. Unlike onResume,
     * it fetches without checking login.
     */
    public void onEventMainThread(Event.RefreshMine message) {
        this.loadMemberInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code used to open the personal center above. Result code 4 resets
        // the views: default avatar, blank name and motto, counts "0" and all badges hidden.
        // memberInfo and the static cartCount keep their values.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 4:
                        FrescoImageLoader.displayWithPlaceholders(this.avatarView, "", R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, true);
                        TextViewUtils.setTextSafely(this.nameView, "");
                        TextViewUtils.setTextSafely(this.descView, "");
                        TextViewUtils.setTextSafely(this.goodsFollowView, "0");
                        TextViewUtils.setTextSafely(this.pointsView, "0");
                        TextViewUtils.setTextSafely(this.storeFollowView, "0");
                        this.cartBadge.setVisibility(View.INVISIBLE);
                        this.newOrderBadge.setVisibility(View.INVISIBLE);
                        this.payBadge.setVisibility(View.INVISIBLE);
                        this.sendBadge.setVisibility(View.INVISIBLE);
                        this.refundBadge.setVisibility(View.INVISIBLE);
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterViews, so a destroyed fragment no longer receives
        // RefreshMine events.
        EventBus.getDefault().unregister(this);
    }
}
