/*
 * Lists popular users in a RecyclerView with an avatar, name, fan count and follow icon, and sends
 * follow and unfollow requests from that icon. bindPerson fills a PersonViewHolder, stores the row
 * position as the icon's tag, and attaches a PersonClickListener to the avatar and a
 * FollowClickListener2 to the icon. followPerson and cancelConcern send requests through two API
 * objects, and AddFollowHandler and CancelConcernHandler handle the replies by writing back into
 * package-visible fields here: the persons list, the pending flags that block repeated taps, and
 * the last unfollow response and result.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.entity.entities.PersonalLike;
import cn.ixlalor.wantease.response.CancelConcernResponse;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 热门用户列表adapter，支持关注与取消关注
 */
public class HotPersonAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * Shared with the handlers, which change is_friend and the fan count of entries in place so
     * later binds show the new state.
     */
    List<PersonalLike> persons;
    Activity activity;
    private ShopApi followService;
    private OrderApi cancelService;
    /**
     * True from the start of a follow request until its finish; read by FollowClickListener2 to
     * ignore extra taps.
     */
    boolean followPending;
    /**
     * The same guard for unfollow requests, set and cleared by CancelConcernHandler.
     */
    boolean cancelPending;
    /**
     * Last parsed unfollow reply; CancelConcernHandler sets it in onSuccess2 and reads the new fan
     * count from it in onFinish.
     */
    CancelConcernResponse cancelResponse;
    /**
     * -1 while no usable unfollow result is known, otherwise the 0 or 1 the server returned.
     */
    int cancelResult;
    private View.OnClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPerson((PersonViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createPersonHolder(viewGroup, viewType);
    }

    public HotPersonAdapter(Activity activity, List<PersonalLike> persons){
        inflater = LayoutInflater.from(activity);
        this.persons = persons;
        this.activity = activity;
        // Follows go through a MicroApiImpl held as a ShopApi and unfollows through a
        // RemoteApiImpl held as an OrderApi.
        followService = new MicroApiImpl();
        cancelService = new RemoteApiImpl();
    }

    public PersonViewHolder createPersonHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.rv_hot_person_item, parent, false);
        PersonViewHolder personViewHolder = new PersonViewHolder(view);
        return personViewHolder;
    }

    public void bindPerson(final PersonViewHolder holder, final int position){
        final PersonalLike person = persons.get(position);
        ViewGroup.LayoutParams params = holder.avatarView.getLayoutParams();
        // The params are changed in place and set back so recycled holders get the same avatar
        // size.
        ScreenLayoutUtils.sizeWidthDiv5Point5Square(activity, params);
        holder.avatarView.setLayoutParams(params);
        // The same mipmap is passed for all three image arguments, with 100 and 100 as the size
        // arguments.
        FrescoImageLoader.displayCircleImage(holder.avatarView, person.getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, 100, 100);
        TextViewUtils.setTextSafely(holder.nameView, person.getMember_truename());
        TextViewUtils.setTextSafely(holder.fansView, "粉丝 " + person.getCount_friend());
        // cancelConcern reads the row position back from this tag, so it is reset on every bind to
        // match the holder's current row.
        holder.concernIcon.setTag(position);
        // 1 means followed; any other value shows the plain follow icon.
        if(person.getIs_friend()==1){
            holder.concernIcon.setImageResource(R.mipmap.icon_ins_concern_al);
        }else{
            holder.concernIcon.setImageResource(R.mipmap.icon_ins_concern);
        }
        holder.avatarView.setOnClickListener(new PersonClickListener(this, person));
        holder.concernIcon.setOnClickListener(new FollowClickListener2(this, person, position, holder));
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    public class PersonViewHolder extends RecyclerView.ViewHolder{
        public TextView nameView;
        public TextView fansView;
        public ImageView concernIcon;
        public SimpleDraweeView avatarView;

        public PersonViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            fansView = (TextView) itemView.findViewById(R.id.tv_fans);
            concernIcon = (ImageView) itemView.findViewById(R.id.iv_concern);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_avatar);
        }
    }

    void followPerson(final int position, final View concernIcon, TextView fansView){
        // Users who are not logged in get a toast and no request, so the user key below is read
        // only after this check.
        if(!UserPrefs.isLoggedIn(activity)){
            ToastUtils.showShort("请先登录，再关注");
            return;
        }
        // fansView is the text AddFollowHandler rewrites with the new count, and concernIcon the
        // view whose image it swaps.
        followService.followMember(activity, UserPrefs.getUser(activity).getKey(), persons.get(position).getMember_id(), new AddFollowHandler(this, fansView, position, concernIcon));
    }

    void cancelConcern(View v, TextView fansView){
        // The position comes from the tag bindPerson set on the tapped icon.
        final int position = (int) v.getTag();
        cancelService.unfollowMember(activity, UserPrefs.getUser(activity).getKey(), persons.get(position).getMember_id(), new CancelConcernHandler(this, position, v, fansView));
    }
}
