/*
 * Lists hot windows in a RecyclerView, each showing a name, a moment count and a nested grid of
 * that window's micro personal entries. Tapping a row opens WindowDetailActivity_ with the
 * window's favorites class id. The adapter is the single listener for every row and finds the
 * tapped row through the position stored in the item view's tag.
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
import cn.ixlalor.wantease.activity.WindowDetailActivity_;
import cn.ixlalor.wantease.entity.entities.HotWindow;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.MyGridView;

import java.util.List;

public class HotWindowAdapter3 extends RecyclerView.Adapter<HotWindowAdapter3.HotWindowViewHolder>implements
		View.OnClickListener
{

	private LayoutInflater inflater;

	private List<HotWindow> windows;

	private Activity activity;

	public HotWindowAdapter3(Activity activity, List<HotWindow> windows)
	{
		inflater= LayoutInflater.from(activity);
		this.windows= windows;
		this.activity= activity;
	}

	@Override
	public HotWindowViewHolder onCreateViewHolder(ViewGroup parent, int position)
	{
		View rootView= inflater.inflate(R.layout.rv_dis_hot_win_item, parent, false);
		HotWindowViewHolder hotWindowVH= new HotWindowViewHolder(rootView);
		rootView.setOnClickListener(this);
		return hotWindowVH;
	}

	@Override
	public void onBindViewHolder(HotWindowViewHolder holder, int position)
	{
		HotWindow window= windows.get(position);
		// The tag is set on every bind, so onClick can map a recycled view back to its current
		// entry in windows.
		holder.itemView.setTag(position);
		TextViewUtils.setTextSafely(holder.nameView, window.getFavorites_class_name());
		// The count text is 共N个瞬间 with the micro personal count in place of N; a count of 12 gives
		// 共12个瞬间.
		TextViewUtils.setTextSafely(holder.countView, "共" + window.getMicro_personal_count() + "个瞬间");
		// A new grid adapter is built on every bind, so a recycled row always shows the current
		// window's entries and never the previous window's.
		MicroPersonalAdapter4 mpAdapter= new MicroPersonalAdapter4(activity, R.layout.gv_my_window_moment_item,
				window.getMicro_personal());
		holder.momentGrid.setAdapter(mpAdapter);
		holder.momentGrid.setClickable(false);
		holder.momentGrid.setPressed(false);
		// On every bind the grid is made non-clickable, not pressed and disabled, so it is not set
		// up to react to taps of its own.
		holder.momentGrid.setEnabled(false);
	}

	@Override
	public int getItemCount()
	{
		return windows.size();
	}

	@Override
	public void onClick(View v)
	{
		int position= (Integer)v.getTag();
		WindowDetailActivity_.intent(activity)
				.extra("favorites_class_id", windows.get(position).getFavorites_class_id()).start();
	}

	public class HotWindowViewHolder extends RecyclerView.ViewHolder
	{
		TextView nameView, countView;
		ImageView picView;
		MyGridView momentGrid;

		public HotWindowViewHolder(View itemView)
		{
			super(itemView);
			nameView= (TextView)itemView.findViewById(R.id.tv_name);
			countView= (TextView)itemView.findViewById(R.id.tv_count);
			picView= (ImageView)itemView.findViewById(R.id.iv_pic);
			momentGrid= (MyGridView)itemView.findViewById(R.id.gv_moment);
		}
	}
}
