/*
 * Loads images into Fresco drawee views and handles local image files and Fresco's disk cache.
 * init must run before any display method, because those read appContext to build drawables and
 * stores the default drawable ids they fall back on. Most display methods fill in defaults and
 * delegate to showImage or displayCircleImage. Those build a new hierarchy with placeholder,
 * failure and retry images, rounding and scale type, then a controller that reuses the view's old
 * one. Other helpers read EXIF rotation, decode a downsampled rotated bitmap, save JPEGs, derive a
 * thumbnail path, and find or copy an image's file in the main or small disk cache.
 */
package cn.ixlalor.wantease.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.AppFileStorage;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;

/**
 * Fresco的Image加载
 */
public class FrescoImageLoader {

    public static final String FILE_PREFIX = "file://";
    public static final String HTTP_PREFIX = "http://";
    public static String RES_PREFIX = "res://";

    /**
     * -1 means no drawable: the hierarchy builders skip the matching image when an id is -1. init
     * sets all three to the same drawable.
     */
    private static int placeholderResId = -1;
    private static int failureResId = -1;
    private static int retryResId = -1;

    /**
     * Zero means square corners, because showImage only applies a corner radius when it is
     * non-zero.
     */
    private static float cornerRadius = 0;

    /**
     * These defaults are non-zero, so every call that passes them gets a 300x300 ResizeOptions on
     * its request.
     */
    private static int defaultWidth = 300;
    private static int defaultHeight = 300;

    /**
     * Stays null until init runs; the display methods call getResources on it and fail before
     * then.
     */
    private static Context appContext = null;

    /**
     * 调用此方法初始化Fresco
     *
     * @param context context
     */
    public static void init(Context context) {
        // Fresco is initialized first, and the context and drawable ids are stored after it.
        Fresco.initialize(context);
        appContext = context;


        placeholderResId = R.drawable.icon_fail1;
        failureResId = R.drawable.icon_fail1;
        retryResId = R.drawable.icon_fail1;

        RES_PREFIX += context.getPackageName() + "/";
    }


    /**
     * 显示图片
     *
     * @param draweeView       SimpleDraweeView
     * @param uriStr           uri
     * @param retry            是否点击重试
     * @param roundAsCircle        是否显示为圆形
     * @param radius           圆角半径
     * @param placeholder      占位图
     * @param failure          失败图
     * @param retry_image      重试图
     * @param scale_type       缩放类型
     * @param resize_width     调整宽
     * @param resize_height    调整高
     */
    public static void showImage(SimpleDraweeView draweeView, String uriStr, boolean retry, boolean roundAsCircle, float radius, int placeholder, int failure, int retry_image, ScalingUtils.ScaleType scale_type, int resize_width, int resize_height) {
        // A null view makes the call return without doing anything.
        if (draweeView == null) return;
        // A null uriStr is replaced so that Uri.parse always receives a string.
        if (uriStr == null) uriStr = "";
        Uri uri = Uri.parse(uriStr);
        // A fresh hierarchy is built on each call and replaces whatever the view had before.
        GenericDraweeHierarchyBuilder hierarchy = GenericDraweeHierarchyBuilder.newInstance(appContext.getResources());

        // Placeholder, failure and retry images are always drawn with CENTER_CROP, whatever
        // scale_type is passed.
        if (placeholder != -1) {
            Drawable d = getDrawableById(appContext, placeholder);
            hierarchy.setPlaceholderImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (failure != -1) {
            Drawable d = getDrawableById(appContext, failure);
            hierarchy.setFailureImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (retry_image != -1) {
            Drawable d = getDrawableById(appContext, retry_image);
            hierarchy.setRetryImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }

        // Circle rounding takes precedence over radius, which is ignored when roundAsCircle is
        // true. A radius of 0 leaves the corners square.
        if (roundAsCircle) {
            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            params.setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY);
            hierarchy.setRoundingParams(params);
        } else if (radius != 0) {
            hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(radius));
        }

        // scale_type affects only the loaded image, not the placeholder, failure or retry images.
        hierarchy.setActualImageScaleType(scale_type);
        draweeView.setHierarchy(hierarchy.build());

        // Example: 300x300 adds ResizeOptions(300, 300); 300x0 or 0x0 builds the request from the
        // URI alone.
        ImageRequest request;
        // 只有给出宽高时才调整大小
        if (resize_width != 0 && resize_height != 0) {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriStr))
                    .setResizeOptions(new ResizeOptions(resize_width, resize_height))
                    .build();
        } else {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriStr))
                    .build();
        }

        // setImageRequest comes after setUri and replaces the request setUri built, so the resized
        // request is the one loaded. Passing the old controller lets the view reuse it, and
        // tap-to-retry follows the retry flag.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setTapToRetryEnabled(retry)
                .setImageRequest(request);

        draweeView.setController(controller.build());
    }

    /**
     * 通过resourceId获得Drawable
     *
     * @param context    context
     * @param resourceId resourceId
     * @return Drawable
     */
    private static Drawable getDrawableById(Context context, int resourceId) {
        // Resolves the id through the given context's resources; an unknown id throws
        // Resources.NotFoundException.
        return context.getResources().getDrawable(resourceId);
    }


    /**
     * @param draweeView SimpleDraweeView
     * @param uriStr     uri
     */
    public static void displayImage(SimpleDraweeView draweeView, String uriStr) {
        // Defaults: no tap-to-retry, no circle, cornerRadius, the drawables set in init,
        // CENTER_CROP and a 300x300 resize.
        showImage(draweeView, uriStr, false, false, cornerRadius, placeholderResId, failureResId, retryResId, ScalingUtils.ScaleType.CENTER_CROP, defaultWidth, defaultHeight);
    }


    /**
     * @param draweeView SimpleDraweeView
     * @param uriStr     uri
     * @param radius     圆角半径
     */
    public static void displayRounded(SimpleDraweeView draweeView, String uriStr, float radius) {
        // Same defaults as displayImage, except that the given corner radius is used.
        showImage(draweeView, uriStr, false, false, radius, placeholderResId, failureResId, retryResId, ScalingUtils.ScaleType.CENTER_CROP, defaultWidth, defaultHeight);
    }


    /**
     * @param draweeView    SimpleDraweeView
     * @param uriStr        uri
     * @param radius        圆角半径
     * @param resize_width  调整宽
     * @param resize_height 调整高
     */
    public static void displayRoundedResized(SimpleDraweeView draweeView, String uriStr, float radius, int resize_width, int resize_height) {
        // The caller's size is used; a 0 for either side turns resizing off.
        showImage(draweeView, uriStr, false, false, radius, placeholderResId, failureResId, retryResId, ScalingUtils.ScaleType.CENTER_CROP, resize_width, resize_height);
    }


    /**
     * @param draweeView    SimpleDraweeView
     * @param uriStr        uri
     * @param scale_type    缩放类型
     * @param resize_width  调整宽
     * @param resize_height 调整高
     */
    public static void displayScaled(SimpleDraweeView draweeView, String uriStr, ScalingUtils.ScaleType scale_type, int resize_width, int resize_height) {
        // The caller chooses the scale type and size; corners follow cornerRadius.
        showImage(draweeView, uriStr, false, false, cornerRadius, placeholderResId, failureResId, retryResId, scale_type, resize_width, resize_height);
    }


    /**
     * @param draweeView SimpleDraweeView
     * @param uriStr     uri
     * @param scale_type 缩放类型
     */
    public static void displayWithScaleType(SimpleDraweeView draweeView, String uriStr, ScalingUtils.ScaleType scale_type) {
        // Only the scale type is the caller's; the resize stays at the 300x300 default.
        showImage(draweeView, uriStr, false, false, cornerRadius, placeholderResId, failureResId, retryResId, scale_type, defaultWidth, defaultHeight);
    }


    /**
     * @param draweeView            SimpleDraweeView
     * @param uriStr                uri
     * @param placeholderRes        占位图
     * @param failureRes            失败图
     * @param retryRes              重试图
     * @param cacheFileDirToCircle  是否显示为圆形
     */
    public static void displayWithPlaceholders(SimpleDraweeView draweeView, String uriStr, int placeholderRes, int failureRes, int retryRes, boolean cacheFileDirToCircle) {
        // cacheFileDirToCircle is passed as roundAsCircle, so true draws a circle and cornerRadius
        // is not used.
        showImage(draweeView, uriStr, false, cacheFileDirToCircle, cornerRadius, placeholderRes, failureRes, retryRes, ScalingUtils.ScaleType.CENTER_CROP, defaultWidth, defaultHeight);
    }


    /**
     * 读取照片文件旋转信息
     *
     * @param path 图片路径
     * @return 角度
     */
    public static int readExifRotation(String path) {

        // With these defaults, an unreadable file or a missing orientation tag returns 0.
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        int rotationInDegrees = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only the three pure rotations map to degrees; flipped or transposed orientations fall
        // through and return 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationInDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationInDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationInDegrees = 270;
                break;
        }
        return rotationInDegrees;
    }


    /**
     * 旋转图片
     *
     * @param rotateDegree 旋转角度
     * @param bitmap       bitmap
     * @return bitmap
     */
    public static Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        // Builds a new bitmap with filtering on. A 90 or 270 degree turn swaps the sides: 400x300
        // becomes 300x400.
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return rotateBitmap;

    }

    /**
     * 从图片路径中加载图片并旋转<br>
     * GIF读取到的是第一帧的画面<br>
     *
     * @param imagePath         图片路径
     * @param maxShowSideLength 最大显示边长
     * @return bitmap
     */
    public static Bitmap decodeRotatedBitmap(String imagePath, float maxShowSideLength) {
        File file = new File(imagePath);
        if (!file.exists()) {
            try {
                // A missing path becomes an empty file, so the decodes below get nothing and
                // this method returns null.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The rotation is read from EXIF before decoding, because the decoded bitmap carries no
        // orientation.
        int roatedDegree = readExifRotation(file.getAbsolutePath());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        float rawWidth = opts.outWidth;
        float rawHeight = opts.outHeight;
        // The sample size depends on the longer side: a 4000-wide image with max side 1000 gives 4.
        int inSampleSize = (int) Math.ceil(Math.max(rawWidth, rawHeight) / maxShowSideLength);
        // BitmapFactory rounds a sample size down to a power of two, so a computed 3 decodes at
        // half size.
        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        // Decoding yields null for an empty or non-image file, and this method then returns null.
        if (bitmap == null) return null;
        Bitmap rotatedBitmap = rotateBitmap(roatedDegree, bitmap);
        return rotatedBitmap;
    }

    /**
     * 保存bitmap到文件
     *
     * @param bitmap   bitmap
     * @param filePath 文件路径
     */
    public static void saveBitmap(Bitmap bitmap, String filePath) throws Exception {
        File file = new File(filePath);
        // An existing file is deleted first, so the JPEG replaces it instead of being written over
        // it.
        if (file.exists()) {
            file.delete();
        }
        file = new File(filePath);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // Written as JPEG at full quality; exceptions go to the caller.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
    }


    /**
     * @param itemView ImageView
     * @param url      uri
     */
    public static void displayDefault(SimpleDraweeView itemView, String url) {
        // Always a circle without a border, using the drawables from init and a 300x300 resize.
        displayCircleImage(itemView, url, false, placeholderResId, failureResId, retryResId, defaultWidth, defaultHeight);
    }

    /**
     * @param itemView      ImageView
     * @param url           uri
     * @param withBorder    是否有边框
     * @param resId_default 默认图
     * @param resId_error   出错图
     * @param resId_retry   重试图
     */
    public static void displayWithFallbacks(SimpleDraweeView itemView, String url, boolean withBorder, int resId_default, int resId_error, int resId_retry) {
        // A circle with the caller's drawables, an optional border and a 300x300 resize.
        displayCircleImage(itemView, url, withBorder, resId_default, resId_error, resId_retry, defaultWidth, defaultHeight);
    }

    /**
     * @param itemView      ImageView
     * @param url           uri
     * @param withBorder    是否有边框
     * @param resId_default 默认图
     * @param resId_error   出错图
     * @param resId_retry   重试图
     * @param resize_width  调整宽
     * @param resize_height 调整高
     */
    public static void displayCircleImage(SimpleDraweeView itemView, String url, boolean withBorder, int resId_default, int resId_error, int resId_retry, int resize_width, int resize_height) {
        // Unlike showImage, this always rounds as a circle, always applies CENTER_CROP and
        // ResizeOptions, and has no tap-to-retry.
        GenericDraweeHierarchyBuilder hierarchy_builder = new GenericDraweeHierarchyBuilder(appContext.getResources());

        if (resId_default != -1) {
            Drawable d = getDrawableById(appContext, resId_default);
            hierarchy_builder.setPlaceholderImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (resId_error != -1) {
            Drawable d = getDrawableById(appContext, resId_error);
            hierarchy_builder.setFailureImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (resId_retry != -1) {
            Drawable d = getDrawableById(appContext, resId_retry);
            hierarchy_builder.setRetryImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }

        hierarchy_builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        RoundingParams roudingParams = new RoundingParams();
        roudingParams.setRoundAsCircle(true);
        if (withBorder) {
            // The border is white and 3 pixels wide.
            roudingParams.setBorder(Color.WHITE, 3.0f);
        }
        hierarchy_builder.setRoundingParams(roudingParams);
        itemView.setHierarchy(hierarchy_builder.build());

        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(resize_width, resize_height)).build();

        // As in showImage, the later setImageRequest replaces the request setUri built.
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(itemView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request);

        itemView.setController(controller.build());

    }

    /**
     * @param itemView      ImageView
     * @param url           uri
     * @param resize_width  调整宽
     * @param resize_height 调整高
     */
    public static void displayResized(SimpleDraweeView itemView, String url, int resize_width, int resize_height) {
        // Always a circle with the drawables from init; the size is applied only when both sides
        // are non-zero.
        GenericDraweeHierarchyBuilder hierarchy_builder = new GenericDraweeHierarchyBuilder(appContext.getResources());

        if (placeholderResId != -1) {
            Drawable d = getDrawableById(appContext, placeholderResId);
            hierarchy_builder.setPlaceholderImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (failureResId != -1) {
            Drawable d = getDrawableById(appContext, failureResId);
            hierarchy_builder.setFailureImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }
        if (retryResId != -1) {
            Drawable d = getDrawableById(appContext, retryResId);
            hierarchy_builder.setRetryImage(d, ScalingUtils.ScaleType.CENTER_CROP);
        }

        hierarchy_builder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        RoundingParams roudingParams = new RoundingParams();
        roudingParams.setRoundAsCircle(true);
        hierarchy_builder.setRoundingParams(roudingParams);
        itemView.setHierarchy(hierarchy_builder.build());

        ImageRequest request;
        // 只有给出宽高时才调整大小
        if (resize_width != 0 && resize_height != 0) {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(resize_width, resize_height))
                    .build();
        } else {
            request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .build();
        }

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setOldController(itemView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>())
                .setImageRequest(request);

        itemView.setController(controller.build());

    }


    /**
     * 缩略图路径
     *
     * @param filePath 文件路径
     * @return 缩略图路径
     */
    public static String toThumbnailPath(String filePath) {
        // Example: "a/b.jpg" becomes "a/b_s.jpg". A null or empty path, or one without a dot, is
        // returned unchanged.
        if (StringUtils.isNotEmpty(filePath)) {
            int lastIndex = filePath.lastIndexOf(".");
            if (lastIndex > -1) {
                String filePathWithTmb = filePath.substring(0, lastIndex) + "_s" + filePath.substring(lastIndex, filePath.length());
                return filePathWithTmb;
            }
        }
        return filePath;
    }


    /**
     * 复制缓存文件
     *
     * @param uri uri
     * @return 文件路径
     */
    public static String copyCachedFile(String uri) {
        try {
            // An image that is not in either disk cache returns an empty string.
            File file = FrescoImageLoader.getCachedFile(Uri.parse(uri));
            if (null == file) return "";
            // The destination is created before the existence check, so its path is returned even
            // when the cache file is gone and nothing was copied.
            File copy = AppFileStorage.createCacheFile();
            if (file.exists()) {
                InputStream in = new FileInputStream(file);
                try {
                    FileOutputStream out = new FileOutputStream(copy);
                    try {
                        byte[] buf = new byte[1444];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    // Both streams are closed, even when reading or writing fails.
                    in.close();
                }
            }
            return copy.getPath();
        } catch (IOException e) {
            // An IOException from opening, copying or closing returns an empty string.
            e.printStackTrace();
        }
        return "";

    }


    /**
     * 图片是否被缓存
     *
     * @param uri 本地或网络的uri
     * @return boolean
     */
    public static boolean isCached(Uri uri) {
        if (uri != null) {
            DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
            // The key comes from a request built from the URI alone, so only entries stored under
            // that same encoded key are found. Both disk caches are checked.
            CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(ImageRequest.fromUri(uri));
            return ImagePipelineFactory.getInstance().getMainDiskStorageCache().hasKey(cacheKey)
                    || ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().hasKey(cacheKey);
        } else {
            return false;
        }
    }

    /**
     * 获取缓存文件
     *
     * @param uri 本地或网络的uri
     * @return 缓存文件
     */
    public static File getCachedFile(Uri uri) {
        File cachedFile = null;
        // Returns null for a null URI or an image held in neither disk cache.
        if (uri == null || !isCached(uri)) {
            return cachedFile;
        }
        DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
        CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(ImageRequest.fromUri(uri));
        // The main cache is checked before the small-image cache. The cast assumes the cache
        // stores entries as files.
        if (ImagePipelineFactory.getInstance().getMainDiskStorageCache().hasKey(cacheKey)) {
            BinaryResource resource = ImagePipelineFactory.getInstance().getMainDiskStorageCache().getResource(cacheKey);
            cachedFile = ((FileBinaryResource) resource).getFile();
        } else if (ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().hasKey(cacheKey)) {
            BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().getResource(cacheKey);
            cachedFile = ((FileBinaryResource) resource).getFile();
        }
        return cachedFile;
    }

}
