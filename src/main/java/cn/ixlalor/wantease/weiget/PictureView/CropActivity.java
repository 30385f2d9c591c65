/*
 * Loads an image from the "iamge_uri" Uri, shrinks it for display, lets the user pick a region in
 * CropImageView and hands the cropped result on to WaterMarkActivity_ImageFilter. onCreate reads
 * the EXIF rotation, the raw bounds and then a sampled bitmap, in that order, because decoding
 * depends on the bounds. Face detection then runs on a background thread behind a progress dialog.
 * The dialog hides and shows with the activity's stop and start. Saving crops the cropHighlight
 * area into a new bitmap, posts the file write to the handler and starts the filter screen. That
 * screen's result is passed back to this activity's caller.
 */
package cn.ixlalor.wantease.weiget.PictureView;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Window;
import android.view.WindowManager;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.app.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 裁剪界面
 */
public class CropActivity extends MonitoredActivity {
    public static final int REQUEST_CODE_FILTER = 211;
    /**
     * Decoding keeps halving the image until neither side exceeds twice these limits.
     */
    private static final int DISPLAY_WIDTH = 720;
    private static final int DISPLAY_HEIGHT = 1280;

    Uri sourceUri;
    Bitmap bitmap;
    private ContentResolver contentResolver;
    private int imageWidth;
    private int imageHeight;
    /**
     * Also read by CropImageView, which ignores all touches while this is true.
     */
    public Boolean isSaving = false;
    final Handler handler = new Handler();

    boolean isBusy = false;
    Runnable postCropTask = new ActivityRunnable(this);
    CropImageView cropImageView;
    HighlightView cropHighlight;
    HighlightView extraHighlight;
    int pendingIndex;
    int detectedFaceCount;

    /**
     * Power of two chosen in decodeSampledBitmap; rotateBitmap reuses it to shrink the image if
     * rotation runs out of memory.
     */
    private int sampleSize = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉信息栏 即全屏显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);

        initViews();

        Intent intent = getIntent();
        sourceUri = intent.getParcelableExtra("iamge_uri");
        contentResolver = getContentResolver();

        // 初始化图片旋转角度和bitmap
        boolean ifRotateImage = false;
        if (bitmap == null) {
            // The orientation is read from the file path before decoding; if no path can be found,
            // no rotation is applied.
            ifRotateImage = isRotatedByExif(getFilePath(sourceUri));
            readImageBounds();
            decodeSampledBitmap();
        }
        // A null bitmap means decoding failed, so the activity closes instead of showing an empty
        // crop screen.
        if (bitmap == null) {
            finish();
            return;
        }

        // 人脸检测
        runFaceDetection(ifRotateImage);
    }

    private void initViews() {
        cropImageView = (CropImageView) findViewById(R.id.image);
        cropImageView.activity = this;
        findViewById(R.id.cr_cancel).setOnClickListener(new CancelClickListener(this));
        findViewById(R.id.cr_rotate).setOnClickListener(new RotateClickListener(this));
        findViewById(R.id.cr_next).setOnClickListener(new CropNextClickListener(this));
    }

    /**
     * 读取图片原始宽高
     */
    private void readImageBounds() {
        InputStream is = null;
        try {
            is = openInputStream(sourceUri);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Only outWidth and outHeight are filled; no pixels are allocated. If the stream could
            // not be opened, both sizes stay 0.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opt);
            imageWidth = opt.outWidth;
            imageHeight = opt.outHeight;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 根据图片的原始宽高采样读取并缩放图片
     */
    private void decodeSampledBitmap() {
        InputStream is = null;
        try {
            try {
                is = openInputStream(sourceUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Example: a 4000x3000 image gives 4000 > 1440 at size 1, then 2000 > 1440 at size 2,
            // and stops at size 4 with 1000x750. If the bounds were never read, both sizes are 0
            // and sampleSize stays 1.
            while ((imageWidth / sampleSize > DISPLAY_WIDTH * 2) || (imageHeight / sampleSize > DISPLAY_HEIGHT * 2)) {
                sampleSize *= 2;
            }
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeStream(is, null, opt);
            if (bitmap == null) {
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //计算缩放比例
            float scaleWidth;
            Matrix matrix = new Matrix();
            // The shorter side is scaled to the screen width. With a 1000x750 bitmap and a screen
            // width of 1080, the scale is 1080/750 = 1.44, giving 1440x1080.
            if (width > height) {
                scaleWidth = ((float) AppConfig.screenWidth) / height;
            } else {
                scaleWidth = ((float) AppConfig.screenWidth) / width;
            }
            matrix.postScale(scaleWidth, scaleWidth);
            // The unfiltered scaled copy replaces the field; the sampled bitmap is no longer
            // referenced here.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * 判断图片是否需要旋转
     */
    private boolean isRotatedByExif(String filePath) {
        int bitmapRotate;
        if (filePath == null) return false;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            bitmapRotate = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only a 90-degree tag counts; 180, 270 and mirrored orientations all return false.
            if (bitmapRotate == ExifInterface.ORIENTATION_ROTATE_90) return true;
            else return false;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 打开输入流
     */
    private InputStream openInputStream(Uri uri) throws IOException {
        InputStream inputStream = null;
        try {
            String scheme = uri.getScheme();
            // File Uris are opened directly from their path; any other scheme goes through the
            // ContentResolver. A missing file is swallowed and yields null.
            if (scheme.equals("file")) {
                inputStream = new FileInputStream(uri.getPath());
            } else {
                inputStream = contentResolver.openInputStream(uri);
            }
        } catch (FileNotFoundException e) {
        }
        return inputStream;
    }

    /**
     * 获取图片文件路径
     */
    private String getFilePath(Uri uri) {
        String path = null;
        try {
            String scheme = uri.getScheme();
            if (scheme.equals("file")) {
                path = uri.getPath();
            } else {
                // Non-file Uris need a content query; the result is null when no real path is
                // available.
                path = queryFilePath(uri);
            }
        } catch (FileNotFoundException e) {
        }
        return path;
    }

    /**
     * 查询图片文件路径
     */
    private String queryFilePath(Uri uri) throws FileNotFoundException {
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null) return null;
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // Null when the provider has no DATA column or the cursor is empty; the cursor is
            // closed in every case by the finally block.
            if (index < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(index);
        } finally {
            cursor.close();
        }
    }

    /**
     * 运行人脸检测
     *
     * @param ifRotateImage 是否旋转图片
     */
    private void runFaceDetection(final boolean ifRotateImage) {
        if (!isFinishing()) {
            // Called with true from restartDetection, so each rotate-button press turns the
            // current bitmap another 90 degrees before it is redisplayed.
            if (ifRotateImage) rotateBitmap();
            cropImageView.displayBitmap(bitmap, true);
            runWithProgress(CropActivity.this, null, getResources().getString(R.string.runningFaceDetection), new FaceDetectionTask(CropActivity.this), handler);
        }
    }

    /**
     * 旋转图片
     */
    private void rotateBitmap() {
        Matrix matrix = new Matrix();
        matrix.setRotate(90);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (OutOfMemoryError e) {
            // The fallback also scales each side by 1/sampleSize. With sampleSize 4, the rotated
            // image is a quarter of the width and height, using about one sixteenth of the memory.
            matrix.postScale(1F / sampleSize, 1F / sampleSize);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
    }

    /**
     * 创建进度提示并调用线程开启任务
     */
    private static void runWithProgress(MonitoredActivity activity, String title, String message, Runnable job, Handler handler) {
        // The dialog is indeterminate and cannot be cancelled by the user, so it stays up until
        // the task's completion callback runs.
        ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        new Thread(new ProgressTask(activity, job, dialog, handler)).start();
    }

    /**
     * 在后台线程执行任务，并随界面生命周期显示或隐藏进度框
     */
    static class ProgressTask extends LifeCycleListener implements Runnable {
        final MonitoredActivity activity;
        final ProgressDialog dialog;
        private final Handler uiHandler;
        private final Runnable task;
        private final Runnable completionCallback = new CompletionRunnable(this);

        public ProgressTask(MonitoredActivity activity, Runnable task, ProgressDialog dialog, Handler uiHandler) {
            this.activity = activity;
            this.dialog = dialog;
            this.task = task;
            // Registering here ties the dialog to the activity lifecycle as soon as the task is
            // created, before its thread starts.
            this.activity.addLifeCycleListener(this);
            this.uiHandler = uiHandler;
        }

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                // Posting from the finally block queues the completion callback on the UI handler
                // even if the task throws.
                uiHandler.post(completionCallback);
            }
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
            // On destroy the callback runs at once on this thread. removeCallbacks then drops any
            // copy that run() already posted.
            completionCallback.run();
            uiHandler.removeCallbacks(completionCallback);
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
            dialog.hide();
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
            dialog.show();
        }
    }

    /**
     * 旋转图片并重新运行人脸检测
     */
    final void restartDetection() {
        runFaceDetection(true);
    }

    /**
     * 保存并移至滤镜选择界面
     */
    final void saveAndOpenFilter() {
        // The isSaving flag makes later taps do nothing once a save has begun, and it also freezes
        // touch handling in CropImageView.
        if (cropHighlight != null && !isSaving) {
            isSaving = true;

            //将剪裁区域的bitmap保存至本地文件
            Rect cropRect = cropHighlight.getCropRect();
            int width = cropRect.width();
            int height = cropRect.height();
            // The target bitmap is exactly the crop rectangle's size, so drawing cropRect into
            // dstRect copies pixels one to one with no scaling.
            Bitmap croppedImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(croppedImage);
            Rect dstRect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, cropRect, dstRect, null);
            String path = CropActivity.this.getFilePath(sourceUri);
            // The output path is the user token directory plus a timestamp to the second.
            String str = AppConfig.userToken + "/" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
            // The write is posted to the handler rather than done here. It therefore runs after
            // this method returns, while the filter screen is being started with the same path
            // string.
            handler.post(new SaveBitmapTask(this,croppedImage, str));
            Uri uri = Uri.fromFile(new File(str));
            Intent intent = new Intent(CropActivity.this, WaterMarkActivity_ImageFilter.class);
            intent.putExtra("crop_image_uri", str);
            CropActivity.this.startActivityForResult(intent, CropActivity.REQUEST_CODE_FILTER);
            CropActivity.this.finish();
        }
    }

    final void saveBitmap(Bitmap bitmap, String pathStr) {
        File file = new File(pathStr);
        try {
            file.createNewFile();
            OutputStream outputStream = new FileOutputStream(file);
            // Written as JPEG at quality 100; an IOException from creating or writing the file is
            // only printed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is recycled so its pixel memory is released when the screen is torn down, and
        // the field is cleared so it is not used again.
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the filter screen is handled; its "tag_image_path" is
        // forwarded unchanged as this activity's own result.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_FILTER) {
            String tagFilePath = data.getStringExtra("tag_image_path");
            Intent intent = new Intent();
            intent.putExtra("tag_image_path", tagFilePath);
            setResult(RESULT_OK, intent);
            CropActivity.this.finish();
        }
    }
}
