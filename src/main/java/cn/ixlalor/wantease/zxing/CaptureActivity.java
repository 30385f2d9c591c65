package cn.ixlalor.wantease.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.utils.ToastUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码. Stand-in for the camera scanner: the camera preview is a device part that is not
 * rebuilt here, so the screen reads the code from a picture picked in the album, and zxing decodes
 * that picture. The text goes back to the caller as the extra "result" with RESULT_OK; when no
 * picture is picked or it holds no code, the screen closes with RESULT_CANCELED.
 */
public class CaptureActivity extends BaseActivity {

    private static final int PICK_IMAGE_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        // The album picker opens at once; this screen shows nothing of its own.
        startActivityForResult(pick, PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST) {
            return;
        }
        // A cancelled or empty pick sets no result, so the caller gets RESULT_CANCELED on finish.
        // A picture without a code also gets RESULT_CANCELED, after the toast.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(loadBitmap(data.getData()));
            if (text != null) {
                setResult(RESULT_OK, new Intent().putExtra("result", text));
            } else {
                ToastUtils.showShort("未发现二维码");
            }
        }
        finish();
    }

    private Bitmap loadBitmap(Uri uri) {
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                // decodeStream gives null for data that is not an image, and decode then gives
                // null.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析图片中的二维码; null when the bitmap is null or holds no code.
     */
    public static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row, with the stride equal to the width. A 1000 × 800
        // picture needs 800,000 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER spends more time for a better chance on album photos. Byte-mode text is read
        // as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
