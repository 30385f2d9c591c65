/*
 * Lets the user pin text labels onto a cropped photo before passing it on. onCreate reads the
 * image path, text and personal id extras and registers with EventBus. Pressing one of the three
 * option buttons opens ChooseLabelActivity_ with type 1 to 3, and the chosen label comes back as
 * an Event.Label delivered on the main thread. addLabelTag turns that label into a TagInfo
 * anchored at touchX/touchY, and addTagView shows it as a draggable TagView, recording it in
 * tagInfos and tagViews together. The next button serializes tagInfos into a JSON array for
 * ShowTagActivity, and onDestroy unregisters from EventBus.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ChooseLabelActivity_;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.utils.TextMeasureUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddTagActivity extends Activity implements View.OnClickListener, TagView.TagClickListener {
    /**
     * Label font size in unscaled units; it is multiplied by AppConfig.displayScale wherever text
     * width is measured, so tag width and tag direction use the same figure.
     */
    private static final int labelTextSize = 12;

    TextView nextButton;
    private LinearLayout backLayout;

    private ImageView image;

    private LinearLayout tagLayout;
    private TextView tagImage1;
    private TextView tagImage2;
    private TextView tagImage3;

    private Button actionButton1;
    private Button actionButton2;


    /**
     * True while the marker preview and the three option buttons are shown; toggleOriginalPreview
     * flips it and disables the existing tags while it is true.
     */
    private Boolean showingOriginal = false;
    // 添加标签的坐标
    float touchX = 0, touchY = 0;

    RelativeLayout titleLayout, imageLayout;

    /**
     * Kept in the same order by addTagView; tagInfos alone decides what is sent on, while tagViews
     * only drives enabling and disabling.
     */
    List<TagView> tagViews = new ArrayList<TagView>();
    List<TagInfo> tagInfos = new ArrayList<TagInfo>();

    /**
     * Drag state; updateTagPosition reads only downX, downY, currentX and currentY, moving a tag
     * by currentX - downX and currentY - downY.
     */
    float downX, downY, currentX, currentY, startX, startY, lastX, lastY, pressX, pressY;

    private final Handler handler = new Handler();

    private Bitmap previewBitmap;
    private Uri imageUri;
    /**
     * Static so one looked-up status bar height is shared by all instances; 0 means it has not
     * been found yet.
     */
    private static int statusBarHeight;
    private String cropImageUri;

    private String text = "";
    private String personalId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tag);

        // Must happen before any label can be chosen, or onEventMainThread never receives the
        // Event.Label; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        cropImageUri = getIntent().getStringExtra("crop_image_uri");
        text = getIntent().getStringExtra("text");
        personalId = getIntent().getStringExtra("personal_id");
        // The same string is also decoded as a plain file path in drawTagOnImage and opened as a
        // File by ShowTagActivity.
        imageUri = Uri.parse(cropImageUri);
        initViews();
    }

    private void initViews() {
        nextButton = (TextView) findViewById(R.id.tv_wm_next);
        nextButton.setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);

        image = (ImageView) findViewById(R.id.at_image);
        image.setOnTouchListener(new TagTouchUpListener(this));

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        imageLayout = (RelativeLayout) findViewById(R.id.at_image_layout);

        // The image and the tag option layout are both made a square AppConfig.dataVersion pixels
        // wide; every tag margin and clamp below is measured against this same side.
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(AppConfig.dataVersion, AppConfig.dataVersion);
        image.setLayoutParams(imageLayoutParams);

        if (imageUri != null)
            image.setImageURI(imageUri);

        tagLayout = (LinearLayout) findViewById(R.id.at_tag_layout);
        RelativeLayout.LayoutParams tagLayoutParams = new RelativeLayout.LayoutParams(AppConfig.dataVersion, AppConfig.dataVersion);
        tagLayout.setLayoutParams(tagLayoutParams);

        tagImage1 = (TextView) findViewById(R.id.at_tag_image1);
        tagImage2 = (TextView) findViewById(R.id.at_tag_image2);
        tagImage3 = (TextView) findViewById(R.id.at_tag_image3);

        tagImage1.setOnClickListener(this);
        tagImage2.setOnClickListener(this);
        tagImage3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_wm_next:
                JSONArray ja = new JSONArray();

                // The array order follows the order in which the tags were added.
                for (TagInfo info : tagInfos) {
                    ja.put(info.getjson());
                }

                intent = new Intent(this, ShowTagActivity.class);
                intent.putExtra("crop_image_uri", cropImageUri);
                intent.putExtra("tagInfoList", ja.toString());
                intent.putExtra("personal_id", personalId);
                intent.putExtra("text", text);
                startActivity(intent);
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.at_tag_image1:
                // The type extra (1, 2 or 3) comes back in Event.Label and selects the TagInfo
                // type in addLabelTag.
                ChooseLabelActivity_.intent(this).extra("type", 1).start();
                break;

            case R.id.at_tag_image2:
                ChooseLabelActivity_.intent(this).extra("type", 2).start();
                break;

            case R.id.at_tag_image3:
                ChooseLabelActivity_.intent(this).extra("type", 3).start();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 100, creating the file first; an IOException is only
     * printed.
     */
    private void saveBitmap(Bitmap bitmap, String path) {
        try {
            File file = new File(path);
            file.createNewFile();
            OutputStream os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将一个View绘制成Bitmap
     */
    public Bitmap captureView(View view) {
        view.invalidate();
        view.setDrawingCacheEnabled(true);
        // Measuring with UNSPECIFIED lets the view take its own wanted size, and laying it out at
        // that size gives the drawing cache real dimensions even for a view that was never laid
        // out; the returned bitmap belongs to the view's cache.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap mSnapShot = view.getDrawingCache();
        return mSnapShot;
    }


    private void drawTagOnImage(float rawX, float rawY) {

        // rawX and rawY are used directly as pixel positions in the decoded photo, not in the
        // scaled ImageView.
        Bitmap photo = BitmapFactory.decodeFile(cropImageUri);
        Bitmap tag = BitmapFactory.decodeResource(this.getResources(), R.drawable.brand_tag_point_white_bg);

        Bitmap newBitmap = overlayBitmap(photo, tag, rawX, rawY);

        image.setImageBitmap(newBitmap);

        photo.recycle();
        tag.recycle();
    }

    private Bitmap overlayBitmap(Bitmap bmp1, Bitmap bmp2, float curX, float curY) {

        Bitmap newBmp = null;

        // When the photo cannot be decoded, the method returns null and the marker bitmap is not
        // touched.
        if (bmp1 != null) {
            int width = bmp1.getWidth();
            int height = bmp1.getHeight();

            int width2 = bmp2.getWidth();
            int height2 = bmp2.getHeight();

            newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBmp);
            cv.drawBitmap(bmp1, 0, 0, null);

            // Subtracts half the marker size so the marker is centred on (curX, curY): a 40-pixel
            // marker at (100, 100) is drawn from (80, 80). The halves use integer division, so a
            // 41-pixel width also gives 20.
            cv.drawBitmap(bmp2, curX - width2/2, curY - height2/2, null);

            cv.save(cv.ALL_SAVE_FLAG);

            cv.restore();
            bmp2.recycle();
        }

        return newBmp;
    }


    private void addLabelTag(Event.Label event) {
        // Called with (0, 0): while the preview is showing, this restores the plain image, hides
        // the option buttons and re-enables the tags before the new one is added.
        toggleOriginalPreview(0, 0);

        TagInfo tagInfo = new TagInfo();
        tagInfo.bid = 2L;
        tagInfo.bname = event.getLabel();
        // The direction must be decided before the margins, because the switch below places the
        // tag by it.
        tagInfo.direct = computeDirection(tagInfo.bname);
        // The position is stored as a fraction of the square side so ShowTagActivity can rescale
        // it; touchX 540 on a 1080 side gives 0.5.
        tagInfo.pic_x = touchX / AppConfig.dataVersion;
        tagInfo.pic_y = touchY / AppConfig.dataVersion;

        switch (event.getType()) {
            case 1:
                tagInfo.type = TagInfo.Type.Undefined;
                break;
            case 2:
                tagInfo.type = TagInfo.Type.Exists;
                break;
            case 3:
                tagInfo.type = TagInfo.Type.CustomPoint;
            default:
                break;
        }

        switch (tagInfo.direct) {
            case Left:
                // A left tag starts 15 scaled units left of and above the touch point; with
                // displayScale 3 and a touch at (300, 200), the margins are 255 and 155.
                tagInfo.leftMargin = (int) (touchX - AppConfig.displayScale * 15);
                tagInfo.topMargin = (int) (touchY - AppConfig.displayScale * 15);
                tagInfo.rightMargin = 0;
                tagInfo.bottomMargin = 0;

                break;

            case Right:
                tagInfo.leftMargin = 0;
                tagInfo.topMargin = (int) (touchY - AppConfig.displayScale * 15);
                // A right tag is placed by its right margin: with side 1080, touchX 950 and
                // displayScale 3, rightMargin = 1080 - 950 - 45 = 85.
                tagInfo.rightMargin = AppConfig.dataVersion - (int) touchX - (int) (AppConfig.displayScale * 15);
                tagInfo.bottomMargin = 0;
                break;

            default:
                break;
        }

        addTagView(tagInfo);
    }

    private void addTagView(TagInfo tagInfo) {
        TagView tagView = null;


        switch (tagInfo.direct) {
            case Left:
                tagView = new TagViewLeft(this, null);
                break;
            case Right:
                tagView = new TagViewRight(this, null);
                break;
            default:
                break;
        }

        tagView.setData(tagInfo);
        tagView.setTagViewListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin);
        imageLayout.addView(tagView, lp);

        // Each tag gets its own TagDragListener bound to its TagInfo, so a drag changes only that
        // tag's stored margins.
        tagView.setOnTouchListener(new TagDragListener(this, tagInfo));

        tagInfos.add(tagInfo);
        tagViews.add(tagView);
    }

    /**
     * Moves a tag by the drag distance and clamps it inside the square. With side 1080, tag width
     * 200, leftMargin 900 and a 50-pixel drag to the right, 950 + 200 exceeds 1080, so leftMargin
     * becomes 880. Right tags move by changing rightMargin, so a drag to the right lowers it. The
     * vertical clamp uses the view's laid-out height.
     */
    void updateTagPosition(View view, TagInfo tagInfo) {
        float diffX = currentX - downX;
        float diffY = currentY - downY;
        int tagWidth = (int) measureTagWidth(tagInfo.bname);

        switch (tagInfo.direct) {
            case Left:
                tagInfo.leftMargin = (int) (diffX + tagInfo.leftMargin);
                tagInfo.topMargin = (int) (tagInfo.topMargin + diffY);
                if (tagInfo.leftMargin < 0) {
                    tagInfo.leftMargin = 0;
                } else if ((tagInfo.leftMargin) + tagWidth > AppConfig.dataVersion) {
                    tagInfo.leftMargin = AppConfig.dataVersion - tagWidth;
                }
                break;

            case Right:
                tagInfo.topMargin = (int) (diffY + tagInfo.topMargin);
                tagInfo.rightMargin = (int) (tagInfo.rightMargin - diffX);
                if (tagInfo.rightMargin < 0) {
                    tagInfo.rightMargin = 0;
                } else if (tagInfo.rightMargin + tagWidth > AppConfig.dataVersion) {
                    tagInfo.rightMargin = AppConfig.dataVersion - tagWidth;
                }
                break;

            default:
                break;
        }

        if (tagInfo.topMargin < 0) {
            tagInfo.topMargin = 0;
        } else if (tagInfo.topMargin + view.getHeight() > AppConfig.dataVersion) {
            tagInfo.topMargin = AppConfig.dataVersion - view.getHeight();
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin);

        // Setting a LayoutParams object on the view makes it request a fresh layout at the new
        // margins.
        view.setLayoutParams(lp);
    }

    @Override
    public void onTagClick(View view, TagInfo tagInfo) {
        // Clicking a tag asks whether to delete it; the removal is left to
        // RemoveTagDialogListener, which receives the view and its TagInfo.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.at_want_delete))
                .setPositiveButton(getResources().getString(R.string.at_ok), new RemoveTagDialogListener(this, view, tagInfo))
                .setNegativeButton(getResources().getString(R.string.at_cancel), new CancelDialogListener(this))
                .show();
    }

    private float measureTagWidth(String text) {
        // Text width plus 46 scaled units for the tag's fixed parts; this serves as the tag width
        // when drags are clamped.
        return TextMeasureUtils.getTextWidth(text, labelTextSize * AppConfig.displayScale) + 46 * AppConfig.displayScale;
    }

    private float getTagHeight(String text) {
        return 30 * AppConfig.displayScale;
    }

    private TagInfo.Direction computeDirection(String text) {
        float width = TextMeasureUtils.getTextWidth(text, labelTextSize * AppConfig.displayScale);
        // Chooses Right when the text plus 32 scaled units would run past the right edge from
        // touchX: with displayScale 3, a 150-pixel text and touchX 950, 150 + 96 + 950 = 1196 >
        // 1080, so Right is returned.
        if (width + 32 * AppConfig.displayScale + (float) touchX > AppConfig.dataVersion) {
            return TagInfo.Direction.Right;
        }
        return TagInfo.Direction.Left;
    }

    /**
     * Alternates between two states. From the plain image, it draws the marker at (rawX, rawY),
     * drops the option buttons in from half the square's height with a one-second bounce, and
     * disables the tags. From the preview, it reloads the image from imageUri and undoes the rest.
     */
    void toggleOriginalPreview(float rawX, float rawY) {
        if (showingOriginal) {
            image.setImageURI(imageUri);
            tagLayout.setVisibility(View.GONE);
            showingOriginal = false;
            setTagsEnabled(true);
        } else {
            drawTagOnImage(rawX, rawY);
            tagLayout.setVisibility(View.VISIBLE);

            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0,
                    -(AppConfig.dataVersion / 2), 0);

            BounceInterpolator bi = new BounceInterpolator();
            translateAnimation.setInterpolator(bi);
            translateAnimation.setDuration(1000);
            // The three buttons share one animation object, so they move together.
            tagImage1.setAnimation(translateAnimation);
            tagImage2.setAnimation(translateAnimation);
            tagImage3.setAnimation(translateAnimation);
            translateAnimation.startNow();


            showingOriginal = true;
            setTagsEnabled(false);
        }
    }

    private void setTagsEnabled(Boolean enabled) {
        for (TagView tv : tagViews) {
            tv.setEnabled(enabled);
        }
    }

    final int getStatusBarHeight() {
        // The height is looked up once, by reflection, on the platform's internal dimension
        // resource; if that fails, the value stays 0 and the lookup is tried again on the next
        // call.
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public static Bitmap decodeBitmapFile(String path) {
        Bitmap bitmap = null;
        try {
            // The method returns null when the file is missing or cannot be decoded.
            FileInputStream in = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void onEventMainThread(Event.Label event) {
        // EventBus delivers this on the main thread because of the method name, so addLabelTag may
        // change views here.
        addLabelTag(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
