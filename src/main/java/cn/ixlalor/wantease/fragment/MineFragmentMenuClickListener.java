/*
 * Routes taps on NewMineFragment's menu items to their screens. Every entry except the lucky box
 * and add friend first checks UserPrefs.isLoggedIn. A logged-in user goes to the target screen;
 * otherwise ReLoginActivity_ starts with the value 4. The avatar and settings entries start for
 * result with the same request code 1, so their results arrive under one code.
 */
package cn.ixlalor.wantease.fragment;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.AddFriendActivity_;
import cn.ixlalor.wantease.activity.AllOrderActivity_;
import cn.ixlalor.wantease.activity.ChoosePicActivity_;
import cn.ixlalor.wantease.activity.FansActivity_;
import cn.ixlalor.wantease.activity.FriendActivity_;
import cn.ixlalor.wantease.activity.HotWindowMoreActivity_;
import cn.ixlalor.wantease.activity.MyAssetsActivity_;
import cn.ixlalor.wantease.activity.MyPraisedActivity_;
import cn.ixlalor.wantease.activity.MyWindowActivity_;
import cn.ixlalor.wantease.activity.NewPersonalCenterActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.SendGiftCardActivity_;
import cn.ixlalor.wantease.activity.StoreCollectionActivity_;
import cn.ixlalor.wantease.activity.WishOrderActivity_;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

class MineFragmentMenuClickListener implements View.OnClickListener {

    final NewMineFragment fragment;

    MineFragmentMenuClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_pic:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    // Started through the fragment, so the result comes back to the fragment
                    // rather than only to its activity. maxPic is passed as mMaxPic.
                    ChoosePicActivity_.intent(fragment)
                            .extra("mMaxPic", fragment.maxPic)
                            .startForResult(1);
                } else {
                    // Every logged-out branch passes 4 under the key backType, except the
                    // followed-windows branch.
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_collect_people:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    FriendActivity_.intent(fragment.getActivity()).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_my_fans:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    FansActivity_.intent(fragment.getActivity()).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_follow_display_window:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    HotWindowMoreActivity_.intent(fragment.getActivity()).extra("type", 3).start();
                } else {
                    // Unlike the other branches, this one passes 4 under the key type instead of
                    // backType.
                    ReLoginActivity_.intent(fragment.getActivity()).extra("type", 4).start();
                }
                break;
            case R.id.ll_my_order:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    AllOrderActivity_.intent(fragment.getActivity()).extra("mType", 0).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_follow_store:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    StoreCollectionActivity_.intent(fragment).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_wish_order:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    WishOrderActivity_.intent(fragment.getActivity()).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_my_zan:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    MyPraisedActivity_.intent(fragment).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_lucky_box:
                // No login check here: the gift card screen also opens for logged-out users.
                SendGiftCardActivity_.intent(fragment).start();
                break;
            case R.id.ll_my_assets:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    MyAssetsActivity_.intent(fragment)
                            .start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.tv_window_see_more:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    MyWindowActivity_.intent(fragment.getActivity()).extra("type", 1).start();
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
            case R.id.ll_add_friend:
                // Also opens without a login check.
                AddFriendActivity_.intent(fragment.getActivity()).start();
                break;
            case R.id.ll_setting:
                if (UserPrefs.isLoggedIn(fragment.getActivity())) {
                    // Passes the memberInfo last stored by the member index request, and returns
                    // with request code 1, the same code as the avatar picker.
                    NewPersonalCenterActivity_.intent(fragment).extra("member_info", fragment.memberInfo).startForResult(1);
                } else {
                    ReLoginActivity_.intent(fragment.getActivity()).extra("backType", 4).start();
                }
                break;
        }
    }
}
