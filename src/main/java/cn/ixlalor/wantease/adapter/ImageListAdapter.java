/*
 * Fills a list of image links for BaseListAdapter, loading each link into a square
 * SimpleDraweeView sized from the screen width. Views are recycled with the usual holder pattern.
 * A newly inflated view gets an ImageListViewHolder stored in its tag, and a reused view gets its
 * holder back from that tag.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ImageListAdapter extends BaseListAdapter<String>
{

    public ImageListAdapter(Context context, int listItemViewlayoutId, List<String> mDatas)
    {
        super(context, listItemViewlayoutId, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        String link= getItem(position);
        ImageListViewHolder holder;
        if (null == convertView)
        {
            convertView= inflateItemView();
            holder= new ImageListViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder= (ImageListViewHolder)convertView.getTag();
        }

        ViewGroup.LayoutParams lp= holder.picView.getLayoutParams();
        // The context returned by getContext must be an Activity because it is cast here; any
        // other Context throws ClassCastException on the first getView.
        ScreenLayoutUtils.sizeWidthDiv7Square((Activity)getContext(), lp);
        holder.picView.setLayoutParams(lp);
        FrescoImageLoader.displayImage(holder.picView, link);

        return convertView;
    }

    static class ImageListViewHolder
    {

        SimpleDraweeView picView;

        public ImageListViewHolder(View rootView)
        {
            picView= (SimpleDraweeView)rootView.findViewById(R.id.sdv_pic);
        }

    }

}
