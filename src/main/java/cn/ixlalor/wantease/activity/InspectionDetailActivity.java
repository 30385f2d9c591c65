/*
 * Shows one posted moment (its author, image with positioned tags, like and click counts, comments
 * and up to five recommended goods) and handles the actions a user can take on it. afterViews
 * creates the two API clients, gathers the recommendation views into index-aligned lists and
 * starts loadDetail. bindData reads personalDetail, mLoginData and the lists, so they must be set
 * before it runs. Clicks, popup menu items and editor actions lead to like, unlike, comment,
 * follow, delete, add-to-collection and share requests, each answered by its own handler object
 * that receives this activity. The in-progress flags and pop are the state shared between clicks
 * and those handlers.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.CommentAdapter;
import cn.ixlalor.wantease.adapter.FavoritesListAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.LabelPosition;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.entity.entities.CommentList;
import cn.ixlalor.wantease.entity.entities.Favorites;
import cn.ixlalor.wantease.entity.entities.GuessLike;
import cn.ixlalor.wantease.entity.entities.InspectionDetail;
import cn.ixlalor.wantease.entity.entities.LikeSave;
import cn.ixlalor.wantease.entity.entities.LoginData;
import cn.ixlalor.wantease.entity.entities.PersonalDetail;
import cn.ixlalor.wantease.utils.AppStorageUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.PictureView.WaterMarkActivity_ImageFilter;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagInfo;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagView;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagViewLeft;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagViewRight;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EActivity(R.layout.activity_inspection_detail)
public class InspectionDetailActivity extends BaseActivity {

    @ViewById
    ImageView    ib_back;
    @ViewById
    RelativeLayout rl_more;
    @ViewById
    EditText     et_input_comment;
    @ViewById
    TextView     tv_send;
    @ViewById
    SimpleDraweeView sdv_comment;
    @ViewById
    ImageView     iv_like;

    @ViewById
    SimpleDraweeView    sdv_avt;
    @ViewById
    TextView  tv_name;
    @ViewById
    TextView   tv_like_count;
    @ViewById
    TextView     tv_comment_time;
    @ViewById
    TextView tv_commend_message;

    @ViewById
    SimpleDraweeView sdv_avatar;
    @ViewById
    TextView tv_buy;

    @ViewById
    TextView tv_click_count;

    @ViewById
    RelativeLayout rl_top;
    @ViewById
    LinearLayout ll_content;

    @ViewById
    ListView lv_comment;
    @ViewById
    LinearLayout ll_comment;
    @ViewById
    ScrollView sv_detail;
    @ViewById
    GridLayout gl_group;
    @ViewById
    CardView cv_share;

    @ViewById
    ImageView     iv_like_user;

    @ViewById
    TextView tv_attention;

    //热卖图
    @ViewById
    SimpleDraweeView sdv_hot_attr1;
    @ViewById
    SimpleDraweeView sdv_hot_attr2;
    @ViewById
    SimpleDraweeView sdv_hot_attr3;
    @ViewById
    SimpleDraweeView sdv_hot_attr4;
    @ViewById
    SimpleDraweeView sdv_hot_attr5;
    //热卖名称
    @ViewById
    TextView tv_hot_name1;
    @ViewById
    TextView   tv_hot_name2;
    @ViewById
    TextView   tv_hot_name3;
    @ViewById
    TextView   tv_hot_name4;
    @ViewById
    TextView   tv_hot_name5;
    //热卖单价
    @ViewById
    TextView tv_hot_price1;
    @ViewById
    TextView   tv_hot_price2;
    @ViewById
    TextView   tv_hot_price3;
    @ViewById
    TextView   tv_hot_price4;
    @ViewById
    TextView   tv_hot_price5;
    //--
    @ViewById
    RelativeLayout rl_tag_conaiter;

    //--

    @ViewById
    TextView   tv_price;
    @ViewById
    RelativeLayout rl_no_data;
    @ViewById
    ImageView iv_empty;
    /**
     * In this class mDetail is only tested for null in onClick; personalDetail holds the fields
     * that bindData and the action methods read, and mLoginData supplies the avatar shown beside
     * the comment box.
     */
    InspectionDetail mDetail;
    PersonalDetail personalDetail;
    LoginData mLoginData;
    MicroApiImpl microService;
    private OrderApi memberService;
    /**
     * Index i of these three lists belongs to the i-th recommended good; they hold only the first
     * four slots, while the fifth slot is handled through its own fields in bindData.
     */
    List<SimpleDraweeView> simpleDraweeViewList;
    List<TextView> nameList;
    List<TextView> priceList;
    /**
     * recommendGoodsList and lv_commentList are created once in initLists and never reassigned in
     * this class; lv_commentList is the list handed to CommentAdapter.
     */
    List<GuessLike> recommendGoodsList;
    List<CommentList> lv_commentList;
    CommentAdapter adapter;
    /**
     * One popup serves the rl_more menu; it is reused while non-null and dropped in onTouchEvent,
     * so the next tap builds it anew.
     */
    PopupWindow pop;
    /**
     * Only set to false in this class; the branches in onClick skip a new like or unlike request
     * while the matching flag is true.
     */
    boolean unlikeInProgress=false;//默认没有处在点赞状态
    boolean likeInProgress=false;//默认没有关注
    boolean detailReloaded = false;
    LikeSave likeSave;
    LikeSave unlikeSave;
    boolean likeChanged;
    boolean isLoaded;


    /**
     * A from value of 1 opens the owner's menu (edit, share, delete) from rl_more; any other value
     * opens the menu with follow and share.
     */
    @Extra
   int from=0;

    @Extra
    int item_position=0;

    /**
     * Id of the moment to show; loadDetail, refreshDetail, deleteMoment and the comment adapter
     * use it, while like, comment, follow and share read ids from personalDetail instead.
     */
    @Extra
    String personal_id = "";
    boolean from_wechat = false;


    @AfterViews
    void afterViews() {
        // Both clients must exist before loadDetail, which calls microService at once.
        memberService = new RemoteApiImpl();
        microService = new MicroApiImpl();

        initLists();

        loadDetail();

        bindListeners();
    }


    private void bindListeners()
    {
        et_input_comment.setOnEditorActionListener(new InspectionEditorActionListener(this));
        et_input_comment.addTextChangedListener(new CommentTextWatcher(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity closes an open menu and clears pop, so the popup is
        // rebuilt on the next rl_more tap.
        if(pop!=null&&pop.isShowing())
        {
            pop.dismiss();
            pop=null;
        }
        return super.onTouchEvent(event);
    }

    private void initLists()
    {
        simpleDraweeViewList = new ArrayList<>();
        nameList = new ArrayList<>();
        priceList = new ArrayList<>();

        // Only slots 1 to 4 go into these lists; bindData caps its loop at 4 to match.
        simpleDraweeViewList.add(sdv_hot_attr1);
        simpleDraweeViewList.add(sdv_hot_attr2);
        simpleDraweeViewList.add(sdv_hot_attr3);
        simpleDraweeViewList.add(sdv_hot_attr4);

        nameList.add(tv_hot_name1);
        nameList.add(tv_hot_name2);
        nameList.add(tv_hot_name3);
        nameList.add(tv_hot_name4);

        priceList.add(tv_hot_price1);
        priceList.add(tv_hot_price2);
        priceList.add(tv_hot_price3);
        priceList.add(tv_hot_price4);

        recommendGoodsList = new ArrayList<>();
        lv_commentList = new ArrayList<>();
    }

    @Click({R.id.ib_back,R.id.tv_send,R.id.rl_no_data,R.id.rl_more,R.id.sdv_avatar,R.id.tv_buy,R.id.sdv_comment,
            R.id.iv_like_user,R.id.rl_comment,R.id.cv_share1,R.id.cv_share2,R.id.cv_share3,R.id.cv_share4,
            R.id.cv_share5,R.id.rl_share,R.id.rl_like,R.id.rl_add_to_windows})
    void onClick(View v) {
        // Every click except back and retry is ignored until a detail has loaded; personalDetail is used
        // unchecked by several cases below, so this guard only protects them as long as mDetail
        // and personalDetail are set together.
        if(mDetail==null&&v.getId()!=R.id.ib_back&&v.getId()!=R.id.rl_no_data)
        {
            ToastUtils.showShort(getString(R.string.network_error));
            return;
        }

        switch (v.getId()) {
            case R.id.rl_add_to_windows:
                showAddToWindow();
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_send:
                sendInput();
                break;
            case R.id.rl_more:
                if(from==1)
                {
                    showMyselfPopup(v);
                }else{
                    showOtherPopup(v);
                }
                break;
            case R.id.sdv_avatar:
                UserInfoActivity_.intent(this).extra("member_id", personalDetail.getCommend_member_id()).start();
                break;

            case R.id.tv_buy:
                // Integer.valueOf throws NumberFormatException if the goods id is not a decimal
                // integer string, and nothing here catches it.
                NewGoodsDetailActivity_.intent(this).extra("goods_id", Integer.valueOf(personalDetail.getGoods_id())).start();
                break;

            case R.id.sdv_comment:
                // The single moment image is wrapped in a one-item Photo list and opened at
                // position 0 with deletion turned off.
                ArrayList<Photo> photos = new ArrayList<>();
                Photo p = new Photo();
                p.setUrl(personalDetail.getCommend_image());
                photos.add(p);
                PhotoActivity_.intent(this)
                        .extra("list", photos)
                        .extra("position", 0)
                        .extra("isDelete", false)
                        .start();
                break;
            case R.id.iv_like_user:
                // The same branch serves both like buttons: is_like 0 sends a like through
                // likeItem, otherwise unlikeItem sends an unlike. likeInProgress and
                // unlikeInProgress block a second request while one is in flight.
                if (personalDetail.getIs_like() == 0) {
                    if(!likeInProgress)
                    {
                        this.likeItem();
                    }

                } else {
                    if(!unlikeInProgress)
                    {
                        this.unlikeItem();
                    }
                }
                break;
            case R.id.rl_like:
                if (personalDetail.getIs_like() == 0) {
                    if(!likeInProgress)//没有处在关注中
                    {
                        this.likeItem();
                    }
                } else {
                    if(!unlikeInProgress)
                    {
                        this.unlikeItem();
                    }
                }
                break;

            case R.id.rl_comment:
                // The scroll target is the content height minus the comment block, grid and share
                // card heights; for example 3000 − 400 − 800 − 300 scrolls to y = 1500.
                int card1Scroll = ll_content.getHeight()-ll_comment.getHeight()-gl_group.getHeight()-cv_share.getHeight();
                sv_detail.smoothScrollTo(0,card1Scroll);//显示评论框
                et_input_comment.setFocusable(true);
                et_input_comment.setFocusableInTouchMode(true);
                et_input_comment.requestFocus();
                break;

            case R.id.rl_no_data:
                ToastUtils.showShort("刷新中~");
                loadDetail();
                break;

            // recommendGoodsList is only filled outside this class, so each index lookup is
            // checked against its size, since fewer goods may come back than the card tapped.
            case R.id.cv_share1:
                if(recommendGoodsList.size()>0)
                NewGoodsDetailActivity_.intent(this).extra("goods_id", Integer.valueOf(recommendGoodsList.get(0).getGoods_id())).start();

                break;
            case R.id.cv_share2:
                if(recommendGoodsList.size()>1)
                NewGoodsDetailActivity_.intent(this).extra("goods_id", Integer.valueOf(recommendGoodsList.get(1).getGoods_id())).start();

                break;
            case R.id.cv_share3:
                if(recommendGoodsList.size()>2)
                NewGoodsDetailActivity_.intent(this).extra("goods_id", Integer.valueOf(recommendGoodsList.get(2).getGoods_id())).start();

                break;
            case R.id.cv_share4:
                if(recommendGoodsList.size()>3)
                NewGoodsDetailActivity_.intent(this).extra("goods_id", Integer.valueOf(recommendGoodsList.get(3).getGoods_id())).start();

                break;
            case R.id.cv_share5:
                if(recommendGoodsList.size()>4)
                NewGoodsDetailActivity_.intent(this).extra("goods_id", Integer.valueOf(recommendGoodsList.get(4).getGoods_id())).start();

                break;
            case R.id.rl_share:
                // Sharing needs a non-empty image; without one the same network-error toast
                // appears as for an unloaded detail.
                if (personalDetail != null&&!TextUtils.isEmpty(personalDetail.getCommend_image())) {
                    ShareActivity_.intent(this)
                            .extra("image", personalDetail.getCommend_image())
                            .extra("url", "http://www.shop.example/wap/tmpl/shunjianziye.html?personal_id=" + personalDetail.getPersonal_id())
                            .extra("text", personalDetail.getMember_truename()+":我在“好物街”正在冲击红人榜，赶紧进来关注我!http://www.shop.example/wap/tmpl/shunjianziye.html?personal_id=" + personalDetail.getPersonal_id())
                            .start();
                }else {
                    ToastUtils.showShort(getString(R.string.network_error));
                }
                break;
        }
    }

    private void showOtherPopup(View view)
    {
        if(pop==null)
        {
            View popView = LayoutInflater.from(this).inflate(R.layout.ins_detail_pup_other,null,false);
            RelativeLayout rl_concern =(RelativeLayout)popView.findViewById(R.id.rl_concern);
            RelativeLayout rl_share = (RelativeLayout)popView.findViewById(R.id.rl_share);
            InspectionShareConcernClickListener listener = new InspectionShareConcernClickListener(this);
            rl_concern.setOnClickListener(listener);
            rl_share.setOnClickListener(listener);
            pop = new PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // With a background drawable set and outside touches enabled, a tap outside the
            // PopupWindow dismisses it; the background is set again before each show.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
        }
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Shown below the anchor, shifted 30 px left and 10 px down.
        pop.showAsDropDown(view,-30,10);
    }


    private void showMyselfPopup(View view)
    {
        // Built the same way as showOtherPopup but from the owner's layout; edit, share and delete
        // all report to one InspectionMenuClickListener.
        if(pop==null)
        {
            View popView = LayoutInflater.from(this).inflate(R.layout.ins_detail_pup_myself,null,false);
            RelativeLayout rl_edit = (RelativeLayout)popView.findViewById(R.id.rl_edit);
            RelativeLayout rl_share = (RelativeLayout)popView.findViewById(R.id.rl_share);
            RelativeLayout rl_delete = (RelativeLayout)popView.findViewById(R.id.rl_delete);
            InspectionMenuClickListener menuListener = new InspectionMenuClickListener(this);
            rl_edit.setOnClickListener(menuListener);
            rl_share.setOnClickListener(menuListener);
            rl_delete.setOnClickListener(menuListener);
            pop = new PopupWindow(popView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.setFocusable(true);
            pop.setOutsideTouchable(true);
        }
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAsDropDown(view,-30,10);
    }


    private void loadDetail() {
        showMessage(getString(R.string.loading_data));
        // The detail arrives asynchronously at InspectionDetailHandler; a tap on rl_no_data calls
        // this again as a retry.
        microService.getPersonalDetail(this, getCurrentUser().getKey(), personal_id, new InspectionDetailHandler(this));
    }

    /**
     * Fills the screen from personalDetail, mLoginData and recommendGoodsList; calling it before
     * personalDetail is set fails on the first read.
     */
    final void bindData() {
        // Any flag other than "0", null included, shows the price.
        if(!"0".equals(personalDetail.getFlag_state()))
        {
            tv_price.setVisibility(View.VISIBLE);
        }else {
            tv_price.setVisibility(View.GONE);
        }


        // An is_like of 0 gives both like icons the plain image and anything else the red one,
        // matching the branch onClick takes for them.
        if(personalDetail.getIs_like()==0)
        {
            iv_like.setImageResource(R.mipmap.icon_like);
            iv_like_user.setImageResource(R.mipmap.icon_like);
        }else
        {
            iv_like.setImageResource(R.mipmap.icon_like_al_red);
            iv_like_user.setImageResource(R.mipmap.icon_like_al_red);
        }
        //顶部内容--------------------------------------------------------------------
        TextViewUtils.setTextSafely(tv_name, personalDetail.getMember_truename());
        TextViewUtils.setTextSafely(tv_comment_time, personalDetail.getCommend_time());

        //设置图片宽
        ViewGroup.LayoutParams layoutParams = sdv_avt.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10Square(this, layoutParams);
        sdv_avt.setLayoutParams(layoutParams);

        // The author avatar uses the same placeholder for all three fallback images.
        FrescoImageLoader.displayWithFallbacks(sdv_avt, personalDetail.getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

        //设置图片宽
        ViewGroup.LayoutParams layoutParams2 = sdv_comment.getLayoutParams();
        // layoutParams2 is kept because its width is passed to addTagViews as the base for tag
        // positions.
        ScreenLayoutUtils.sizeFullWidthSquareThird(this, layoutParams2);
        sdv_comment.setLayoutParams(layoutParams2);

        //图片内容
        FrescoImageLoader.displayImage(sdv_comment, personalDetail.getCommend_image());

        //标签
        if(personalDetail.getPosition().size()>0)
        {
            // Each LabelPosition becomes one TagInfo; tags are built only when the position list
            // is non-empty, and getPosition() must not return null.
            List<TagInfo> tagInfos = new ArrayList<>();

            for (LabelPosition label:personalDetail.getPosition())
            {
                TagInfo tagInfo = new TagInfo();

                // Only the three listed type strings set tagInfo.type; any other value leaves it
                // as TagInfo sets it.
                if(label.getType()!=null)
                {
                    switch (label.getType())

                    {
                        case "品牌":
                            tagInfo.type = TagInfo.Type.Undefined;
                            break;
                        case "价格":
                            tagInfo.type = TagInfo.Type.Exists;
                            break;
                        case "地点":
                            tagInfo.type = TagInfo.Type.CustomPoint;
                            break;

                    }
                }

                if(label.getDerection()!=null)
                {
                    // "0" maps to Direction.Right and "1" to Direction.Left; other strings leave
                    // direct untouched by this loop, and addTagViews picks the view class and
                    // margins from this value.
                    switch (label.getDerection())

                    {
                        case "0":
                            tagInfo.direct = TagInfo.Direction.Right;
                            break;
                        case "1":
                            tagInfo.direct = TagInfo.Direction.Left;
                            break;
                    }
                }

                if(label.getX()!=null)
                {
                    // Coordinates arrive as strings; Double.valueOf throws NumberFormatException
                    // on non-numeric text, and a null coordinate keeps TagInfo's own value.
                    tagInfo.pic_x = Double.valueOf(label.getX());
                }

                if(label.getY()!=null)
                {
                    tagInfo.pic_y = Double.valueOf(label.getY());
                }

                tagInfo.bname = label.getText();
                tagInfos.add(tagInfo);
            }
            addTagViews(tagInfos, rl_tag_conaiter, layoutParams2.width);

        }
        TextViewUtils.setTextSafely(tv_click_count,"查看"+personalDetail.getClick_count()+"次");
        TextViewUtils.setTextSafely(tv_like_count,personalDetail.getLike_count());
        tv_commend_message.setText(personalDetail.getCommend_message());
        //顶部内容--------------------------------------------------------------------

        //中部内容--------------------------------------------------------------------
        if(adapter==null)
        {
            // The adapter is created once, and the ListView height is computed only then; later
            // calls just notify the existing adapter.
            adapter = new CommentAdapter(this, lv_commentList, personal_id);
            lv_comment.setAdapter(adapter);
            setListViewHeight(lv_comment);
        }else {
            adapter.notifyDataSetChanged();
        }

        //设置图片宽
        ViewGroup.LayoutParams layoutParams3 = sdv_avatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv10Square(this, layoutParams3);
        sdv_avatar.setLayoutParams(layoutParams3);

        //登录用户头像
        FrescoImageLoader.displayWithFallbacks(sdv_avatar, mLoginData.getAvatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

        //设置图片宽
        int size=0;



        // size is clamped to 4 because the view lists hold four slots. With 6 goods the loop fills
        // slots 1 to 4, the block below fills slot 5 and the sixth is not shown; with 2 goods,
        // slots 3 to 5 keep their previous content.
        if(recommendGoodsList!=null)
        {
            size = recommendGoodsList.size();
        }
        if(size>4)
        {
            size=4;
        }
        for(int i=0;i<size;i++)
        {
            ViewGroup.LayoutParams lp = simpleDraweeViewList.get(i).getLayoutParams();
            ScreenLayoutUtils.sizeWidthMinus10dpHalfSquare(this, lp);
           simpleDraweeViewList.get(i).setLayoutParams(lp);
            FrescoImageLoader.displayImage(simpleDraweeViewList.get(i), recommendGoodsList.get(i).getGoods_image());

            TextViewUtils.setTextSafely(nameList.get(i), recommendGoodsList.get(i).getGoods_name());
            TextViewUtils.setTextSafely(priceList.get(i), "¥" + recommendGoodsList.get(i).getGoods_price());
        }
        // The fifth good uses separate fields and a different sizing call from the first four.
        if((recommendGoodsList!=null)&&recommendGoodsList.size()>4)
        {

            ViewGroup.LayoutParams lp = sdv_hot_attr5.getLayoutParams();
            ScreenLayoutUtils.sizeFullWidthSquareThird(this, lp);
           sdv_hot_attr5.setLayoutParams(lp);
            FrescoImageLoader.displayImage(sdv_hot_attr5, recommendGoodsList.get(4).getGoods_image());

            TextViewUtils.setTextSafely(tv_hot_name5, recommendGoodsList.get(4).getGoods_name());
            TextViewUtils.setTextSafely(tv_hot_price5, "¥" + recommendGoodsList.get(4).getGoods_price());
        }

    }


    /**
     * 在一个view上贴上几个标签
     *
     * @param list     保存了标签需要的所有数据
     * @param view     贴标签的容器
     * @param gapXFull 该view的宽
     */
    private void addTagViews(List<TagInfo> list, RelativeLayout view, int gapXFull) {

        //由于标签数据中的坐标是以半屏为基准，所以获取宽的一半
        float gapX = gapXFull / 2;

        //计算
        for (TagInfo info : list) {
            // Coordinates are fractions of half the container width on both axes, scaled by
            // displayScale. Example: width 600 gives gapX 300 (the integer division runs first, so
            // 601 also gives 300); with pic_x 0.5, pic_y 0.2 and displayScale 2, absoluteX = 300
            // and absoluteY = 120.
            TagView tagView = null;

            //以半屏为基准,gapX以px为单位
            //得到实际的x坐标
            double absoluteX = info.pic_x * gapX * AppConfig.displayScale;
            //得到实际的y坐标
            double absoluteY = info.pic_y * gapX * AppConfig.displayScale;

            //根据标签的方向设置标签的具体位置
            switch (info.direct) {
                case Left:
                    tagView = new TagViewLeft(this, null);
                    // Left tags are placed by left and top margins, each reduced by 15 times
                    // displayScale; in the example leftMargin = 300 − 30 = 270 and topMargin = 120
                    // − 30 = 90.
                    info.leftMargin = (int) (absoluteX - 15 * AppConfig.displayScale);
                    info.topMargin = (int) (absoluteY - 15 * AppConfig.displayScale);
                    info.rightMargin = 0;
                    info.bottomMargin = 0;

                    break;
                case Right:
                    tagView = new TagViewRight(this, null);

                    info.leftMargin = 0;

                    info.topMargin = (int) (absoluteY - 15 * AppConfig.displayScale);
                    // Right tags are anchored by the right margin instead: (int)(gapX·scale) −
                    // (int)absoluteX − (int)(15·scale), which is 600 − 300 − 30 = 270 in the
                    // example; each term is truncated separately.
                    info.rightMargin = (int) (gapX * AppConfig.displayScale) - (int) absoluteX - (int) (15 * AppConfig.displayScale);
                    info.bottomMargin = 0;
                    break;
                default:
                    break;
            }
            // setData gets the info with its margins already stored, and the same margins are then
            // copied into the layout params below.
            tagView.setData(info);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);

            view.addView(tagView, params);

        }
    }

    /**
     * Sets the ListView to the full height of all its rows so the whole list shows inside the
     * ScrollView; it must run after the adapter is set and does nothing without one.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        int totalHeight = 0;
        // Each row is built fresh and measured with measure(0, 0), an unspecified size, so it
        // reports its natural height rather than one fitted to the list width.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 计算所有子项的高度和
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    private void likeItem() {

        // Logged-out users get a toast and no request; a sent like is answered by LikeSaveHandler.
        if(UserPrefs.isLoggedIn(this))
        {
            microService.likePersonal(this, UserPrefs.getUser(this).getKey(), personalDetail.getPersonal_id(), new LikeSaveHandler(this));
        }else {
            ToastUtils.showShort("请先登录，再点赞");
        }

    }

    public void showAddToWindow()
    {
        if(UserPrefs.isLoggedIn(this))
        {
            // The dialog starts with an empty list; the same list and adapter are handed to
            // FavoritesListResponseHandler, which receives the fetchPersonalLikes answer.
            final ArrayList<Favorites> list = new ArrayList<>();
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            // show() comes before setContentView so the custom layout replaces the content the
            // dialog installs when it is first shown.
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.add_to_window_layout);
            window.setGravity(Gravity.CENTER_VERTICAL);
            ImageView iv_close_ws = (ImageView)window.findViewById(R.id.iv_close_ws);
            ListView lv_ins_windows = (ListView)window.findViewById(R.id.lv_ins_windows);
            final FavoritesListAdapter adapter = new FavoritesListAdapter(this,list);
            lv_ins_windows.setAdapter(adapter);
            // Item clicks get the dialog and the same list that the fetch below fills.
            lv_ins_windows.setOnItemClickListener(new FavoritesItemClickListener(this,dialog,list));
            final RelativeLayout rl_add_ws = (RelativeLayout)window.findViewById(R.id.rl_add_ws);
            iv_close_ws.setOnClickListener(new DialogCancelListener(this, dialog));
            rl_add_ws.setOnClickListener(new DialogNewWindowListener(this,dialog));
            microService.fetchPersonalLikes(this, UserPrefs.getUser(this).getKey(), new FavoritesListResponseHandler(this,list,adapter));
        }else {
            ToastUtils.showShort("请先登录");
        }

    }

    /**
     * Uses the key from getCurrentUser rather than UserPrefs, and the id from personalDetail; the
     * result goes to InsCommentResponseHandler.
     */
    private void postComment(String commentText) {
        microService.addComment(this, getCurrentUser().getKey(), personalDetail.getPersonal_id(), commentText, new InsCommentResponseHandler(this));
    }

    /**
     * The argument order differs from the other calls: the moment id and collection id come before
     * the user key.
     */
    void addToWindow(String personalId,String favoritesClassId) {
        microService.addToFavoritesClass(this, personalId, favoritesClassId,UserPrefs.getUser(this).getKey(), new AddToWindowResponseHandler(this));
    }

    final void sendInput() {//发送输入的评论内容
        // Whitespace-only input counts as empty and is rejected with a toast.
        String trim = et_input_comment.getText().toString().trim();

        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showShort("输入框为空，请输入");
            return;
        }
        // The field is cleared and unfocused before the request is sent, so the trimmed text
        // passed on is the only copy of the comment.
        et_input_comment.setText("");
        et_input_comment.clearFocus();
        postComment(trim);
    }

    final void refreshDetail() {
        // Same request as loadDetail, but without the loading message and answered by
        // InspectionDetailReloadHandler instead.
        microService.getPersonalDetail(this, getCurrentUser().getKey(), personal_id, new InspectionDetailReloadHandler(this));
    }

    private void unlikeItem()
    {
        if(UserPrefs.isLoggedIn(this))
        {
            // unlikeItem sends unlikePersonal; it is reached only when is_like is non-zero.
            microService.unlikePersonal(this,UserPrefs.getUser(this).getKey(), personalDetail.getPersonal_id(), new InspectionCancelLikeResponseHandler(this));
        }else
        {
            // Unlike likeItem, a logged-out user here is sent to the login screen instead of
            // shown a toast.
            ReLoginActivity_.intent(this).start();
        }

    }

    final void followMember() {
        // Follows the author by commend_member_id through memberService, the RemoteApiImpl client,
        // not microService.
        memberService.followMember(this, UserPrefs.getUser(this).getKey(), personalDetail.getCommend_member_id(), new InspectionAddFollowResponseHandler(this));
    }

    final void deleteMoment() {
        // Deletes by the personal_id extra, not by the id inside personalDetail.
        microService.deletePersonal(this, getCurrentUser().getKey(), personal_id, new MomentDeleteResponseHandler(this));
    }

    final void initDisplayAndShare() {
        // Writes screen and cache values into static AppConfig fields that other code reads; the
        // displayScale set here is the factor addTagViews multiplies by.
        AppConfig.userToken = new AppStorageUtils().getCachePath();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        AppConfig.dataVersion = defaultDisplay.getWidth();
        AppConfig.pageCount = defaultDisplay.getHeight();
        AppConfig.displayScale = getResources().getDisplayMetrics().density;

        // copyCachedFile returns a local path for the moment image; a null or empty result shows a
        // data-error toast, and WaterMarkActivity_ImageFilter is not started.
        String localFile = FrescoImageLoader.copyCachedFile(personalDetail.getCommend_image());
        if (StringUtils.isNotEmpty(localFile)) {
            Intent intent = new Intent(InspectionDetailActivity.this, WaterMarkActivity_ImageFilter.class);
            intent.putExtra("crop_image_uri", localFile);
            intent.putExtra("text", personalDetail.getCommend_message());
            intent.putExtra("personal_id", personal_id);
            startActivity(intent);

        } else {
            ToastUtils.showShort(R.string.data_error);
        }
    }


}
