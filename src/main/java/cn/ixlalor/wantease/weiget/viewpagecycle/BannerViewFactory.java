package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Builds the page views of the banner pagers: one image filling the page, loaded from its url.
 */
public class BannerViewFactory {

    public static View createBannerView(Context context, String url) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        // Fills the page in both directions, whichever pager adds it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrescoImageLoader.displayImage(imageView, url);
        return imageView;
    }

    public static View createView(Context context, String url) {
        // Same as createBannerView; both names give the same kind of view.
        return createBannerView(context, url);
    }
}
