/*
 * Shows category images in a RecyclerView, each sized from the screen width and loaded through
 * Fresco; tapping an item opens GoodsClassActivity_ with that category's gc_id and gc_name. One
 * adapter instance is the click listener for every row, so each bind stores the row's position as
 * the item view's tag, and onClick reads it back to find the matching ClassLife entry.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.GoodsClassActivity_;
import cn.ixlalor.wantease.entity.entities.ClassLife;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ClassLifeAdapter extends RecyclerView.Adapter<ClassLifeAdapter.ClassLifeViewHolder>implements
		View.OnClickListener
{

	private LayoutInflater inflater;

	private List<ClassLife> lives;

	private Activity activity;

	public ClassLifeAdapter(Activity activity, List<ClassLife> lives)
	{
		inflater= LayoutInflater.from(activity);
		this.lives= lives;
		this.activity= activity;
	}

	@Override
	public ClassLifeViewHolder onCreateViewHolder(ViewGroup parent, int position)
	{
		View rootView= inflater.inflate(R.layout.rv_re_design_item, parent, false);
		ClassLifeViewHolder classLifeViewHolder= new ClassLifeViewHolder(rootView);
		// The listener is attached once per created view; which row it acts for is decided later
		// by the tag set in onBindViewHolder.
		rootView.setOnClickListener(this);
		return classLifeViewHolder;
	}

	@Override
	public void onBindViewHolder(ClassLifeViewHolder holder, int position)
	{
		ClassLife life= lives.get(position);
		ViewGroup.LayoutParams ll4= holder.picView.getLayoutParams();
		ScreenLayoutUtils.sizeWidthDiv2Point3Ratio8To13(activity, ll4);
		holder.picView.setLayoutParams(ll4);
		FrescoImageLoader.displayImage(holder.picView, life.getImage());

		// The tag must be refreshed on every bind because recycled views move to new positions;
		// onClick casts it back to Integer.
		holder.itemView.setTag(position);
	}

	@Override
	public int getItemCount()
	{
		return lives.size();
	}

	@Override
	public void onClick(View v)
	{
		int position= (Integer)v.getTag();
		GoodsClassActivity_.intent(activity).extra("gc_id", lives.get(position).getGc_id())
				.extra("gc_name", lives.get(position).getGc_name()).start();
	}

	public class ClassLifeViewHolder extends RecyclerView.ViewHolder
	{
		public SimpleDraweeView picView;

		public ClassLifeViewHolder(View itemView)
		{
			super(itemView);
			picView= (SimpleDraweeView)itemView.findViewById(R.id.sdv_pic);
		}
	}

}
