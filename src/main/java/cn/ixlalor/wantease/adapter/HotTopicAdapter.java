/*
 * Supplies hot topics to an AdapterView as rows with a picture and a name wrapped in "#" marks.
 * getView inflates a row only when no recycled view is given and keeps its child views in a
 * TopicViewHolder set as the view's tag, reusing it for recycled rows. On every call the picture
 * is resized through ScreenLayoutUtils for the activity and loaded with Fresco from the topic's
 * image URL.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.entities.HotTopics;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 热门话题adapter
 */
public class HotTopicAdapter extends BaseAdapter{

    private Activity activity;
    private List<HotTopics> topics;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        // getItem and getView both read the list through getTopic, which throws for a position
        // outside the list.
        return getTopic(position);
    }

    public HotTopicAdapter(Activity activity, List<HotTopics> topics){
        this.activity = activity;
        this.topics = topics;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    public HotTopics getTopic(int position){
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so an id moves with its index when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicViewHolder holder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.rv_hot_topic_item, parent, false);
            holder = new TopicViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (TopicViewHolder) convertView.getTag();
        }
        HotTopics topic = getTopic(position);
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        ScreenLayoutUtils.sizeWidthMinus25dpThirdSquare(activity, params);
        holder.imageView.setLayoutParams(params);
        FrescoImageLoader.displayImage(holder.imageView, topic.getClass_image());
        // Example: a class name "travel" is shown as "#travel#".
        holder.nameView.setText("#" + topic.getClass_name() + "#");
        return convertView;
    }

    /**
     * Holds the two child views looked up once per inflated row.
     */
    public class TopicViewHolder{
        public TextView nameView;
        public SimpleDraweeView imageView;

        public TopicViewHolder(View view){
            imageView = (SimpleDraweeView) view.findViewById(R.id.iv_sdv);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
