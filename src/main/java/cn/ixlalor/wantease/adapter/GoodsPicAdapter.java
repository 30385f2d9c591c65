/*
 * Shows goods pictures as list rows, using BaseListAdapter for item access and row inflation. It
 * keeps its own Activity reference for sizing instead of casting the context. Every row except the
 * first has its picture resized and loaded.
 */
package cn.ixlalor.wantease.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseListAdapter;
import cn.ixlalor.wantease.entity.GoodsPic;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GoodsPicAdapter extends BaseListAdapter<GoodsPic> {

    private Activity activity;

    public GoodsPicAdapter(Activity activity, int layoutRID, List<GoodsPic> data) {
        super(activity, layoutRID, data);
        this.activity = activity;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsPic goodsPic = getItem(position);
        GoodsPicHolder holder;
        // A row is inflated and its view is looked up only when none is available for reuse.
        if (convertView == null) {
            convertView = inflateItemView();
            holder = new GoodsPicHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsPicHolder) convertView.getTag();
        }
        // At position 0 the picture is neither resized nor loaded, so that row keeps whatever its
        // layout or a reused view already shows.
        if(position != 0){
            ViewGroup.LayoutParams layoutParams = holder.pic.getLayoutParams();
            ScreenLayoutUtils.sizeFullWidthRatio221To375(activity, layoutParams);
            holder.pic.setLayoutParams(layoutParams);
            FrescoImageLoader.displayImage(holder.pic, goodsPic.getGoods_image());
        }

        return convertView;
    }

    static class GoodsPicHolder {

        SimpleDraweeView pic;

        public GoodsPicHolder(View v) {
            pic = (SimpleDraweeView) v.findViewById(R.id.iv_pic);
        }
    }
}
