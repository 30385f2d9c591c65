/*
 * Lets the user either take a photo with the camera or pick an existing image, and in both cases
 * hands the image uri to CropActivity with request code REQUEST_CROP. For the camera path,
 * onViewClicked picks a timestamped file under IMAGE_DIR and stores its uri in cameraImageUri
 * before launching the camera. onActivityResult later reads that field instead of the result data.
 * The field is the only state linking the two calls, so onSaveInstanceState and onCreate carry it
 * through activity recreation under the key "mCameraImageUri". onCreate also copies display size
 * and density into static AppConfig fields.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.AppStorageUtils;
import cn.ixlalor.wantease.weiget.PictureView.CropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_upload_show)
public class UploadShowActivity extends BaseActivity {
    /**
     * Key under which startCropActivity passes the source image uri to CropActivity.
     */
    public static final String EXTRA_IMAGE_URI = "iamge_uri";
    public static final String EXTRA_CROP_IMAGE_URI = "crop_image_uri";
    /**
     * Request codes that let onActivityResult tell which launched activity is returning.
     */
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_PICK_IMAGE = 201;
    public static final int REQUEST_TAKE_PHOTO = 203;
    /**
     * Built once at class load from external storage; camera photos are written as files directly
     * inside this directory.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/wantease/image/";
    /**
     * Null until the camera is first requested; it is set just before the camera is launched and
     * read back when the camera returns.
     */
    public Uri cameraImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start has no bundle, and a saved bundle has no uri unless a photo was requested
        // before recreation.
        if (savedInstanceState != null) {
            // the uri is only saved once a photo was requested
            String savedCameraImageUri = savedInstanceState.getString("mCameraImageUri");
            if (savedCameraImageUri != null) {
                cameraImageUri = Uri.parse(savedCameraImageUri);
            }
        }
        AppConfig.userToken = new AppStorageUtils().getCachePath();
        Display display = getWindowManager().getDefaultDisplay();
        AppConfig.dataVersion = display.getWidth();
        AppConfig.pageCount = display.getHeight();
        AppConfig.displayScale = getResources().getDisplayMetrics().density;
    }

    @Click({R.id.ll_back, R.id.iv_take_photo, R.id.iv_take_picture})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_take_photo:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name has one-second resolution from the "yyyyMMdd-HHmmss" pattern, so
                // two captures in the same second get the same path.
                cameraImageUri = Uri.fromFile(new File(IMAGE_DIR, new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".jpg"));
                // EXTRA_OUTPUT tells the camera app to write the full image to this file, which is
                // why the result path reuses cameraImageUri rather than the returned intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                break;
            //选取上传的图片
            case R.id.iv_take_picture:
                Intent pickPhotoIntent = new Intent();
                pickPhotoIntent.setType("image/*");
                pickPhotoIntent.setAction(Intent.ACTION_GET_CONTENT);
                // Wraps the ACTION_GET_CONTENT intent in a chooser so the user picks which app
                // supplies an image of any image type.
                startActivityForResult(Intent.createChooser(pickPhotoIntent, "选择照片"), REQUEST_PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no crop is started.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                // The picker returns the chosen content uri in the intent data; a null uri skips
                // cropping.
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    startCrop(selectedImage);
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // Uses the uri chosen before launch; it is still set after recreation because
                // onCreate restored it.
                startCrop(cameraImageUri);
            }
        }
    }

    /**
     * Null guard so a missing camera uri never starts CropActivity.
     */
    private void startCrop(Uri imageUri) {
        if (imageUri != null) {
            startCropActivity(imageUri, null, REQUEST_CROP);
        }
    }

    /**
     * Passes imageUri as a Parcelable extra; the result comes back to this activity's
     * onActivityResult under requestCode.
     */
    private void startCropActivity(Uri imageUri, String marketFrom, int requestCode) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra(EXTRA_IMAGE_URI, imageUri);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved as a string only when set, matching the null check on restore in onCreate.
        if (cameraImageUri != null) {
            outState.putString("mCameraImageUri", cameraImageUri.toString());
        }
        super.onSaveInstanceState(outState);
    }
}
