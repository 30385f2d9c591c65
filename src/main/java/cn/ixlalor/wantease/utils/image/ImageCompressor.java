/*
 * Makes a smaller, upright JPEG copy of a picture. compressPhoto turns the URI into a file path,
 * reads the raw size, and fits it inside 1224 wide by 1632 tall while keeping the aspect. It
 * decodes with a sample size from calculateInSampleSize and draws the result scaled onto a bitmap
 * of exactly the target size. It then rotates that bitmap by the EXIF orientation and writes it at
 * quality 80 to a timestamped file in the image directory, returning that path.
 */
package cn.ixlalor.wantease.utils.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import cn.ixlalor.wantease.utils.AppFileStorage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {


    /**
     * 压缩、按EXIF旋转图片并保存为JPEG
     *
     * @param context 上下文
     * @param uri     图片uri
     * @return 新图片的文件路径
     */
    public static String compressPhoto(Context context,String uri) {

        String file_path = resolveUriToPath(context,uri);
        Bitmap bitmap = null;

        // The target box is 1224 wide by 1632 tall, so maxRatio is 0.75.
        float maxHeight = 1632.0f;
        float maxWidth = 1224.0f;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds only: bitmap stays null and only the raw size is filled in.
        bitmap = BitmapFactory.decodeFile(file_path, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        float imgRatio = actualHeight != 0 ? actualWidth / actualHeight : 0.0f;
        float maxRatio = maxWidth / maxHeight;

        // Example: 4000 wide by 3000 tall gives imgRatio 1, above 0.75, so the width becomes 1224
        // and the height 0.306 x 3000 = 918. A 3000x4000 portrait becomes 1224x1632 by the height
        // branch.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

        // The sample size is computed against the target size, so the decoded bitmap stays near
        // that size before the exact scaling below.
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight); // 图片采样
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer for the decoder.
        options.inTempStorage = new byte[16 * 1024];
        try {
            // An out-of-memory error is caught here, and bitmap keeps its earlier value.
            bitmap = BitmapFactory.decodeFile(file_path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Bitmap scaledBitmap = null;
        try {
            // The canvas bitmap is exactly the target size.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // After the full decode, outWidth and outHeight hold the sampled size. Example: 4000x3000
        // sampled by 2 gives 2000x1500, so ratioX = 1224 / 2000 = 0.612.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is centred on the middle and scaled about that point, so it fills the target
        // canvas.
        canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        // rotating bitmap
        ExifInterface exif;
        try {
            exif = new ExifInterface(file_path);

            // Only the 90, 180 and 270 degree orientations rotate the image; every other value,
            // including the undefined default, leaves the matrix as identity.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // A new bitmap is built with the rotation applied; for 90 or 270 degrees its width and
            // height swap.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //缓存到外部存储
        String dest_file_path = createImageFilePath();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dest_file_path);
            // Written as JPEG at quality 80. The stream is closed in the finally block.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The path is returned after the write attempt, whether or not the file could be opened.
        return dest_file_path;

    }

    public static String createImageFilePath(){
        final File camera_dir_file = new File(AppFileStorage.imageDirPath);
        if (!camera_dir_file.exists()) {
            camera_dir_file.mkdirs();
        }

        // The name is the current time in milliseconds, so two calls within the same millisecond
        // give the same path.
        return camera_dir_file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Resolve URI to path
     *
     * @param context 上下文
     * @param uri     图片uri
     * @return 实际文件路径
     */
    private static String resolveUriToPath(Context context, String uri) {
        String file_path = "";

        Cursor cursor = null;
        Uri image = Uri.parse(uri);
        // All columns are requested. A null cursor falls back to the URI's own path.
        cursor = context.getContentResolver().query(image, null, null, null, null);

        if (cursor == null) {
            file_path = image.getPath();
        } else {
            final int index = cursor.getColumnIndex("_data"); // MediaStore.Images.ImageColumns.DATA
            // Reads the first row's "_data" column; with an empty cursor or a missing column the
            // URI path is used instead.
            file_path = cursor.moveToFirst() && index >= 0 ? cursor.getString(index) : image.getPath();
            cursor.close();
        }

        return file_path;
    }


    /**
     * @param options
     * @param reqWidth  宽度
     * @param reqHeight 高度
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // These come from the bounds-only pass, so they are the raw image size.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller of the two ratios is taken, so neither side drops below the requested
            // size from this step.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        // The size then grows until the sampled pixels are at most twice the requested pixels.
        // Example: 4000x3000 to 1224x918 gives 3 from the ratios; 12,000,000 / 9 is under
        // 2,247,264, so 3 is returned.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

}
