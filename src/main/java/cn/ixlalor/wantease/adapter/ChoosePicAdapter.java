/*
 * Shows photos in a grid of square cells, each sized from a third of the screen width, with a
 * check box that mirrors each photo's chosen flag. Cells are recycled through a holder stored in
 * the view tag. Position 0 hides the check box, so the first entry is shown without a selection
 * control.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChoosePicAdapter extends ArrayAdapter<Photo> {
    private int layoutResId;
    private LayoutInflater inflater;
    /**
     * Supplied by the caller; only its width x is used, to size the cells.
     */
    private Point screenSize;

    public ChoosePicAdapter(Context context, int layoutResId, List<Photo> objects, Point screenSize) {
        super(context, layoutResId, objects);
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
        this.screenSize = screenSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Photo item = getItem(position);
        PhotoViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = inflater.inflate(layoutResId, null);
            viewHolder = new PhotoViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PhotoViewHolder) convertView.getTag();
        }

        // Passes one third of the screen width with a 1:1 ratio; on a screen 1080 px wide that
        // value is 360.0.
        ScreenLayoutUtils.setViewSizeByRatio(viewHolder.imageView, 1, 1, screenSize.x * 1.0 / 3);
        FrescoImageLoader.displayImage(viewHolder.imageView, item.getUrl());
        if (position == 0) {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        } else {
            // Visibility and checked state are set on every bind, because a recycled cell may have
            // been used for position 0, where the box was hidden.
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setChecked(item.isChoose());
        }


        return convertView;
    }

    static class PhotoViewHolder {
        SimpleDraweeView imageView;
        CheckBox checkBox;

        public PhotoViewHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.sd_pic);
            checkBox = (CheckBox) view.findViewById(R.id.cb_choose);
        }
    }
}
