/*
 * Decodes the cropped photo from the path in the intent and shows it. Each filter button redraws
 * it through a ColorMatrix into a second bitmap, and only that one copy is kept at a time. Next
 * writes the filtered copy, if there is one, to a file beside the source and passes its path, with
 * the text and id extras, to the tag screen. Back or a photo that cannot be decoded closes the
 * screen.
 */
package cn.ixlalor.wantease.weiget.PictureView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.PictureView.tag.AddTagActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 滤镜界面
 * Shows the cropped photo with a choice of colour filters (original, black and white, old
 * photo); Next saves the filtered photo and goes on to placing tags.
 */
public class WaterMarkActivity_ImageFilter extends Activity implements View.OnClickListener {

    private ImageView filterImage;
    private String imagePath;
    private String text;
    private String personalId;
    /**
     * Decoded once and never changed, so filters are always applied to the original and never
     * stack.
     */
    private Bitmap sourceBitmap;
    /**
     * Null while the original is shown; openAddTag saves a file only when this is set.
     */
    private Bitmap filteredBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);

        imagePath = getIntent().getStringExtra("crop_image_uri");
        text = getIntent().getStringExtra("text");
        personalId = getIntent().getStringExtra("personal_id");
        // With no path or an undecodable file the screen closes at once, and return skips the view
        // setup.
        sourceBitmap = imagePath == null ? null : BitmapFactory.decodeFile(imagePath);
        if (sourceBitmap == null) {
            finish();
            return;
        }

        filterImage = (ImageView) findViewById(R.id.iv_filter_image);
        filterImage.setImageBitmap(sourceBitmap);
        ((LinearLayout) findViewById(R.id.ll_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_wm_next)).setOnClickListener(this);
        TextView originalView = (TextView) findViewById(R.id.tv_filter_original);
        TextView grayView = (TextView) findViewById(R.id.tv_filter_gray);
        TextView oldView = (TextView) findViewById(R.id.tv_filter_old);
        originalView.setText(R.string.filter_original);
        grayView.setText(R.string.filter_gray);
        oldView.setText(R.string.filter_old);
        originalView.setOnClickListener(this);
        grayView.setOnClickListener(this);
        oldView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_filter_original:
                applyFilter(null);
                break;
            case R.id.tv_filter_gray:
                ColorMatrix gray = new ColorMatrix();
                // Saturation 0 turns each pixel into its grey value.
                gray.setSaturation(0);
                applyFilter(gray);
                break;
            case R.id.tv_filter_old:
                // sepia: grey first, then tinted brown
                ColorMatrix old = new ColorMatrix();
                old.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                // Scales red by 1, green by 0.95 and blue by 0.82: a grey of 200 becomes 200, 190,
                // 164.
                tint.setScale(1F, 0.95F, 0.82F, 1F);
                old.postConcat(tint);
                applyFilter(old);
                break;
            case R.id.tv_wm_next:
                openAddTag();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the photo through the colour matrix; null shows the original.
     */
    private void applyFilter(ColorMatrix matrix) {
        if (filteredBitmap != null) {
            // The view is switched back to the source before the old copy is recycled, so it never
            // draws a recycled bitmap.
            filterImage.setImageBitmap(sourceBitmap);
            filteredBitmap.recycle();
            filteredBitmap = null;
        }
        if (matrix != null) {
            // Same size as the source, drawn at 0,0, so the filtered photo matches the crop pixel
            // for pixel.
            filteredBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(filteredBitmap).drawBitmap(sourceBitmap, 0, 0, paint);
            filterImage.setImageBitmap(filteredBitmap);
        }
    }

    /**
     * The filtered photo is written beside the cropped one; without a filter the cropped one goes
     * on as it is.
     */
    private void openAddTag() {
        String path = imagePath;
        if (filteredBitmap != null) {
            // The suffix keeps the cropped file untouched beside the filtered one.
            path = imagePath + "_filter";
            try {
                FileOutputStream os = new FileOutputStream(new File(path));
                filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
                // If writing fails, the unfiltered file is passed on instead.
                path = imagePath;
            }
        }
        Intent intent = new Intent(this, AddTagActivity.class);
        intent.putExtra("crop_image_uri", path);
        intent.putExtra("text", text);
        intent.putExtra("personal_id", personalId);
        startActivity(intent);
        // Finishing also runs onDestroy, which recycles both bitmaps; the filtered one has been
        // written to its file by then.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (filteredBitmap != null) {
            filteredBitmap.recycle();
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
        }
    }
}
