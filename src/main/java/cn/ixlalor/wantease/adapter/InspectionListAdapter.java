/*
 * Binds a list of posts, each a GoodsList entry, into rows that show the post picture, the
 * author's avatar and name, fan and like counts, and up to four avatars of members who liked the
 * post. getView caches each row's child views in a ViewHolder, stamps the row position as the tag
 * of the clickable icons, and attaches new listener objects on every bind. followMember, likeItem,
 * unlikeItem, showAddToFavorites, shareItem and unfollowMember each read that position back from
 * the view passed in. Their requests report to callback classes, and the like and unlike handlers
 * write the results back into goodsList and the captured views. The selection-mode and check-all
 * setters rebind every visible row.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.api.RemoteApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.entity.entities.Favorites;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.entity.entities.MicroLikeData;
import cn.ixlalor.wantease.utils.ScreenUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagInfo;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagView;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagViewLeft;
import cn.ixlalor.wantease.weiget.PictureView.tag.TagViewRight;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InspectionListAdapter extends BaseAdapter {
    /**
     * Backing rows, indexed by list position; the listener and callback classes in this package
     * read it directly, so a position captured at bind time must still point at the same entry
     * when they fire.
     */
    List<GoodsList> goodsList;
    /**
     * Set by casting the constructor's context; used to start activities, to size views and as the
     * request context.
     */
    Activity activity;
    private LayoutInflater inflater;

    /**
     * Used here only for the unfollow request.
     */
    private RemoteApi memberApi;
    /**
     * Handles the follow, like, unlike, favorites-loading and add-to-favorites requests.
     */
    private MicroApiImpl inspectionService;
    /**
     * ItemClickListener passes this value to the detail screen unchanged.
     */
    int insType;

    /**
     * Request-state flags shared with the callback classes; of the callbacks here,
     * LikeResponseHandler2 sets likeInProgress and UnlikeResponseHandler sets unlikeInProgress,
     * raising it in onStart and clearing it in onFinish.
     */
    boolean followAdded;
    boolean followInProgress;
    boolean followCancelled;
    boolean unfollowInProgress;
    boolean addedToWindow;
    boolean unlikeInProgress;
    boolean likeInProgress;
    /**
     * When true, rows show their checkbox, a row tap toggles it instead of opening the detail
     * screen, and avatar click listeners are not attached.
     */
    boolean selectionMode;
    /**
     * Applied only while selectionMode is true; every rebound row's checkbox is forced to this
     * value.
     */
    private boolean allChecked;

    /**
     * The context must be an Activity or the cast throws ClassCastException; goodsList is held by
     * reference, so later changes to it show up after notifyDataSetChanged.
     */
    public InspectionListAdapter(Context context, List<GoodsList> goodsList, int insType) {
        activity = (Activity) context;
        this.goodsList = goodsList;
        inspectionService = new MicroApiImpl();
        memberApi = new RemoteApiImpl();
        inflater = LayoutInflater.from(context);
        this.insType = insType;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }


    @Override
    public Object getItem(int position) {
        return getGoodsItem(position);
    }

    public GoodsList getGoodsItem(int position) {
        return goodsList.get(position);
    }

    /**
     * Positions double as ids, so an id changes when rows are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Resets every part of the row, listeners included, because a recycled view still carries the
     * previous row's state and captured position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // On first use the view is inflated and its child lookups are cached in a ViewHolder
        // stored as the view's tag; recycled views reuse that holder.
        if (view == null) {
            view = inflater.inflate(R.layout.rc_inspection_content_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final GoodsList goodsItem = goodsList.get(position);

        int is_like = goodsItem.getIs_like();

        // Only 0 means not followed or not liked; any other value shows the active icon.
        if (goodsItem.getIs_friend() == 0) {
            holder.concernIcon.setImageResource(R.mipmap.icon_ins_concern);
        } else {
            holder.concernIcon.setImageResource(R.mipmap.icon_ins_concern_al);
        }


        if (is_like == 0) {
            holder.likeIcon.setImageResource(R.mipmap.inspection_iv_like);
        } else {
            holder.likeIcon.setImageResource(R.mipmap.icon_like_al_red);
        }

        // Outside selection mode the checkbox is hidden but keeps whatever checked state it last
        // had.
        if (selectionMode) {
            holder.chooseBox.setVisibility(View.VISIBLE);
            if (allChecked) {
                holder.chooseBox.setChecked(true);
            } else {
                holder.chooseBox.setChecked(false);
            }
        } else {
            holder.chooseBox.setVisibility(View.GONE);
        }
        // New listener objects capture this row's position and replace the ones left on a recycled
        // view.
        view.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.chooseBox.setOnCheckedChangeListener(new InsCountCheckListener(this, position));

        ScreenUtils.getScreenSize(activity);
        ViewGroup.LayoutParams layoutParams = holder.avatarPic.getLayoutParams();
        ScreenUtils.sizeWidthMinus16dpSquare(activity, layoutParams);
        FrescoImageLoader.displayImage(holder.avatarPic, goodsItem.getCommend_image());

        ViewGroup.LayoutParams layoutParamsAvatar = holder.avatar.getLayoutParams();
        ScreenUtils.sizeWidthDiv8Square(activity, layoutParamsAvatar);
        holder.avatar.setLayoutParams(layoutParamsAvatar);
        FrescoImageLoader.displayCircleImage(holder.avatar, goodsItem.getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, 50, 50);
        holder.content.setText(goodsItem.getCommend_message());
        // Uses the real name when it is non-empty and otherwise falls back to the member name.
        if (goodsItem.getMember_truename() != null && !StringUtils.isEmpty(goodsItem.getMember_truename())) {
            TextViewUtils.setTextSafely(holder.name, goodsItem.getMember_truename());
        } else {
            TextViewUtils.setTextSafely(holder.name, goodsItem.getMember_name());
        }
        // For example, a count of 12 is shown as +12.
        holder.fansNum.setText("+" + goodsItem.getCount_friend());
        holder.likeCount.setText(String.valueOf(goodsItem.getLike_count()));
        // At most four liker avatars fit, so six likers show only the first four; a null or empty
        // list hides all four slots.
        if (goodsItem.getMicro_like_data() != null) {
            int size;
            if (goodsItem.getMicro_like_data().size() > 4) {
                size = 4;
            } else {
                size = goodsItem.getMicro_like_data().size();
            }
            if (size == 0) {
                for (int i = 0; i < 4; i++) {
                    holder.avatarViews.get(i).setVisibility(View.GONE);
                }
            } else {
                // The first "size" entries are copied before the reverse, so goodsItem keeps its
                // own order and every bind shows the same order. For example, A,B,C always
                // appears as C,B,A.
                List<MicroLikeData> microLikeData = new ArrayList<>(goodsItem.getMicro_like_data().subList(0, size));
                Collections.reverse(microLikeData);

                // Slots past the shown count are hidden so a recycled row keeps no avatars from
                // its previous item; for example, two likers fill slots 0 and 1 and hide slots 2
                // and 3.
                for (int i = 0; i < 4; i++) {
                    if (i < microLikeData.size()) {
                        holder.avatarViews.get(i).setVisibility(View.VISIBLE);

                        ViewGroup.LayoutParams layoutParamsAvatar1 = holder.avatarViews.get(i).getLayoutParams();
                        ScreenUtils.sizeWidthDiv10Square(activity, layoutParamsAvatar1);
                        holder.avatarViews.get(i).setLayoutParams(layoutParamsAvatar1);

                        FrescoImageLoader.displayCircleImage(holder.avatarViews.get(i), microLikeData.get(i).getMember_avatar(),
                                true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, 50, 50);
                    } else {
                        holder.avatarViews.get(i).setVisibility(View.GONE);
                    }
                }
            }
        } else {
            for (int i = 0; i < 4; i++) {
                holder.avatarViews.get(i).setVisibility(View.GONE);
            }
        }

        // These tags carry the row position that the action methods read back with (int)
        // v.getTag(); a view without such a tag cannot be passed to them.
        holder.concernIcon.setTag(position);
        holder.concernIcon.setOnClickListener(new ConcernClickListener(this, goodsItem, holder));

        holder.likeIcon.setTag(position);

        holder.likeIcon.setOnClickListener(new LikeClickListener3(this, goodsItem, holder));

        holder.concernLayout.setOnClickListener(new OpenInsConcernListener(this, goodsItem));

        holder.downIcon.setTag(position);
        holder.downIcon.setOnClickListener(new ItemClickListener2(this));

        holder.upIcon.setTag(position);
        holder.upIcon.setOnClickListener(new ToggleClickListener(this));


        // Avatar taps open the author's profile only for rows bound while selection mode is off.
        if (!selectionMode) {
            holder.avatar.setOnClickListener(new OpenUserInfoListener(this, goodsItem));
        }

        return view;
    }

    /**
     * Adds one positioned tag view per entry to tagContainer. Left tags are placed by their left
     * and top margins, and right tags by their right and top margins, each pulled back by 15
     * scaled units. For example, pic_x 0.5 and pic_y 0.25 with displayScale 2 give percentx 330
     * and percenty 165. A left tag then gets leftMargin 300 and topMargin 135, and a right tag
     * gets rightMargin 660 - 330 - 30 = 300.
     */
    private void bindTags(List<TagInfo> mTags, RelativeLayout tagContainer, int position) {
        for (TagInfo tagInfo : mTags) {
            TagView tagView = null;

            // tag coordinates are fractions of a 330-unit wide picture, scaled for the display
            double percentx = tagInfo.pic_x * 330.0F * AppConfig.displayScale;
            double percenty = tagInfo.pic_y * 330.0F * AppConfig.displayScale;

            switch (tagInfo.direct) {
                case Left:
                    tagView = new TagViewLeft(activity, null);
                    tagInfo.leftMargin = (int) ((percentx) - 15 * AppConfig.displayScale);
                    tagInfo.topMargin = (int) ((percenty) - 15 * AppConfig.displayScale);

                    tagInfo.rightMargin = 0;
                    tagInfo.bottomMargin = 0;
                    break;
                case Right:
                    tagView = new TagViewRight(activity, null);
                    tagInfo.leftMargin = 0;
                    tagInfo.topMargin = (int) ((percenty) - 15 * AppConfig.displayScale);
                    // Each term is truncated to int on its own before the subtraction, so the
                    // result can differ by a pixel from truncating the whole expression once.
                    tagInfo.rightMargin = (int) (AppConfig.displayScale * 330.0F) - (int) percentx - (int) (15 * AppConfig.displayScale);
                    tagInfo.bottomMargin = 0;
                    break;
                default:
                    break;
            }

            tagView.setData(tagInfo);
            RelativeLayout.LayoutParams layoutParams;
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are also written into each TagInfo, so this call changes the tags passed
            // in.
            layoutParams.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin);
            tagContainer.addView(tagView, layoutParams);
        }
    }

    /**
     * Follows the post's author, using the row position taken from v's tag; a logged-out user is
     * sent to the re-login screen instead. The count view and avatar views go to AddFollowHandler2
     * together with v and the position.
     */
    public void followMember(final View v, final TextView likeCount, final List<SimpleDraweeView> avatar) {
        int position = (int) v.getTag();
        String member_id = goodsList.get(position).getCommend_member_id();
        if (!UserPrefs.isLoggedIn(activity)) {
            ReLoginActivity_.intent(activity).start();
        } else {
            inspectionService.followMember(activity, UserPrefs.getUser(activity).getKey(), member_id, new AddFollowHandler2(this, position, v, likeCount, avatar));
        }

    }

    /**
     * Sends a like for the row's post when the user is logged in; otherwise it only shows a login
     * toast. LikeResponseHandler2 then updates the model entry and the icon and count views
     * captured at click time.
     */
    void likeItem(View v, final TextView likeCount, ImageView likeIcon) {
        int position = (int) v.getTag();
        String id = goodsList.get(position).getPersonal_id();
        if (!UserPrefs.isLoggedIn(activity)) {
            ToastUtils.showShort("请先登录，再点赞");
        } else {
            inspectionService.likePersonal(activity, UserPrefs.getUser(activity).getKey(), id, new LikeResponseHandler2(this, likeIcon, position, likeCount));
        }
    }

    /**
     * The mirror of likeItem; UnlikeResponseHandler resets the like state when the server
     * confirms.
     */
    void unlikeItem(View v, final TextView likeCount, ImageView likeIcon) {
        int position = (int) v.getTag();
        String id = goodsList.get(position).getPersonal_id();
        if (!UserPrefs.isLoggedIn(activity)) {
            ToastUtils.showShort("请先登录，再点赞");
        } else {
            inspectionService.unlikePersonal(activity, UserPrefs.getUser(activity).getKey(), id, new UnlikeResponseHandler(this, position, likeIcon, likeCount));
        }
    }

    /**
     * Opens a dialog listing the user's favorites classes, so the row's post can be added to one
     * of them or a new class can be started; logged-out users get a toast instead.
     */
    public void showAddToFavorites(View v) {
        if (UserPrefs.isLoggedIn(activity)) {
            int position = (int) v.getTag();
            // Starts empty; this one list instance is shared by the list adapter, the item-click
            // listener and the load handler, so a click reads the entries that were loaded later.
            final List<Favorites> favorites = new ArrayList<>();
            // show() comes before setContentView because an AlertDialog installs its own content
            // when it is first shown; setting the window content afterwards replaces that content.
            final AlertDialog innerDialog1 = new AlertDialog.Builder(activity).create();
            innerDialog1.show();
            Window window = innerDialog1.getWindow();
            window.setContentView(R.layout.add_to_window_layout);
            window.setGravity(Gravity.CENTER_VERTICAL);
            ImageView cancelIv = (ImageView) window.findViewById(R.id.iv_close_ws);
            ListView listView = (ListView) window.findViewById(R.id.lv_ins_windows);
            FavoritesListAdapter adapter = new FavoritesListAdapter(activity, favorites);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new FavoritesItemClickListener(this, innerDialog1, position, favorites));
            RelativeLayout addLayout = (RelativeLayout) window.findViewById(R.id.rl_add_ws);
            cancelIv.setOnClickListener(new DialogCancelListener(this, innerDialog1));
            addLayout.setOnClickListener(new NewWindowClickListener(this, innerDialog1, position));
            // Loaded only after the dialog is open, so the list stays empty until the reply fills
            // favorites.
            inspectionService.fetchPersonalLikes(activity, UserPrefs.getUser(activity).getKey(), new InspectionConcernLoadHandler(this, favorites, adapter));
        } else {
            ToastUtils.showShort("请先登录");
        }
    }

    /**
     * Opens the share screen with the row's image, a page link built from its personal_id, and a
     * text that begins with the author's real name; a null goodsList shows the network-error toast
     * instead.
     */
    void shareItem(View v) {
        if (goodsList == null) {
            ToastUtils.showShort(activity.getString(R.string.network_error));
        } else {
            int position = (int) v.getTag();
            ShareActivity_.intent(activity)
                    .extra("image", goodsList.get(position).getCommend_image())
                    .extra("url", "http://www.shop.example/wap/tmpl/shunjianziye.html?personal_id=" + goodsList.get(position).getPersonal_id())
                    .extra("text", goodsList.get(position).getMember_truename() + ":我在“趣购商城”正在冲击红人榜，赶紧进来关注我!")
                    .start();
        }
    }

    /**
     * id is a post's personal_id and windowId is a favorites class id; AddToWindowHandler takes
     * the reply. The only caller here, FavoritesItemClickListener, is reached through the dialog
     * that showAddToFavorites opens for logged-in users.
     */
    void addToFavorites(String id, String windowId) {
        inspectionService.addToFavoritesClass(activity, id, windowId,
                UserPrefs.getUser(activity).getKey(), new AddToWindowHandler(this));
    }

    /**
     * Unfollows the post's author through memberApi rather than the inspection service; the
     * position from v's tag goes to CancelConcernHandler2 along with the views.
     */
    void unfollowMember(final View v, final TextView likeCount, final List<SimpleDraweeView> avatar) {
        int position = (int) v.getTag();
        memberApi.unfollowMember(activity, UserPrefs.getUser(activity).getKey(),
                goodsList.get(position).getCommend_member_id(), new CancelConcernHandler2(this, position, avatar, likeCount, v));
    }

    /**
     * Applies the same avatar-strip rule as getView to a given list and set of views: null or
     * empty hides all four slots; otherwise up to four likers are shown in reverse order and the
     * rest are hidden. avatarViews must hold at least four entries.
     */
    public void bindMicroLikeAvatars(List<MicroLikeData> microLikeData, List<SimpleDraweeView> avatarViews) {
        if (microLikeData == null) {
            // Hide all avatars
            for (int i = 0; i < 4; i++) {
                avatarViews.get(i).setVisibility(View.GONE);
            }
        } else {
            int size;
            if (microLikeData.size() > 4) {
                size = 4;
            } else {
                size = microLikeData.size();
            }
            if (size == 0) {
                for (int i = 0; i < 4; i++) {
                    avatarViews.get(i).setVisibility(View.GONE);
                }
            } else {
                // The first "size" entries are copied before the reverse, so the caller's list
                // keeps its order.
                List<MicroLikeData> microLikeData1 = new ArrayList<>(microLikeData.subList(0, size));
                Collections.reverse(microLikeData1);

                for (int i = 0; i < 4; i++) {
                    // Comparing against the full list gives the same result as comparing against
                    // the copy: with 6 likers both tests pass for i 0 to 3, and with 3 likers both
                    // stop at 3.
                    if (i < microLikeData.size()) {
                        avatarViews.get(i).setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParamsAvatar = avatarViews.get(i).getLayoutParams();
                        ScreenUtils.sizeWidthDiv10Square(activity, layoutParamsAvatar);
                        avatarViews.get(i).setLayoutParams(layoutParamsAvatar);

                        FrescoImageLoader.displayCircleImage(avatarViews.get(i), microLikeData1.get(i).getMember_avatar(),
                                true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, 50, 50);
                    } else {
                        avatarViews.get(i).setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * Rebinding the visible rows makes the checkbox visibility and row-tap behavior change at
     * once.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        this.notifyDataSetChanged();
    }

    /**
     * Rebinding pushes this value onto every visible checkbox and overwrites checks made row by
     * row.
     */
    public void setAllChecked(boolean checked) {
        this.allChecked = checked;
        this.notifyDataSetChanged();
    }

    /**
     * Holds a row's child views so that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public SimpleDraweeView avatarPic;
        public SimpleDraweeView avatar;
        public SimpleDraweeView avatarPic1;
        public SimpleDraweeView avatarPic2;
        public SimpleDraweeView avatarPic3;
        public SimpleDraweeView avatarPic4;
        /**
         * The four liker slots in display order; getView and bindMicroLikeAvatars index it from 0
         * to 3, so all four must be added.
         */
        List<SimpleDraweeView> avatarViews = new ArrayList<>();

        TextView content;
        TextView name;
        TextView fansNum;
        TextView likeCount;
        ImageView concernIcon;
        ImageView likeIcon;

        ImageView downIcon;

        ImageView upIcon;

        RelativeLayout picLayout, chooseLayout, concernLayout;
        CheckBox chooseBox;


        public ViewHolder(View view) {

            avatarPic = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            avatar = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);

            avatarPic1 = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic1);
            avatarPic2 = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic2);
            avatarPic3 = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic3);
            avatarPic4 = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar_pic4);
            avatarViews.add(avatarPic1);
            avatarViews.add(avatarPic2);
            avatarViews.add(avatarPic3);
            avatarViews.add(avatarPic4);

            content = (TextView) view.findViewById(R.id.tv_content);
            name = (TextView) view.findViewById(R.id.tv_name);
            fansNum = (TextView) view.findViewById(R.id.tv_fans_num);
            concernIcon = (ImageView) view.findViewById(R.id.tv_concern);
            likeCount = (TextView) view.findViewById(R.id.tv_num);
            likeIcon = (ImageView) view.findViewById(R.id.iv_like);

            downIcon = (ImageView) view.findViewById(R.id.iv_down);

            upIcon = (ImageView) view.findViewById(R.id.iv_up);
            picLayout = (RelativeLayout) view.findViewById(R.id.rl_pic);
            chooseBox = (CheckBox) view.findViewById(R.id.cb_choose);
            chooseLayout = (RelativeLayout) view.findViewById(R.id.rl_choose);

            concernLayout = (RelativeLayout) view.findViewById(R.id.rl_concern);
        }
    }

}
