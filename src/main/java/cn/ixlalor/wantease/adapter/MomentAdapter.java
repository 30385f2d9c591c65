/*
 * Lists MicroPersonal entries as image-only rows. Each bind hides the photo container, shows the
 * single picture and attaches a PersonalClickListener2. That listener opens the detail screen for
 * the entry, using this adapter's stored context.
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

public class MomentAdapter extends BaseListAdapter<MicroPersonal> {

    /**
     * Kept beside the base class's context so PersonalClickListener2 can read it directly when
     * starting the detail screen.
     */
    Context context;
    public MomentAdapter(Context context, int layoutResId, List<MicroPersonal> dataList) {
        super(context, layoutResId, dataList);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MicroPersonalViewHolder holder;

        MicroPersonal personal = getItem(position);
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new MicroPersonalViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MicroPersonalViewHolder) convertView.getTag();
        }

        // Both visibilities are set on every bind, so a recycled row always shows the single image
        // and never the container.
        holder.photoContainer.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        FrescoImageLoader.displayImage(holder.image, personal.getCommend_image());
        // The listener is replaced on each bind, so a recycled row opens the entry it now shows,
        // not the one it showed before.
        convertView.setOnClickListener(new PersonalClickListener2(this,personal));





        return convertView;
    }

    static class MicroPersonalViewHolder {
        SimpleDraweeView  image;
        LinearLayout photoContainer;

        public MicroPersonalViewHolder(View convertView) {

            image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_pic);

            photoContainer = (LinearLayout) convertView.findViewById(R.id.ll_photo);

        }
    }
}
