/*
 * Shows another member's profile in a pull-to-zoom scroll view and lets the viewer follow that
 * member. afterViews creates the two API clients, builds the header, zoom and content views, and
 * then requests the member index for memberId, with MemberInfoHandler as the callback. updateView
 * renders memberInfo and memberIndex, so both must be non-null when it runs. concern and
 * cancelConcern send follow and unfollow requests through followApi and userInfoService, with
 * their own handler objects. One shared click listener, UserInfoClickListener, serves the back
 * view and the follow icon.
 */
package cn.ixlalor.wantease.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.adapter.MicroClassAdapter;
import cn.ixlalor.wantease.adapter.MomentAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.CancelConcern;
import cn.ixlalor.wantease.entity.MemberIndex;
import cn.ixlalor.wantease.entity.MemberInf;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyPullToZoomScrollViewEx;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_userinfo)
public class UserInfoActivity extends BaseActivity {

    /**
     * Injected from the activity layout, then replaced in setupHeader by the icon inside the
     * inflated content view; the replacement is the one that gets the click listener and the
     * follow-state images.
     */
    @ViewById
    ImageView concernIcon;
    private LinearLayout backView;
    private SimpleDraweeView zoomView;
    private SimpleDraweeView topPicView;
    @ViewById
    MyPullToZoomScrollViewEx scrollView;

    private TextView mineNameView;
    private TextView addressView;
    TextView fansCountView;
    private TextView myWindowView;
    private TextView concernCountView;
    private TextView myMomentView;
    private TextView extraTextView;
    private TextView otherTextView;
    private RecyclerView myWindowList;
    private MyGridView momentGrid;
    /**
     * Filled from the intent extra before afterViews runs; it stays null if the extra is absent.
     */
    @Extra
    String memberId;
    MemberInf memberInfo;
    boolean isDataLoaded;
    OrderApi userInfoService;
    private CancelConcern cancelConcernInfo;
    private MicroApiImpl followApi;
    private boolean isConcernPending;
    boolean unfollowInProgress = false;
    MemberIndex memberIndex;
    private MicroClassAdapter microClassAdapter;
    private MomentAdapter momentAdapter;

    /**
     * Built once per instance and shared by the back view and the follow icon.
     */
    private View.OnClickListener clickListener = new UserInfoClickListener(this);

    @AfterViews
    void afterViews() {
        // Both clients must exist before loadUserInfo, and before any follow or unfollow call,
        // since those methods use them directly.
        userInfoService = new RemoteApiImpl();
        followApi = new MicroApiImpl();

        setupHeader();

        loadUserInfo();
    }

    private void setupHeader() {
        scrollView.setParallax(false);

        // Inflated with no parent, so the root layout params from the XML are not applied; the
        // header size is set explicitly at the end of this method.
        View headView = LayoutInflater.from(this).inflate(R.layout.userinfo_profile_head_view, null, false);

        backView = (LinearLayout) headView.findViewById(R.id.ll_back);

        backView.setOnClickListener(clickListener);
        zoomView = (SimpleDraweeView) LayoutInflater.from(this).inflate(R.layout.mine_profile_zoom_view, null, false);

        View contentView = LayoutInflater.from(this).inflate(R.layout.userinfo_profile_content_view, null, false);

        topPicView = (SimpleDraweeView) contentView.findViewById(R.id.iv_top_pic);

        ViewGroup.LayoutParams lp = topPicView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point7Square(this, lp);
        topPicView.setLayoutParams(lp);
        FrescoImageLoader.displayWithFallbacks(topPicView, "", true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

        mineNameView = (TextView) contentView.findViewById(R.id.tv_mine_name);
        addressView = (TextView) contentView.findViewById(R.id.tv_address);
        myWindowView = (TextView) contentView.findViewById(R.id.tv_my_window);
        // Overwrites the injected concernIcon field with the icon from this content view.
        concernIcon = (ImageView) contentView.findViewById(R.id.iv_concern);
        myMomentView = (TextView) contentView.findViewById(R.id.tv_my_moment);
        fansCountView = (TextView) contentView.findViewById(R.id.tv_fans);
        concernCountView = (TextView) contentView.findViewById(R.id.tv_concern);
        myWindowList = (RecyclerView) contentView.findViewById(R.id.rv_my_window);
        momentGrid = (MyGridView) contentView.findViewById(R.id.gv_moment);

        concernIcon.setOnClickListener(clickListener);

        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myWindowList.setLayoutManager(layoutManager);

        // The three inflated pieces are handed to the scroll view as its header, zoom and
        // scrolling content.
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenHeight = displayMetrics.heightPixels;
        int mScreenWidth = displayMetrics.widthPixels;
        // The header height keeps a 375:139 ratio to the screen width. For example, a width of
        // 1080 gives 139 * 2.88 = 400.32, truncated to 400 px. The 375.0f float divisor avoids
        // integer truncation of the ratio.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(mScreenWidth, (int) (139 * (mScreenWidth / 375.0f)));
        scrollView.setHeaderLayoutParams(localObject);
    }

    private void loadUserInfo() {
        // Sends the viewed memberId with the current user's key; the response is handled by
        // MemberInfoHandler.
        userInfoService.fetchOtherMemberIndex(this,memberId,getCurrentUser().getKey() , new MemberInfoHandler(this));
    }

    final void updateView() {
        // An is_friend value of 0 shows the press icon, and any other value shows the normal icon.
        if (memberInfo.getIs_friend() == 0) {
            concernIcon.setImageResource(R.mipmap.icon_concern_press);
        } else {
            concernIcon.setImageResource(R.mipmap.icon_aconcern_normal);
        }
        // Counts are shown after fixed labels for follows and fans, and written through
        // TextViewUtils.setTextSafely.
        TextViewUtils.setTextSafely(concernCountView, "关注 " + memberInfo.getInterested_person());
        TextViewUtils.setTextSafely(fansCountView, "粉丝 " + memberInfo.getFans());

        // The size is reapplied on each update before the avatar url replaces the placeholder
        // loaded in setupHeader.
        ViewGroup.LayoutParams lp = topPicView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point7Square(this, lp);
        topPicView.setLayoutParams(lp);
        FrescoImageLoader.displayWithFallbacks(topPicView, memberInfo.getAvatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        // Each update installs a fresh avatar listener, replacing the previous one.
        topPicView.setOnClickListener(new AvatarClickListener(this));
        TextViewUtils.setTextSafely(mineNameView, memberInfo.getMember_truename());
        // A null address leaves whatever text the view already holds.
        if (memberInfo.getMember_yuju() != null) {
            TextViewUtils.setTextSafely(addressView, memberInfo.getMember_yuju());
        }
        TextViewUtils.setTextSafely(myWindowView, "他的橱窗 · " + memberInfo.getMicro_personal_class_list_count());
        TextViewUtils.setTextSafely(myMomentView, "他的瞬间 · " + memberInfo.getMicro_personal_count());
        // The window list gets an adapter only for a non-empty list; later updates reuse the
        // existing adapter and just notify it.
        if (memberIndex.getMicro_personal_class_list() != null && memberIndex.getMicro_personal_class_list().size() > 0) {
            if (microClassAdapter == null) {
                microClassAdapter = new MicroClassAdapter(this, memberIndex.getMicro_personal_class_list());
                myWindowList.setAdapter(microClassAdapter);
            } else {
                microClassAdapter.notifyDataSetChanged();
            }
        }
        // Unlike the window list, the moments grid gets an adapter even when the list is empty, as
        // long as it is non-null.
        if (memberIndex.getMicro_personal() != null) {
            if (momentAdapter == null) {
                momentAdapter = new MomentAdapter(this, R.layout.gv_my_moment_item, memberIndex.getMicro_personal());
                momentGrid.setAdapter(momentAdapter);
            } else {
                momentAdapter.notifyDataSetChanged();
            }
        }
    }

    final void concern() {
        // Viewers who are not logged in get a toast and the login screen, and no follow request is
        // sent.
        if (!UserPrefs.isLoggedIn(this)) {
            ToastUtils.showShort("请先登录，再关注");
            ReLoginActivity_.intent(this).start();
            return;
        }
        // The follow request uses the memberId extra, so it does not need the profile to be loaded
        // first.
        followApi.followMember(this,getCurrentUser().getKey(), memberId, new AddFollowHandler(this));
    }

    final void cancelConcern() {
        // Unfollow reads memberInfo.getMember_id() and the user from UserPrefs, so memberInfo must
        // already be loaded.
        userInfoService.unfollowMember(this,UserPrefs.getUser(this).getKey(), memberInfo.getMember_id(), new CancelConcernHandler(this));
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

}
