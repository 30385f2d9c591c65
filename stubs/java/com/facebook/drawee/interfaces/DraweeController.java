/*
 * Fresco's DraweeController is an interface, while this stub is a concrete class that the view
 * drives through attach; it also keeps no memory cache, so every attach decodes the image again.
 */
package com.facebook.drawee.interfaces;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Fresco's drawee controller: loads the image that its request names
 * (http(s):// through the network and the disk cache, res://package/id, file://) on a background
 * thread and hands it to the view's hierarchy on the UI thread.
 */
public class DraweeController {

    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private final ImageRequest request;
    private final boolean tapToRetry;

    public DraweeController(ImageRequest request, boolean tapToRetry) {
        this.request = request;
        this.tapToRetry = tapToRetry;
    }

    public void attach(final SimpleDraweeView view, final GenericDraweeHierarchy hierarchy) {
        hierarchy.showPlaceholder(view);
        final Context context = view.getContext().getApplicationContext();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = load(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The view has been given another image meanwhile (a recycled row, say).
                if (view.getController() != this) return;
                if (result != null) {
                    hierarchy.showImage(view, result);
                } else if (tapToRetry && hierarchy.showRetry(view)) {
                    // Taps can retry without limit here, while Fresco stops offering tap-to-retry
                    // after a few attempts.
                    view.setOnClickListener(v -> {
                        v.setOnClickListener(null);
                        attach(view, hierarchy);
                    });
                } else {
                    hierarchy.showFailure(view);
                }
            });
        });
    }

    private Bitmap load(Context context) throws IOException {
        Uri uri = request.getSourceUri();
        String scheme = uri.getScheme();
        String path;
        int resId = 0;
        if ("http".equals(scheme) || "https".equals(scheme)) {
            FileCache cache = ImagePipelineFactory.getInstance().getMainDiskStorageCache();
            CacheKey key = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request);
            if (!cache.hasKey(key)) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                try (InputStream in = connection.getInputStream()) {
                    cache.insert(key, in);
                } finally {
                    connection.disconnect();
                }
            }
            path = ((FileBinaryResource) cache.getResource(key)).getFile().getPath();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        } else if ("res".equals(scheme)) {
            path = null;
            resId = Integer.parseInt(uri.getLastPathSegment());
        } else {
            throw new IOException("Unsupported uri: " + uri);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        ResizeOptions resize = request.getResizeOptions();
        if (resize != null && resize.width > 0 && resize.height > 0) {
            options.inJustDecodeBounds = true;
            decode(context, path, resId, options);
            // Halve while the image stays at least as large as the asked size.
            options.inSampleSize = 1;
            while (options.outWidth / (options.inSampleSize * 2) >= resize.width
                    && options.outHeight / (options.inSampleSize * 2) >= resize.height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
        }
        return decode(context, path, resId, options);
    }

    private static Bitmap decode(Context context, String path, int resId, BitmapFactory.Options options) {
        return path != null ? BitmapFactory.decodeFile(path, options)
                : BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
