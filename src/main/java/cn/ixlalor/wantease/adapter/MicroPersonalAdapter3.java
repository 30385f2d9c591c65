/*
 * Fills a grid in which position 0 is a photo button and each later position shows its item's
 * picture. Each bind toggles the two views of the reused holder, so a recycled cell never shows
 * both, and sets fresh listeners: PhotoButtonListener on the button and PersonalClickListener on
 * the picture. The context field is kept for those listeners, which cast it to Activity.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MicroPersonalAdapter3 extends BaseListAdapter<MicroPersonal> {
    Context context;
    public MicroPersonalAdapter3(Context context,int layoutId, List<MicroPersonal> items) {
        super(context, layoutId, items);
        this.context=context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MicroPersonal item=getItem(position);
        MicroPersonalHolder holder;
        if(convertView==null){
            convertView=inflateItemView();
            holder=new MicroPersonalHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(MicroPersonalHolder)convertView.getTag();
        }
        // Position 0 shows the photo button instead of its item's picture, though its item is
        // still fetched above.
        if(position==0){
            holder.photoLayout.setVisibility(View.VISIBLE);
            holder.picView.setVisibility(View.GONE);
        }else {
            holder.photoLayout.setVisibility(View.GONE);
            holder.picView.setVisibility(View.VISIBLE);
            // Only visible cells load a picture, so cell 0 never starts an image request.
            FrescoImageLoader.displayImage(holder.picView,item.getCommend_image());

        }
        // Both listeners are set on every cell, but a view set to GONE gets no taps, so only the
        // shown one reacts.
        holder.photoLayout.setOnClickListener(new PhotoButtonListener(this));
        holder.picView.setOnClickListener(new PersonalClickListener(this, item));
        return convertView;
    }
    static class MicroPersonalHolder {
        SimpleDraweeView picView;
        LinearLayout photoLayout;
        public MicroPersonalHolder(View view) {
            picView = (SimpleDraweeView) view.findViewById(R.id.sdv_pic);
            photoLayout = (LinearLayout) view.findViewById(R.id.ll_photo);
        }
    }
}
