/*
 * Shows a designer's goods pictures in a RecyclerView, with the last position reserved for a
 * see-more cell in place of a picture. Every other item shows its goods image with rounded corners
 * at a size derived from the screen width. Tapping one of those images opens goods detail through
 * GoodsPicClickListener2. Tapping the last item's see-more layout posts an event through
 * DesignerStoreClickListener.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.DsnGoodsPic;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsPicAdapter2 extends RecyclerView.Adapter<GoodsPicAdapter2.GoodsPicViewHolder>
{

	private LayoutInflater inflater;

	private View.OnClickListener itemClickListener;

	private List<DsnGoodsPic> pics;
	Activity activity;

	public GoodsPicAdapter2(Activity activity, List<DsnGoodsPic> pics)
	{
		inflater= LayoutInflater.from(activity);
		this.pics= pics;
		this.activity= activity;
	}

	@Override
	public GoodsPicViewHolder onCreateViewHolder(ViewGroup parent, int position)
	{
		View rootView= inflater.inflate(R.layout.designer_goods_lv_item, parent, false);
		GoodsPicViewHolder goodsPicViewHolder= new GoodsPicViewHolder(rootView);
		return goodsPicViewHolder;
	}

	@Override
	public void onBindViewHolder(GoodsPicViewHolder holder, int position)
	{
		DsnGoodsPic pic= pics.get(position);
		// With five pics, positions 0 to 3 show images and position 4 shows only the see-more
		// layout, so the last list entry's own image is never displayed.
		if (position == pics.size()-1)
		{
			holder.seeMoreLayout.setVisibility(View.VISIBLE);
			// Visibility is set in both branches because a recycled holder may still carry the
			// other state from its previous bind.
			holder.topPicView.setVisibility(View.GONE);
		}
		else
		{
			holder.seeMoreLayout.setVisibility(View.GONE);
			holder.topPicView.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams ll1= holder.topPicView.getLayoutParams();
			ScreenLayoutUtils.sizeWidthDiv4SquareAlt(activity, ll1);
			holder.topPicView.setLayoutParams(ll1);
			FrescoImageLoader.displayRounded(holder.topPicView, pic.getGoods_image(), 8f);
		}
		// Both listeners are attached on every bind whichever branch ran; the view set to GONE
		// cannot be tapped, so only the visible one responds.
		bindClicks(holder, pic, position);
	}

	private void bindClicks(GoodsPicViewHolder holder, DsnGoodsPic pic, int position)
	{

		holder.topPicView.setOnClickListener(new GoodsPicClickListener2(this, pic));
		holder.seeMoreLayout.setOnClickListener(new DesignerStoreClickListener(this));
	}

	@Override
	public int getItemCount()
	{
		return pics.size();
	}

	public class GoodsPicViewHolder extends RecyclerView.ViewHolder
	{
		SimpleDraweeView lastPicView, topPicView;
		LinearLayout seeMoreLayout;

		public GoodsPicViewHolder(View itemView)
		{
			super(itemView);
			lastPicView= (SimpleDraweeView)itemView.findViewById(R.id.iv_last_pic);
			topPicView= (SimpleDraweeView)itemView.findViewById(R.id.iv_top_pic);
			seeMoreLayout= (LinearLayout)itemView.findViewById(R.id.ll_see_more);
		}
	}
}
