/*
 * Feeds the photo pager from the activity's photo list, building one zoomable drawee view per page
 * with its image scaled to fit, plus tap and long-press listeners. Views are kept by position in
 * the activity's view cache so that destroyItem can find them again.
 */
package cn.ixlalor.wantease.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.photoview.PhotoDraweeView;

import com.facebook.drawee.drawable.ScalingUtils;

class PhotoPagerAdapter extends PagerAdapter {

    final PhotoActivity activity;

    PhotoPagerAdapter(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the view itself as the page key, so comparing identities is
        // enough.
        return view == obj;
    }

    @Override
    public int getCount() {
        return activity.photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view comes from the cache by position rather than from object, so the cache must
        // still hold that position's view.
        container.removeView(activity.viewCache.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView imageView = new PhotoDraweeView(activity);
        // A later page built at the same position replaces the cached entry.
        activity.viewCache.put(position, imageView);
        final Photo photo = activity.photos.get(position);
        FrescoImageLoader.displayScaled(imageView, photo.getUrl(), ScalingUtils.ScaleType.FIT_CENTER, 1000, 1000);
        imageView.setOnViewTapListener(new PhotoTapListener(this));
        imageView.setOnLongClickListener(new PhotoLongClickListener(this, photo));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }
}
