/*
 * Adapter for the small preview grid inside a showcase cell: each entry shows its commend image,
 * or keeps an empty slot when that image is null. Rows are reused through a tagged ViewHolder that
 * holds the single picture view.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.MicroPersonal;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MicroPersonalAdapter4 extends BaseListAdapter<MicroPersonal> {
    public MicroPersonalAdapter4(Context context, int layoutResId, List<MicroPersonal> listData) {
        super(context, layoutResId, listData);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        MicroPersonal microPersonal = getItem(i);

        if (view == null) {
            view = inflateItemView();
            holder =new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // INVISIBLE, not GONE, keeps the slot's space so the grid stays evenly laid out. The other
        // branch must set VISIBLE again, because a recycled cell may still be hidden.
        if(microPersonal.getCommend_image()==null)
            holder.picture.setVisibility(View.INVISIBLE);
        else
        {
            holder.picture.setVisibility(View.VISIBLE);
            FrescoImageLoader.displayImage(holder.picture, microPersonal.getCommend_image());
        }
        return view;
    }

    static class ViewHolder {
        SimpleDraweeView picture;

        public ViewHolder(View view) {
            picture = (SimpleDraweeView)view.findViewById(R.id.sdv_pic);
        }
    }
}
