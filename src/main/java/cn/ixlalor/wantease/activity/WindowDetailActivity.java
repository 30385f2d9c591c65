/*
 * Shows one showcase, with the owner's name, avatar, description and fan count plus a list of its
 * goods. The user can follow or unfollow it, or open the owner's profile. afterViews registers
 * with EventBus, creates the API clients, prepares the goods list and requests the detail by
 * favoritesClassId with the current user's key, passing a WindowDetailHandler for the reply.
 * refreshViews renders favoritesClass and goodsList. Like updates for goods arrive as
 * Event.RefreshInsLike on the main thread until onDestroy unregisters.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.InspectionListAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavoritesClassList;
import cn.ixlalor.wantease.entity.entities.GoodsList;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.c.ShopApi;
import cn.ixlalor.wantease.api.MicroApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.MyListView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_windowdetail)
public class WindowDetailActivity extends BaseActivity {
	
	/**
	 * Identifies the showcase for the detail request and for follow and unfollow. While it is
	 * null, follow and unfollow send nothing.
	 */
	@Extra
	String favoritesClassId;
	
	
	/**
	 * Null until the detail has been loaded. refreshViews and the click handler check for null
	 * before using it.
	 */
	FavoritesClassList favoritesClass;
	
	List<GoodsList> goodsList;
	
	@ViewById
	MyListView goodsListView;

	InspectionListAdapter goodsAdapter;
	
	OrderApi favoriteApi;
	
	private boolean isLoaded;
	/**
	 * 关注
	 */
	@ViewById
	ImageView concernIcon;
	@ViewById
	TextView nameView;
	@ViewById
	TextView userNameView;
	@ViewById
	SimpleDraweeView avatarView;
	@ViewById
	TextView fansNumView;
	
	boolean windowCollected,windowUncollected;
	ShopApi concernService;
	
	boolean detailLoaded=false;
	
	@AfterViews
	void afterViews(){
		EventBus.getDefault().register(this);
		favoriteApi = new RemoteApiImpl();
		concernService=new MicroApiImpl();
		initGoodsList();
		
		loadDetail();
	}
	
	/**
	 * The adapter holds a reference to this list, so an existing list is cleared in place rather
	 * than replaced.
	 */
	private void initGoodsList() {
		if (goodsList == null) {
			goodsList = new ArrayList<GoodsList>();
		} else {
			goodsList.clear();
		}
	}

	private void loadDetail() {
		favoriteApi.fetchShowcaseDetail(WindowDetailActivity.this, getCurrentUser().getKey(), favoritesClassId, new WindowDetailHandler(WindowDetailActivity.this));
	}
	
	final void refreshViews() {
		

		if (favoritesClass != null) {
			// An is_friend value of 1 means the user already follows the showcase; any other value
			// shows the other icon.
			if (favoritesClass.getIs_friend() == 1) {// 1
														// 是已经关注了
				concernIcon.setImageResource(R.mipmap.icon_aconcern_normal);
			} else {
				concernIcon.setImageResource(R.mipmap.icon_concern_press);
			}
		}

		if (favoritesClass != null) {
			TextViewUtils.setTextSafely(nameView, favoritesClass.getFavorites_class_name());
			// Example: owner "Li" with content "summer" gives "Li:summer".
			TextViewUtils.setTextSafely(userNameView, favoritesClass.getMember_truename() + ":" + favoritesClass.getFavorites_content());
			ViewGroup.LayoutParams lp = avatarView.getLayoutParams();
			// The avatar's layout params are resized by ScreenLayoutUtils.sizeWidthDiv8Square and
			// then applied back. The same mipmap is passed for all three fallback images.
			ScreenLayoutUtils.sizeWidthDiv8Square(this, lp);
			avatarView.setLayoutParams(lp);
			FrescoImageLoader.displayWithFallbacks(avatarView, favoritesClass.getMember_avatar(), true, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);
			TextViewUtils.setTextSafely(fansNumView, "粉丝 " + favoritesClass.getFavorites_count());
		}

		// The adapter is created on the first call and reused afterwards; later calls only tell it
		// that goodsList changed.
		if (goodsAdapter == null) {
			goodsAdapter = new InspectionListAdapter(this, goodsList, 3);
			goodsListView.setAdapter(goodsAdapter);
		} else {
			goodsAdapter.notifyDataSetChanged();
		}
	}

	@Click({R.id.ib_back,R.id.iv_concern,R.id.sdv_avatar})
	void onViewClick(View view){
		switch(view.getId()){
			case R.id.ib_back:
				finish();
				break;
			case R.id.sdv_avatar:
				// Clicks made before the detail arrives are ignored.
				if (favoritesClass == null) break;
				UserInfoActivity_.intent(this).extra("member_id", favoritesClass.getMember_id()).start();
				break;
			case R.id.iv_concern:
				if (favoritesClass == null) break;
				// Toggles the follow state: followed showcases are unfollowed and the rest are
				// followed.
				if (favoritesClass.getIs_friend() == 1) {
					removeConcern(); // 关注了
				} else {
					addConcern();
				}
				break;
		}
	}
	
	
	
	private void addConcern() {
		// Without a login the user is sent to ReLoginActivity and no request is made.
		if (!UserPrefs.isLoggedIn(WindowDetailActivity.this)) {
			ReLoginActivity_.intent(WindowDetailActivity.this).start();
		} else {
			if(favoritesClassId!=null) {
				favoriteApi.followFavoritesClass(WindowDetailActivity.this, getCurrentUser().getKey(), favoritesClassId, new WindowCollectHandler(WindowDetailActivity.this));
			}
		}
	}

	private void removeConcern() {
		
		if (!UserPrefs.isLoggedIn(WindowDetailActivity.this)) {
			ReLoginActivity_.intent(WindowDetailActivity.this).start();
		} else {
			
			if(favoritesClassId!=null) {
				favoriteApi.unfollowFavoritesClass(WindowDetailActivity.this, getCurrentUser().getKey(), favoritesClassId, new WindowUncollectHandler(WindowDetailActivity.this));
			}
		}
	}

	public void onEventMainThread(Event.RefreshInsLike event) {
		// Only type 3 events apply to this screen. The position must be a valid index into
		// goodsList, and the adapter is refreshed so the new like state and count show.
		if (event.getType() == 3) {
			int position = event.getPosition();
			String likeCount = event.getLikeCount();
			int is_like = event.getIsLike();
			goodsList.get(position).setIs_like(is_like);
			goodsList.get(position).setLike_count(likeCount);
			goodsAdapter.notifyDataSetChanged();
		}
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in afterViews, so events stop reaching a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
	
}
