/*
 * Shows the signed-in member's profile page: a pull-to-zoom scroll view with a header bar, a zoom
 * image and a content panel holding the avatar, name, residence text, follow/fan/showcase counts,
 * shortcut entries, a horizontal showcase list and a grid of moments. afterViews builds the panel
 * through initHeader and, when a user is logged in, requests member data with a
 * MemberIndexResponseHandler bound to this fragment. refreshMemberViews fills the widgets from
 * memberInfo and memberIndex, so both must be set before it runs. EventBus events reload the data,
 * adjust the follow count or update the name and residence. Activity results with request code 1
 * either blank the page or upload picked photos as the avatar.
 */
package cn.ixlalor.wantease.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.MicroPersonalAdapter3;
import cn.ixlalor.wantease.adapter.MyWindowAdapter;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.api.impl.CommentApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.MemberIndex;
import cn.ixlalor.wantease.entity.MemberInf;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.entity.MineMyWindow;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.entity.UploadPic;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.image.ImageCompressor;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.MyGridView;
import cn.ixlalor.wantease.weiget.MyPullToZoomScrollViewEx;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EFragment(R.layout.fragment_new_mine)
public class NewMineFragment extends BaseFragment {
    @ViewById
    MyPullToZoomScrollViewEx scrollView =null;
    @ViewById(R.id.rl_no_data)
    RelativeLayout noDataLayout = null;
    /**
     * Avatar image inside the content panel, found in initHeader and redrawn by refreshMemberViews
     * and the logout branch of handleActivityResult.
     */
    SimpleDraweeView top_pic = null;
    private CommentApi commentApi = null;
    boolean memberLoaded = false;
    int maxPic = 1;
    boolean avatarUploaded = false;

    private MicroPersonalAdapter3 microPersonalAdapter = null;
    /**
     * Backing list of the moment grid; the adapter keeps this same list, so changes here show
     * after notifyDataSetChanged.
     */
    List<MicroPersonal> microPersonals = null;
    MemberIndex memberIndex;
    MemberInf memberInfo;
    UploadPic uploadData;
    /**
     * Shared by reference with MyWindowAdapter; clearing it in place and notifying empties the
     * showcase row.
     */
    List<MineMyWindow> mineWindows = null;
    private MyWindowAdapter myWindowAdapter = null;

    /**
     * The APIs are created before loadMineData needs commentApi, and initHeader runs first because
     * a later refresh writes into the views it finds. The lists are created after the request is
     * sent; refreshMemberViews skips the moment grid while microPersonals is still null.
     */
    @AfterViews
    void afterViews() {
        commentApi = new CommentApiImpl();
        // Registration lets the onEventMainThread methods below receive events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        remoteApi = new RemoteApiImpl();
        initHeader();
        if(UserPrefs.isLoggedIn(getActivity())){
            loadMineData();
        }
        if(mineWindows != null){
            mineWindows.clear();
        }else{
            mineWindows = new ArrayList<>();
        }
        microPersonals = new ArrayList<MicroPersonal>();
    }

    private RemoteApiImpl remoteApi;
    /**
     * Set when the fragment object is built, so it already exists when initHeader attaches it to
     * every clickable entry; one listener serves all of them and tells them apart itself.
     */
    private View.OnClickListener clickListener = new MineFragmentMenuClickListener(this);

    /**
     * Tapping the no-data area shows a "refreshing" toast and asks for the member data again.
     */
    @Click(R.id.rl_no_data)
    void handleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_no_data:
                ToastUtils.showShort(getResources().getString(R.string.text_refresh_ing));
                loadMineData();
                break;
        }

    }

    private SimpleDraweeView zoomView;
    private LinearLayout addFriendLayout;
    private LinearLayout settingLayout;
    private TextView mineNameText;
    private TextView addressText;
    private TextView collectPeopleText;
    private TextView myFansText;
    private TextView followDisplayText;
    private LinearLayout collectPeopleLayout;
    private LinearLayout myFansLayout;
    private LinearLayout followDisplayLayout;
    private LinearLayout myOrderLayout;
    private LinearLayout followStoreLayout;
    private LinearLayout wishOrderLayout;
    private LinearLayout myZanLayout;
    private LinearLayout luckyBoxLayout;
    private LinearLayout myAssetsLayout;
    private TextView myWindowText;
    private TextView windowSeeMoreText;
    private TextView myMomentText;
    private TextView extraText;
    private RecyclerView myWindowRecycler;
    private MyGridView momentGridView;

    /**
     * The three layouts are inflated with no parent and only take their place once handed to
     * scrollView at the end of this method.
     */
    private void initHeader() {
        scrollView.setParallax(false);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View headView = inflater.inflate(R.layout.mine_profile_head_view, null, false);
        addFriendLayout = (LinearLayout) headView.findViewById(R.id.ll_add_friend);
        settingLayout = (LinearLayout) headView.findViewById(R.id.ll_setting);
        addFriendLayout.setOnClickListener(clickListener);
        settingLayout.setOnClickListener(clickListener);

        LayoutInflater inflater2 = LayoutInflater.from(getActivity());
        zoomView = (SimpleDraweeView) inflater2.inflate(R.layout.mine_profile_zoom_view, null, false);


        LayoutInflater inflater3 = LayoutInflater.from(getActivity());
        View contentView = inflater3.inflate(R.layout.mine_profile_content_view, null, false);
        top_pic = (SimpleDraweeView) contentView.findViewById(R.id.iv_top_pic);
        top_pic.setOnClickListener(clickListener);

        // The params are reassigned after resizing so the new size takes effect.
        ViewGroup.LayoutParams params = top_pic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point7Square(((Activity) getContext()), params);
        top_pic.setLayoutParams(params);
        FrescoImageLoader.displayWithFallbacks(top_pic, "", true,
                R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        mineNameText = ((TextView) contentView.findViewById(R.id.tv_mine_name));
        addressText = ((TextView) contentView.findViewById(R.id.tv_address));
        collectPeopleText = (TextView) contentView.findViewById(R.id.tv_collect_people);
        myFansText = (TextView) contentView.findViewById(R.id.tv_my_fans);
        followDisplayText = (TextView) contentView.findViewById(R.id.tv_follow_display_window);
        collectPeopleLayout = (LinearLayout) contentView.findViewById(R.id.ll_collect_people);
        myFansLayout = (LinearLayout) contentView.findViewById(R.id.ll_my_fans);
        followDisplayLayout = (LinearLayout) contentView.findViewById(R.id.ll_follow_display_window);

        myOrderLayout = (LinearLayout) contentView.findViewById(R.id.ll_my_order);
        followStoreLayout = (LinearLayout) contentView.findViewById(R.id.ll_follow_store);
        wishOrderLayout = (LinearLayout) contentView.findViewById(R.id.ll_wish_order);
        myZanLayout = (LinearLayout) contentView.findViewById(R.id.ll_my_zan);
        luckyBoxLayout= (LinearLayout) contentView.findViewById(R.id.ll_lucky_box);
        myAssetsLayout = (LinearLayout) contentView.findViewById(R.id.ll_my_assets);

        myWindowText = (TextView) contentView.findViewById(R.id.tv_my_window);
        windowSeeMoreText = (TextView) contentView.findViewById(R.id.tv_window_see_more);
        myMomentText = (TextView) contentView.findViewById(R.id.tv_my_moment);

        myWindowRecycler = (RecyclerView) contentView.findViewById(R.id.rv_my_window);

        momentGridView = (MyGridView) contentView.findViewById(R.id.gv_moment);
        // Showcase entries scroll sideways in one row.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myWindowRecycler.setLayoutManager(layoutManager);

        collectPeopleLayout.setOnClickListener(clickListener);
        myFansLayout.setOnClickListener(clickListener);
        followDisplayLayout.setOnClickListener(clickListener);

        myOrderLayout.setOnClickListener(clickListener);
        followStoreLayout.setOnClickListener(clickListener);
        wishOrderLayout.setOnClickListener(clickListener);
        myZanLayout.setOnClickListener(clickListener);
        luckyBoxLayout.setOnClickListener(clickListener);
        myAssetsLayout.setOnClickListener(clickListener);

        windowSeeMoreText.setOnClickListener(clickListener);

        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);
        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);
        int screenHeight2 = dm2.heightPixels;
        int screenWidth2 = dm2.widthPixels;

        // The header height keeps the ratio 139/375 of the screen width: a 1080 px wide screen
        // gives 1080 / 375 × 139 = 400.32, cut to 400 px.
        LinearLayout.LayoutParams localObject = new LinearLayout.LayoutParams(screenWidth2, (int) (screenWidth2 / 375.0F * 139.0F));
        scrollView.setHeaderLayoutParams(localObject);
    }

//    我的个人信息,拿会员接口

    private void loadMineData() {
        // The request is keyed by the current user's key; callers check the login state first,
        // except the no-data tap.
        commentApi.fetchNewMemberIndex(getActivity(), getCurrentUser().getKey(), new MemberIndexResponseHandler(NewMineFragment.this));
    }

    /**
     * Reads memberInfo and memberIndex without null checks, so it may only run after both are set.
     */
    final void refreshMemberViews() {
        ViewGroup.LayoutParams params = top_pic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4Point7Square(((Activity) getContext()), params);
        top_pic.setLayoutParams(params);
        // A timestamp of pattern yyyyMMdd-HHmmss is appended as a query, so the URL changes from
        // second to second and a newly uploaded avatar is loaded again instead of the cached one.
        FrescoImageLoader.displayWithFallbacks(top_pic, memberInfo.getAvatar() + "?" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()), true,
                R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

        // The real name is shown when present; otherwise the account name is used.
        if (memberInfo.getMember_truename() != null && !StringUtils.isEmpty(memberInfo.getMember_truename())) {
            TextViewUtils.setTextSafely(mineNameText, memberInfo.getMember_truename());
        } else {
            TextViewUtils.setTextSafely(mineNameText, memberInfo.getMember_name());
        }
        // A null residence leaves whatever text was shown before.
        if (memberInfo.getMember_yuju() != null) {
            TextViewUtils.setTextSafely(addressText, memberInfo.getMember_yuju());
        }
        TextViewUtils.setTextSafely(collectPeopleText, memberInfo.getInterested_person());
        TextViewUtils.setTextSafely(myFansText, memberInfo.getFans());
        TextViewUtils.setTextSafely(followDisplayText, memberInfo.getMember_showcase());
        TextViewUtils.setTextSafely(myWindowText,"我的橱窗 · "+memberInfo.getMicro_personal_class_list_count());
        TextViewUtils.setTextSafely(myMomentText, "我的瞬间 · " + memberInfo.getMicro_personal_count());

        // The adapter is built once over mineWindows and reused; later refreshes only notify it.
        // Nothing is done while memberIndex has no showcase list.
        if (memberIndex.getMicro_personal_class_list() != null ) {
            if (myWindowAdapter == null) {
                myWindowAdapter = new MyWindowAdapter(getActivity(), mineWindows);
                myWindowRecycler.setAdapter(myWindowAdapter);
            } else {
                myWindowAdapter.notifyDataSetChanged();
            }
        }
        if (microPersonals != null) {
//            添加一个添加Model
            microPersonals.add(0, new MicroPersonal());
            if (microPersonalAdapter == null) {
                microPersonalAdapter = new MicroPersonalAdapter3(getActivity(), R.layout.gv_my_moment_item, microPersonals);
                momentGridView.setAdapter(microPersonalAdapter);
            } else {
                microPersonalAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Another screen can trigger a reload; nothing happens when no one is logged in.
     */
    public void onEventMainThread(Event.RefreshMine refreshMine) {

        if (UserPrefs.isLoggedIn(getActivity())) {
            loadMineData();
        }
    }

    public void onEventMainThread(Event.RefreshConcernCount refreshConcernCount) {
        // The shown follow count is parsed, shifted by the event's type and clamped at zero: text
        // "3" with type -1 gives 2, text "0" with type -1 stays 0.
        int count = Integer.parseInt(collectPeopleText.getText().toString());
        count+=refreshConcernCount.getType();
        if(count<0){
            count=0;
        }
        TextViewUtils.setTextSafely(collectPeopleText,String.valueOf(count));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterViews so the bus drops this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces memberInfo with the event's copy and redraws only the name and residence; the
     * counts and avatar stay as they were.
     */
    public void onEventMainThread(Event.ReFreshNewPersonalData data) {
        memberInfo = data.getMember_info();
        if (memberInfo.getMember_truename() != null && !StringUtils.isEmpty(memberInfo.getMember_truename())) {
            TextViewUtils.setTextSafely(mineNameText, memberInfo.getMember_truename());
        } else {
            TextViewUtils.setTextSafely(mineNameText, memberInfo.getMember_name());
        }
        if (memberInfo.getMember_yuju() != null) {
            TextViewUtils.setTextSafely(addressText, memberInfo.getMember_yuju());
        }
    }


    /**
     * Only results of request code 1 arrive here, as routed by NewMineFragment_.
     */
    @OnActivityResult(1)
    void handleActivityResult(int resultCode, Intent data) {
        switch (resultCode) {
            // Result 4 blanks every member field and keeps the label prefixes. Both lists are
            // cleared in place, so adapters that already hold them show empty.
            case 4:
                FrescoImageLoader.displayWithFallbacks(top_pic, "", true,
                        R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
                TextViewUtils.setTextSafely(mineNameText, "");
                TextViewUtils.setTextSafely(addressText, "");
                TextViewUtils.setTextSafely(collectPeopleText, "");
                TextViewUtils.setTextSafely(myFansText, "");
                TextViewUtils.setTextSafely(followDisplayText, "");
                TextViewUtils.setTextSafely(myWindowText, "我的橱窗 · ");
                TextViewUtils.setTextSafely(myMomentText, "我的瞬间 · ");
                mineWindows.clear();
                if(myWindowAdapter!=null){
                    myWindowAdapter.notifyDataSetChanged();
                }

                microPersonals.clear();
                if(microPersonalAdapter!=null){
                    microPersonalAdapter.notifyDataSetChanged();
                }
                break;
            // Result 10 carries the picked photos under the "pic" extra; each is uploaded in turn,
            // and a missing intent does nothing.
            case 10:
                ArrayList<Photo> list;
                if (data != null) {
                    list = data.getParcelableArrayListExtra("pic");
                    for (Photo photo : list) {
                        uploadPhoto(photo.getUrl());
                    }
                }
                break;
        }
    }

    /**
     * The photo is compressed first and the compressed file is uploaded, while the handler is
     * given the original path.
     */
    private void uploadPhoto(String path) {
        String url = ImageCompressor.compressPhoto(getContext(), path);

        File file = new File(url);
        remoteApi.uploadAvatar(getContext(), getCurrentUser().getKey(), file, new AvatarUploadHandler(NewMineFragment.this, path));
    }
}
