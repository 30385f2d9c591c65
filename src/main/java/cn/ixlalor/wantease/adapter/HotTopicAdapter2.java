/*
 * Shows hot topics in a RecyclerView, each item an image sized from the screen width plus the
 * topic name wrapped in # marks. The adapter itself is the click listener for every item view.
 * Binding stores the position as the view's tag, and onClick reads it back to open
 * HotTopicDetailActivity_ with that topic's class id.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.HotTopicDetailActivity_;
import cn.ixlalor.wantease.entity.entities.HotTopics;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HotTopicAdapter2 extends RecyclerView.Adapter<HotTopicAdapter2.HotTopicViewHolder>implements
		View.OnClickListener
{

	private LayoutInflater inflater;
	private Activity activity;
	private View.OnClickListener itemClickListener;

	private List<HotTopics> topics;

	public HotTopicAdapter2(Activity activity, List<HotTopics> topics)
	{
		inflater= LayoutInflater.from(activity);
		this.topics= topics;
		this.activity= activity;
	}

	@Override
	public HotTopicViewHolder onCreateViewHolder(ViewGroup parent, int position)
	{
		View rootView= inflater.inflate(R.layout.rv_hot_topic_item, parent, false);
		HotTopicViewHolder hotTopicViewHolder= new HotTopicViewHolder(rootView);
		// Registered once per created view; the topic that opens is decided at click time from the
		// tag, not here.
		rootView.setOnClickListener(this);
		return hotTopicViewHolder;
	}

	@Override
	public void onBindViewHolder(HotTopicViewHolder holder, int position)
	{
		HotTopics topic= topics.get(position);
		ViewGroup.LayoutParams lp= holder.imageView.getLayoutParams();
		ScreenLayoutUtils.sizeWidthDiv2Point3SquareAlt(activity, lp);
		holder.imageView.setLayoutParams(lp);
		FrescoImageLoader.displayImage(holder.imageView, topic.getClass_image());

		// For a topic named Summer the title reads #Summer#; a null name shows as #null#, since
		// string concatenation renders null that way.
		holder.titleView.setText("#" + topic.getClass_name() + "#");
		// Refreshing the tag on every bind keeps recycled views pointing at their current
		// position.
		holder.itemView.setTag(position);
	}

	@Override
	public int getItemCount()
	{
		return topics.size();
	}

	@Override
	public void onClick(View v)
	{
		int position= (Integer)v.getTag();
		HotTopicDetailActivity_.intent(activity).extra("class_id", topics.get(position).getClass_id()).start();
	}

	public class HotTopicViewHolder extends RecyclerView.ViewHolder
	{

		public SimpleDraweeView imageView;
		public TextView titleView;

		public HotTopicViewHolder(View itemView)
		{
			super(itemView);
			imageView= (SimpleDraweeView)itemView.findViewById(R.id.iv_sdv);
			titleView= (TextView)itemView.findViewById(R.id.tv_name);
		}
	}
}
