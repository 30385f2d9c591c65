package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ChoosePicAdapter;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.AppStorageUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_choose_pic)
public class ChoosePicActivity extends BaseActivity {

    /**
     * Message codes for handler; only MSG_LOAD_PHOTOS is posted from within this class.
     */
    private static final int MSG_LOAD_PHOTOS = 1;
    private static final int MSG_SCAN_DONE = 2;
    private static final int MSG_UPDATE_TITLE = 3;
    private static final int MSG_REFRESH = 4;

    /**
     * Request codes that onActivityResult uses to tell a camera result from a crop result.
     */
    private static final int REQUEST_CAPTURE = 5;
    private static final int REQUEST_CROP = 6;

    @ViewById
    GridView gridView;
    @ViewById
    TextView titleView;

    /**
     * Assigned outside this class; onItemClick calls notifyDataSetChanged on it, so it must be set
     * before the first click on a non-camera item.
     */
    ChoosePicAdapter adapter = null;
    List<Photo> photos = null;

    @AfterViews
    void afterViews() {

        // Rebuilds photos from scratch each time the views are bound, with the camera tile first,
        // then posts MSG_LOAD_PHOTOS so loading continues in a later handler callback rather than
        // here.
        photos = new ArrayList<>();

        // 第一项为拍照入口
        Photo photo = new Photo();
        photo.setUrl(FrescoImageLoader.RES_PREFIX + R.mipmap.icon_take_photo);
        photos.add(photo);

        handler.sendEmptyMessage(MSG_LOAD_PHOTOS);
    }

    /**
     * Absolute path the camera was told to write to. It is set just before capture starts and read
     * back in onActivityResult, so it must outlive recreation of the activity.
     */
    private String fileName = "";
    /**
     * Output target chosen by cropImage and inspected when REQUEST_CROP returns.
     */
    private Uri cropUri = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the pending capture path. Without it, a camera result that arrives after the
        // activity was recreated would report an empty path.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName");
        }
    }

    @Click({R.id.ib_back, R.id.ib_finish})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            case R.id.ib_finish:
                ArrayList<Photo> resultPhotos = new ArrayList<>();
                for (Photo p : photos) {
                    if (p.isChoose()) {
                        String url = p.getUrl();
                        p.setLocalPath(url.startsWith("file://") ? url.substring("file://".length()) : url);
                        p.setUrl("file://" + p.getLocalPath());
                        resultPhotos.add(p);
                    }
                }

                Intent result = new Intent();
                result.putParcelableArrayListExtra("pic", resultPhotos);
                // The caller receives 10, not RESULT_OK, together with the list.
                setResult(10, result);

                finish();
                break;
        }
    }

    private void scanPhotos(File file) throws Exception {
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File child = files[i];
            if (files[i].isDirectory()) {
                try {
                    scanPhotos(child);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String filePath = child.getName();
                if (filePath.indexOf(".jpg") > -1
                        || filePath.indexOf(".png") > -1) {
                    Photo photo = new Photo();
                    photo.setUrl("file://" + child.getAbsolutePath());
                    photos.add(photo);
                }
            }
        }
    }

    // 最大选择多少张图片
    @Extra
    int maxPic = 9;
    /**
     * Number of photos whose isChoose is true; onItemClick keeps it in step with the flags and
     * compares it against maxPic.
     */
    private int selectedCount = 0;

    @ItemClick(R.id.gv_pic)
    void onItemClick(int i) {
        // Position 0 is the camera tile. It creates a timestamped .jpg under photoDir, records its
        // path in fileName and tells the camera to write there through EXTRA_OUTPUT. Any other
        // position toggles that photo's selection.
        if (i == 0) {

            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            File file = new File(AppStorageUtils.photoDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The millisecond timestamp keeps capture names distinct. The name is concatenated
            // directly onto photoDir with no separator added.
            fileName = AppStorageUtils.photoDir + System.currentTimeMillis() + ".jpg";
            File file1 = new File(fileName);
            if (!file1.exists()) {
                try {
                    // Creating the file first gives Uri.fromFile a concrete target. A failure is
                    // only printed, and the camera is still launched.
                    file1.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Uri imageUri = Uri.fromFile(file1);
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(getImageByCamera, REQUEST_CAPTURE);
        } else {

            Photo photo = photos.get(i);
            boolean isChecked = photo.isChoose();
            if (isChecked) {
                --selectedCount;
            } else {
                // Selecting is refused once the count reaches maxPic. With maxPic 9 and 9 chosen,
                // a tenth click shows the toast and leaves the flag unchanged. Deselecting is
                // always allowed.
                if (selectedCount == maxPic) {
                    ToastUtils.showShort(String.format(getString(R.string.choose_pic_max, maxPic)));
                    return;
                }
                selectedCount++;
            }
            photo.setIsChoose(!isChecked);

            adapter.notifyDataSetChanged();
            // The title shows the count only while something is chosen. For example, 3 of 9 gives
            // the base title followed by (3/9).
            if (selectedCount == 0) {

                titleView.setText(R.string.choose_image);
            } else {
                titleView.setText(getString(R.string.choose_image) + "(" + selectedCount + "/" + maxPic + ")");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Cancelled or failed requests are ignored, and the picker stays open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // A successful capture ends the picker at once with only the new photo, ignoring any
            // grid selections. The path comes from fileName, which is why it is saved across
            // recreation.
            case REQUEST_CAPTURE:
                ArrayList<Photo> resultPhotos = new ArrayList<>();
                Photo p = new Photo();
                p.setLocalPath(fileName);
                p.setUrl("file://" + p.getLocalPath());
                resultPhotos.add(p);

                Intent result = new Intent();
                result.putParcelableArrayListExtra("pic", resultPhotos);
                setResult(10, result);

                finish();
                break;

            // Reads the crop output path from the media store DATA column for content uris, or
            // from the uri path otherwise. Errors are printed and the activity stays open.
            case REQUEST_CROP:
                try {
                    if (cropUri != null
                            && "content".equals(cropUri.getScheme())) {
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(cropUri,
                                proj, null, null, null);
                        cursor.moveToFirst();
                        String path = cursor.getString(0);
                        cursor.close();
                    } else {
                        String path = cropUri.getPath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Persists the capture target so that it survives if the activity is destroyed while the
        // camera is in front.
        outState.putString("fileName", fileName);
        super.onSaveInstanceState(outState);
    }

    /**
     * 图片裁剪调用系统的裁剪
     *
     * @param uri 待裁剪的图片
     */
    public void cropImage(Uri uri) {
        // 调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Requests a square 1:1 crop scaled to 100x100, written to a fresh timestamped file under
        // photoDir. Its uri is kept in cropUri for onActivityResult, and return-data false means
        // the image comes back through that file.
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);// 裁剪框比例
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);// 输出图片大小
        String fileName = AppStorageUtils.photoDir + "/"
                + System.currentTimeMillis() + ".jpg";
        File file = new File(fileName);
        if (file.exists()) {
            // Removes any existing file with the same name so the crop output starts empty.
            file.delete();
        }
        this.cropUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("return-data", false);// true:不返回uri，false：返回uri
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Built during field initialisation, so it already exists when afterViews posts to it.
     */
    Handler handler = new Handler(new ChoosePicMessageHandler(this));

    LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new ChoosePicLoaderCallbacks(this);


}
