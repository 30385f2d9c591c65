/*
 * Shows the tagged photo read-only and sends it. onCreate takes the image path, text, personal id
 * and the tag JSON array built by AddTagActivity. parseTagInfos rebuilds the TagInfo list and a
 * flat tag string, initViews fills the text box, and addTagViews places a TagView for each tag.
 * The send button uploads the image file through OrderApi with an UploadPicHandler, and uploadTags
 * or uploadTagsWithId posts the description, title and tag string.
 */
package cn.ixlalor.wantease.weiget.PictureView.tag;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.app.AppConfig;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.UploadPic;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowTagActivity extends BaseActivity implements View.OnClickListener, TagView.TagClickListener {

    private ImageView image;
    private LinearLayout backLayout;
    private RelativeLayout imageLayout;
    private EditText contentEdit;
    private TextView sendButton;

    private List<TagView> tagViews = new ArrayList<TagView>();
    private List<TagInfo> tagInfos = new ArrayList<TagInfo>();
    private Uri imageUri;
    private String cropImageUri;
    private String text;

    // 展示图片的大小
    private static int basePicSize = 300;
    UploadPic uploadPic;
    String description = "";
    boolean sendTag = false;
    String title = "";
    private OrderApi picUploader;
    private String tagInfoJson = "";
    boolean newFrag = false;
    boolean uploadSucceeded = false;
    boolean requestSucceeded = false;
    /**
     * 1 when the activity starts with non-empty text, otherwise 0.
     */
    int textState = 0;
    String personalId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_tag);

        picUploader = new RemoteApiImpl();

        cropImageUri = getIntent().getStringExtra("crop_image_uri");
        text = getIntent().getStringExtra("text");
        personalId = getIntent().getStringExtra("personal_id");
        imageUri = Uri.parse(cropImageUri);

        String infoListJson = getIntent().getStringExtra("tagInfoList");
        // Tags must be parsed before addTagViews, which only walks tagInfos.
        parseTagInfos(infoListJson);
        initViews();
        addTagViews();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        backLayout.setOnClickListener(this);

        image = (ImageView) findViewById(R.id.st_image);
        image.setOnClickListener(this);

        imageLayout = (RelativeLayout) findViewById(R.id.st_image_layout);

        contentEdit = (EditText) findViewById(R.id.et_content);
        sendButton = (TextView) findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));


        if (imageUri != null)
            image.setImageURI(imageUri);

        if (!TextUtils.isEmpty(text)) {

            TextViewUtils.setTextSafely(contentEdit, text);
            textState = 1;

        } else {
            textState = 0;
        }
    }

    private void addTagViews() {
        for (TagInfo tagInfo : tagInfos) {
            // Turns the stored fraction back into pixels: pic_x 0.5 with displayScale 3 gives 0.5
            // * 300 * 3 = 450.
            double realX = tagInfo.pic_x * basePicSize * AppConfig.displayScale;
            double realY = tagInfo.pic_y * basePicSize * AppConfig.displayScale;
            TagView tagView = null;

            switch (tagInfo.direct) {
                case Left:
                    tagView = new TagViewLeft(this, null);
                    tagInfo.leftMargin = (int) (realX - AppConfig.displayScale * 15);
                    tagInfo.topMargin = (int) (realY - AppConfig.displayScale * 15);
                    tagInfo.rightMargin = 0;
                    tagInfo.bottomMargin = 0;
                    break;

                case Right:
                    tagView = new TagViewRight(this, null);

                    tagInfo.leftMargin = 0;
                    tagInfo.topMargin = (int) (realY - AppConfig.displayScale * 15);
                    // The right-tag margin is measured from the right edge of the 300-unit
                    // picture, so realX 450 with displayScale 3 gives 900 - 450 - 45 = 405.
                    tagInfo.rightMargin = (int) (basePicSize * AppConfig.displayScale) - (int) realX - (int) (AppConfig.displayScale * 15);
                    tagInfo.bottomMargin = 0;
                    break;

                default:
                    break;
            }

            tagView.setData(tagInfo);
            tagView.setTagViewListener(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(tagInfo.leftMargin, tagInfo.topMargin, tagInfo.rightMargin, tagInfo.bottomMargin);
            imageLayout.addView(tagView, lp);

            // No drag listener is attached here, so tags stay where they were placed, and
            // onTagClick does nothing.
            tagViews.add(tagView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_send:
                uploadImage();
                break;
            default:
                break;
        }
    }

    /**
     * Builds tagInfoJson as one record per tag, "type,direction,pic_x,pic_y,name", with direction
     * 1 for left, 0 for right and a space otherwise, and joins the records with "-". Two tags give
     * "A,1,0.5,0.25,x-B,0,0.8,0.1,y", where A and B are the types' string forms. On a
     * JSONException, the tags read so far are kept.
     */
    private void parseTagInfos(String json) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(json);
            tagInfoJson = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);

                TagInfo tag = new TagInfo().getInstance(jo);

                tagInfoJson += tag.type.toString() + ",";
                if (tag.direct.toString().equals("left")) {
                    tagInfoJson += "1" + ",";
                } else if (tag.direct.toString().equals("right")) {
                    tagInfoJson += "0" + ",";
                } else {
                    tagInfoJson += " " + ",";
                }
                tagInfoJson += tag.pic_x + ",";
                tagInfoJson += tag.pic_y + ",";

                // Compared by reference with the array's last element, so only the final record
                // gets no "-" separator.
                if (jo == jsonArray.getJSONObject(jsonArray.length() - 1)) {
                    tagInfoJson += tag.bname;
                } else {
                    tagInfoJson += tag.bname + "-";
                }

                tagInfos.add(tag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTagClick(View view, TagInfo tagInfo) {
    }


    private void uploadImage() {
        // cropImageUri is opened as a file path; the upload also sends the current user's key from
        // UserPrefs.
        File uploadFile = new File(cropImageUri);
        picUploader.uploadPersonalImage(this, UserPrefs.getUser(this).getKey(), uploadFile, new UploadPicHandler(this));
    }

    /**
     * Saves a new entry with the user's key, the shared description and title, and the tag string
     * built in parseTagInfos.
     */
    final void uploadTags() {
        picUploader.savePersonal(this, UserPrefs.getUser(this).getKey(), description, title, tagInfoJson, new SendTagHandler(this));
    }

    /**
     * Same post as uploadTags, but it also passes personalId and reports through an
     * EditTagHandler.
     */
    final void uploadTagsWithId() {
        picUploader.editPersonal(this, UserPrefs.getUser(this).getKey(), description, title, tagInfoJson, personalId, new EditTagHandler(this));
    }


}
