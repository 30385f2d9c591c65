/*
 * Drives a RecyclerView feed of GoodsList posts. Each item shows a square picture with positioned
 * label tags, the poster's avatar and name, counts, up to four liker avatars, and follow, like and
 * add-to-window buttons. onCreateViewHolder wires all three buttons to this adapter as one shared
 * listener, and onBindViewHolder stores the item position in each button's tag. onClick dispatches
 * by view id, and the handlers read that tag back. Follow and like requests go through
 * MicroApiImpl with the logged-in user's key; FollowCallback and LikeCallback report the replies.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.entity.LabelPosition;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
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
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Used as the Context for sizing, API requests and dialogs, and to construct the tag views.
     */
    private Activity activity;
    private LayoutInflater inflater;
    private List<GoodsList> goodsList;
    /**
     * One API client per adapter, shared by every follow and like request.
     */
    private MicroApiImpl service;

    public InspectionAdapter(Activity activity, List<GoodsList> goodsList) {
        this.inflater = LayoutInflater.from(activity);
        this.goodsList = goodsList;
        this.activity = activity;
        service = new MicroApiImpl();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = inflater.inflate(R.layout.rc_inspection_content_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        TextView concernBtn = (TextView) itemView.findViewById(R.id.tv_concern);
        ImageView likeBtn = (ImageView) itemView.findViewById(R.id.iv_like);
        // Listeners are set once per created view, not once per bind. The item is found later from
        // the position tag, so a recycled view needs no new listener.
        concernBtn.setOnClickListener(this);
        likeBtn.setOnClickListener(this);
        ImageView downImg = (ImageView) itemView.findViewById(R.id.iv_down);
        downImg.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GoodsList goods = goodsList.get(position);
        // Starts at the four-avatar cap. It stays 4 when there are more than four likers, because
        // neither inner branch runs then.
        int listsize = 4;
        final ViewGroup.LayoutParams layoutParams = holder.pic.getLayoutParams();
        ScreenLayoutUtils.sizeWidthMinus16dpSquare(activity, layoutParams);
        FrescoImageLoader.displayImage(holder.pic, goods.getCommend_image());
        holder.itemView.setTag(position);
        ViewGroup.LayoutParams layoutParams1 = holder.avatar.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv8Square(activity, layoutParams1);
        holder.avatar.setLayoutParams(layoutParams1);
        FrescoImageLoader.displayWithFallbacks(holder.avatar, goods.getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        holder.content.setText(goods.getCommend_message());
        // Falls back to member_name when truename is null or empty, so a poster without a real
        // name still gets a label.
        if (goods.getMember_truename() != null && !StringUtils.isEmpty(goods.getMember_truename())) {
            TextViewUtils.setTextSafely(holder.name, goods.getMember_truename());
        } else {
            TextViewUtils.setTextSafely(holder.name, goods.getMember_name());

        }
        holder.fansNum.setText("+" + goods.getClick_count());
        holder.likeNum.setText(goods.getLike_count());
        // These tags must be refreshed on every bind: a recycled view moves to a new position, and
        // onClick reads the item index back from them.
        holder.concernButton.setTag(position);
        holder.likeIcon.setTag(position);
        holder.itemView.setTag(position);
        holder.downIcon.setTag(position);

        // at most four liker avatars are shown
        if (goods.getMicro_like_data() != null) {
            // Example: 6 likers leave listsize at 4, 2 likers give 2, and an empty or null list
            // gives 0.
            if (goods.getMicro_like_data().size() == 0) {
                listsize = 0;
            } else if (goods.getMicro_like_data().size() <= 4) {
                if (goods.getMicro_like_data().size() <= 4) {
                    listsize = goods.getMicro_like_data().size();
                } else {
                    listsize = 0;
                }
            }
        } else {
            listsize = 0;
        }
        // Each shown avatar slot is sized through ScreenLayoutUtils.sizeWidthDiv10Square before
        // loading, and falls back to the default avatar image.
        for (int i = 0; i < listsize; i++) {
            ViewGroup.LayoutParams layoutParams2 = holder.pictures.get(i).getLayoutParams();
            ScreenLayoutUtils.sizeWidthDiv10Square(activity, layoutParams2);
            holder.pictures.get(i).setLayoutParams(layoutParams2);
            FrescoImageLoader.displayWithFallbacks(holder.pictures.get(i), goods.getMicro_like_data().get(i).getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
        }
        // keep the first child and drop the tag views of a recycled item
        if (holder.picContainer.getChildCount() >= 1) {
            holder.picContainer.removeViews(1, holder.picContainer.getChildCount() - 1);
        }
        if (goods.getPosition().size() > 0) {
            List<TagInfo> mTags = new ArrayList<>();
            for (LabelPosition labelPosition : goods.getPosition()) {
                TagInfo tagInfo = new TagInfo();
                // The three type labels (brand, price, place) map to the Undefined, Exists and
                // CustomPoint tag types. An unrecognised type or direction string leaves that
                // TagInfo field unchanged.
                switch (labelPosition.getType()) {
                    case "品牌":
                        tagInfo.type = TagInfo.Type.Undefined;
                        break;
                    case "价格":
                        tagInfo.type = TagInfo.Type.Exists;
                        break;
                    case "地点":
                        tagInfo.type = TagInfo.Type.CustomPoint;
                        break;
                    default:
                        break;
                }
                // "0" makes addTags build a TagViewRight, and "1" a TagViewLeft.
                switch (labelPosition.getDerection()) {
                    case "0":
                        tagInfo.direct = TagInfo.Direction.Right;
                        break;
                    case "1":
                        tagInfo.direct = TagInfo.Direction.Left;
                        break;
                    default:
                        break;
                }
                // Coordinates arrive as strings. A non-numeric value makes Double.valueOf throw
                // NumberFormatException, and a null one keeps TagInfo's existing value.
                if (labelPosition.getX() != null) {
                    tagInfo.pic_x = Double.valueOf(labelPosition.getX());
                }
                if (labelPosition.getY() != null) {
                    tagInfo.pic_y = Double.valueOf(labelPosition.getY());
                }
                tagInfo.bname = labelPosition.getText();
                mTags.add(tagInfo);
            }
            // Tags go into picContainer after the previous item's tag views were removed above, so
            // each bind shows only this item's tags.
            addTags(mTags, holder.picContainer, layoutParams.width);
        }
    }

    /**
     * Places tag views inside the picture container using margins. Coordinates are scaled against
     * a 330-unit base times AppConfig.displayScale. Left tags are placed by left and top margin,
     * and right tags by right and top margin, each pulled back by 15 scaled units. Example with
     * displayScale 2 and pic_x 0.5: left is 330, so a Left tag gets leftMargin 300, and a Right
     * tag gets rightMargin 660 - 330 - 30 = 300.
     */
    private void addTags(List<TagInfo> tags, RelativeLayout parent, int width) {
        RelativeLayout.LayoutParams layoutParams = null;

        for (TagInfo tagInfo : tags) {
            TagView tagView = null;
            double left = tagInfo.pic_x * 330 * AppConfig.displayScale;
            double top = tagInfo.pic_y * 330 * AppConfig.displayScale;
            switch (tagInfo.direct) {
                case Left:
                    tagView = new TagViewLeft(activity, null);
                    tagInfo.leftMargin = (int) (left - 15 * AppConfig.displayScale);
                    tagInfo.topMargin = (int) (top - 15 * AppConfig.displayScale);
                    tagInfo.rightMargin = 0;
                    tagInfo.bottomMargin = 0;
                    break;
                case Right:
                    tagView = new TagViewRight(activity, null);
                    tagInfo.leftMargin = 0;
                    tagInfo.topMargin = (int) (top - 15 * AppConfig.displayScale);
                    tagInfo.rightMargin = (int) (330 * AppConfig.displayScale) - (int) left - (int) (15 * AppConfig.displayScale);
                    tagInfo.bottomMargin = 0;
                    break;
                default:
                    break;
            }
            tagView.setData(tagInfo);

            // A new LayoutParams is built per tag, since each view needs its own margins and the
            // added view keeps the params it is given.
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin);
            parent.addView(tagView, layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_like:
                onLikeClick(v);
                break;
            case R.id.tv_concern:
                onConcernClick(v);
                break;
            case R.id.iv_down:
                onDownClick(v);
                break;
        }

    }

    //关注的点击事件
    public void onConcernClick(View v) {
        // The position tag was set in onBindViewHolder; the item at that index supplies the member
        // id to follow.
        int position = (int) v.getTag();
        String member_id = goodsList.get(position).getCommend_member_id();
        // A logged-out user only gets a prompt toast, and no request is sent.
        if (!UserPrefs.isLoggedIn(activity)) {
            ToastUtils.showShort("请先登录，在关注");
        } else {
            service.followMember(
                    activity,
                    UserPrefs.getUser(activity).getKey(),
                    member_id,
                    new FollowCallback(this));
        }
    }

    //点赞的点击事件
    private void onLikeClick(View v) {
        int position = (int) v.getTag();
        // A like targets the post's personal_id, not the poster's member id.
        String commen_id = goodsList.get(position).getPersonal_id();

        if (!UserPrefs.isLoggedIn(activity)) {
            ToastUtils.showShort("请先登录，再点赞");
        } else {
            service.likePersonal(
                    activity,
                    UserPrefs.getUser(activity).getKey(),
                    commen_id,
                    new LikeCallback(this));
        }
    }

    //添加到橱窗
    public void onDownClick(View v) {
        int position = (int) v.getTag();
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The dialog is shown before its window content is replaced. The close and create views
        // are then looked up in that replaced layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.add_to_window_layout);
        window.setGravity(Gravity.CENTER_VERTICAL);
        ImageView close = (ImageView) window.findViewById(R.id.iv_close_ws);
        RelativeLayout create = (RelativeLayout) window.findViewById(R.id.rl_add_ws);
        // The close listener holds this dialog so it can cancel it; the create entry only shows a
        // toast.
        close.setOnClickListener(new CancelDialogListener(this, dialog));
        create.setOnClickListener(new CreateWindowListener(this));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView pic;
        public SimpleDraweeView avatar;
        public SimpleDraweeView avatarPic1;
        public SimpleDraweeView avatarPic2;
        public SimpleDraweeView avatarPic3;
        public SimpleDraweeView avatarPic4;
        /**
         * The four liker avatar views in display order, so onBindViewHolder can fill the first
         * listsize of them by index.
         */
        List<SimpleDraweeView> pictures = new ArrayList<>();
        TextView content;
        TextView name;
        TextView fansNum;
        TextView concernButton;
        ImageView likeIcon;
        ImageView downIcon;
        TextView likeNum;
        /**
         * The RelativeLayout that receives the label tag views for this item.
         */
        RelativeLayout picContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            pic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_pic);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
            avatarPic1 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar_pic1);
            avatarPic2 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar_pic2);
            avatarPic3 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar_pic3);
            avatarPic4 = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar_pic4);
            pictures.add(avatarPic1);
            pictures.add(avatarPic2);
            pictures.add(avatarPic3);
            pictures.add(avatarPic4);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            fansNum = (TextView) itemView.findViewById(R.id.tv_fans_num);
            concernButton = (TextView) itemView.findViewById(R.id.tv_concern);
            likeNum = (TextView) itemView.findViewById(R.id.tv_num);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_like);
            downIcon = (ImageView) itemView.findViewById(R.id.iv_down);
            picContainer = (RelativeLayout) itemView.findViewById(R.id.rl_pic);
        }
    }
}
