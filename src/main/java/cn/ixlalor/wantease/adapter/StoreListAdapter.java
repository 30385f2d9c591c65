/*
 * Lists stores in a RecyclerView, each row with a banner, an avatar with fallback images, the
 * store name, a fan count and up to four goods thumbnails with prices. Tapping the row opens
 * StoreDetailActivity_ through the adapter's own onClick, which uses the position stored in the
 * item view's tag. Tapping a thumbnail goes through StoreGoodsClickListener, which reads the goods
 * index from the thumbnail's own tag. The two tags differ: row tags are adapter positions, while
 * thumbnail tags are indexes 0 to 3 into that store's goods list.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.StoreDetailActivity_;
import cn.ixlalor.wantease.entity.entities.StoreList;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder>implements
		View.OnClickListener
{
	private LayoutInflater inflater;

	private View.OnClickListener itemClickListener;

	private List<StoreList> stores;
	Activity activity;

	public StoreListAdapter(Activity activity, List<StoreList> stores)
	{
		inflater= LayoutInflater.from(activity);
		this.stores= stores;
		this.activity= activity;
	}

	@Override
	public StoreListViewHolder onCreateViewHolder(ViewGroup parent, int position)
	{
		View rootView= inflater.inflate(R.layout.rv_designer_b_item, parent, false);
		StoreListViewHolder storeListViewHolder= new StoreListViewHolder(rootView);
		rootView.setOnClickListener(this);
		return storeListViewHolder;
	}

	@Override
	public void onBindViewHolder(StoreListViewHolder holder, final int position)
	{
		StoreList store= stores.get(position);
		ViewGroup.LayoutParams lp1= holder.bgImage.getLayoutParams();
		ScreenLayoutUtils.sizeWidthDiv1Point5Half(activity, lp1);
		holder.bgImage.setLayoutParams(lp1);
		FrescoImageLoader.displayImage(holder.bgImage, store.getApp_banner());
		ViewGroup.LayoutParams lp2= holder.avatarImage.getLayoutParams();
		ScreenLayoutUtils.sizeWidthDiv8Square(activity, lp2);
		holder.avatarImage.setLayoutParams(lp2);
		FrescoImageLoader.displayWithFallbacks(holder.avatarImage, store.getStore_avatar(), true,
				R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image, R.mipmap.mine_top_pic_image);

		holder.nameView.setText(store.getStore_name());
		// For a store_collect of 37 the text reads "37 Fans".
		holder.fansView.setText(store.getStore_collect() + " Fans");
		holder.itemView.setTag(position);
		// All four slots are cleared first (text, image controller, listener and clickability), so
		// a recycled row keeps no thumbnails from a previous store with more goods.
		for (int i= 0; i < holder.picViews.size(); i++)
		{
			holder.priceViews.get(i).setText("");
			holder.picViews.get(i).setController(null);
			holder.picViews.get(i).setOnClickListener(null);
			holder.picViews.get(i).setClickable(false);
		}
		// A store with a null or empty goods list leaves all four slots in the cleared state.
		if (store != null && store.getSearch_list_goods() != null)
		{
			if (store.getSearch_list_goods().size() >= 1)
			{
				// The slot count is capped at 4 to match the four views in the holder: with 6
				// goods only the first 4 show, and with 2 goods slots 3 and 4 stay empty.
				int limit= store.getSearch_list_goods().size() > 4 ? 4 : store.getSearch_list_goods().size();
				// stops at the first missing goods entry
				for (int i= 0; i < limit && store.getSearch_list_goods().get(i) != null; i++)
				{
					// The price text is the yen sign followed by the promotion price, so a price
					// of 99 shows as ¥99.
					holder.priceViews.get(i).setText(
							"¥" + store.getSearch_list_goods().get(i).getGoods_promotion_price());
					ViewGroup.LayoutParams lp3= holder.picViews.get(i).getLayoutParams();
					ScreenLayoutUtils.sizeFourColumnsMinus6dp(activity, lp3);
					holder.picViews.get(i).setLayoutParams(lp3);
					FrescoImageLoader.displayImage(holder.picViews.get(i), store.getSearch_list_goods().get(i)
							.getGoods_image());
					// This tag is the goods index, not the adapter position;
					// StoreGoodsClickListener reads it to pick the goods entry.
					holder.picViews.get(i).setTag(i);
					// Each listener holds this store, so the index in the tag is resolved against
					// the goods list of the store bound here.
					holder.picViews.get(i).setOnClickListener(new StoreGoodsClickListener(this, store));
				}
			}
		}
	}

	@Override
	public int getItemCount()
	{
		return stores.size();
	}

	@Override
	public void onClick(View v)
	{
		int position= (Integer)v.getTag();
		StoreDetailActivity_.intent(activity).extra("store_id", stores.get(position).getStore_id()).start();
	}

	public class StoreListViewHolder extends RecyclerView.ViewHolder
	{
		public SimpleDraweeView bgImage;
		public SimpleDraweeView avatarImage;
		public TextView nameView;
		public TextView fansView;
		/**
		 * Both lists are filled in slot order in the constructor, so index i in priceViews and in
		 * picViews refers to the same thumbnail slot.
		 */
		List<TextView> priceViews= new ArrayList<TextView>();
		List<SimpleDraweeView> picViews= new ArrayList<SimpleDraweeView>();

		public StoreListViewHolder(View itemView)
		{
			super(itemView);
			bgImage= (SimpleDraweeView)itemView.findViewById(R.id.iv_designer_b_bg_item);
			avatarImage= (SimpleDraweeView)itemView.findViewById(R.id.iv_designer_b_avatar_item);
			nameView= (TextView)itemView.findViewById(R.id.tv_designer_b_name_item);
			fansView= (TextView)itemView.findViewById(R.id.tv_designer_b_fans_item);
			picViews.add((SimpleDraweeView)itemView.findViewById(R.id.iv_designer_pic1_item));
			picViews.add((SimpleDraweeView)itemView.findViewById(R.id.iv_designer_pic2_item));
			picViews.add((SimpleDraweeView)itemView.findViewById(R.id.iv_designer_pic3_item));
			picViews.add((SimpleDraweeView)itemView.findViewById(R.id.iv_designer_pic4_item));
			priceViews.add((TextView)itemView.findViewById(R.id.tv_designer_price1_item));
			priceViews.add((TextView)itemView.findViewById(R.id.tv_designer_price2_item));
			priceViews.add((TextView)itemView.findViewById(R.id.tv_designer_price3_item));
			priceViews.add((TextView)itemView.findViewById(R.id.tv_designer_price4_item));
		}
	}
}
