/*
 * Shows Photo items as image tiles in an ArrayAdapter, loading each url with Fresco. A tile whose
 * url contains FrescoImageLoader's resource prefix also shows an add label, which sets that tile
 * apart from ordinary photos. Recycled views are reused through a holder kept in the view tag.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 图片适配器
 */
public class PhotoAdapter extends ArrayAdapter<Photo> {


    /**
     * Kept because ArrayAdapter's own resource id is not used when inflating here.
     */
    private int             layoutResId;
    private LayoutInflater inflater;

    public PhotoAdapter(Context context, int resource, List<Photo> objects) {
        super(context, resource, objects);
        layoutResId = resource;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Photo photo = getItem(position);
        PhotoHolder photoHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout_ attributes are not applied.
            convertView = inflater.inflate(layoutResId, null);
            photoHolder = new PhotoHolder(convertView);
            convertView.setTag(photoHolder);
        } else {
            photoHolder = (PhotoHolder) convertView.getTag();
        }
        // The image is reloaded on every bind, so a recycled tile always shows the current photo.
        FrescoImageLoader.displayImage(photoHolder.imageView, photo.getUrl());
        // Only the add tile, whose URL carries the resource prefix, shows its word.
        photoHolder.addText.setVisibility(photo.getUrl() != null && photo.getUrl().indexOf(FrescoImageLoader.RES_PREFIX) > -1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Holds the image view and the add label, whose visibility is reset on each bind.
     */
    static class PhotoHolder {
        SimpleDraweeView imageView;
        View addText;

        public PhotoHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.sd_pic);
            addText = view.findViewById(R.id.tv_add_pic);
        }
    }
}
