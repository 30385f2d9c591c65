/*
 * Collects an order evaluation: an overall grade, one-to-five sub-scores for description,
 * logistics and service, a text, an anonymous flag and up to five photos, then submits them
 * through RemoteApiImpl. The photo grid shows the chosen photos followed by an add tile while
 * there is room. Tapping the tile opens ChoosePicActivity_ and tapping a photo opens
 * PhotoActivity_, both under request code 1, and onPhotoResult merges result code 10 (new photos)
 * or 6 (deleted indices) back into the list. Submitting validates every field, then either posts
 * at once or signals the handler and uploads photos on a background thread. The photo list and the
 * add-tile flag survive recreation through the saved-instance bundle.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.PhotoAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.entity.UploadPic;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.MyGridView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_published_evaluation)
public class PublishedEvaluationActivity extends BaseActivity {
    @ViewById(R.id.iv_bad_logis)
    ImageView logisBadIcon;
    @ViewById(R.id.iv_sweat_logis)
    ImageView logisSweatIcon;
    @ViewById(R.id.iv_commonly_logis)
    ImageView logisCommonlyIcon;
    @ViewById(R.id.iv_happy_logis)
    ImageView logisHappyIcon;
    @ViewById(R.id.iv_zan_logis)
    ImageView logisZanIcon;
    @ViewById(R.id.iv_bad_ser)
    ImageView serviceBadIcon;
    @ViewById(R.id.iv_sweat_ser)
    ImageView serviceSweatIcon;
    @ViewById(R.id.iv_commonly_ser)
    ImageView serviceCommonlyIcon;
    @ViewById(R.id.iv_happy_ser)
    ImageView serviceHappyIcon;
    @ViewById(R.id.iv_zan_ser)
    ImageView serviceZanIcon;
    @ViewById(R.id.cb_anonymous)
    CheckBox anonymousCheckBox;

    /**
     * Order the evaluation is posted for; it is passed unchanged to submitEvaluation.
     */
    @Extra
    String orderId;
    @ViewById(R.id.gv_image)
    MyGridView photoGrid;
    /**
     * Filled by validateInput, so submitEvaluation sends the text as it was at the last successful
     * check.
     */
    private String evaluationText;
    List<String> uploadedPaths;
    private OrderApi evaluationApi;
    UploadPic uploadPic;
    @ViewById(R.id.product_img)
    SimpleDraweeView productImage;
    @ViewById(R.id.et_evaluation)
    EditText evaluationInput;
    @ViewById(R.id.iv_good_eva)
    ImageView goodEvaIcon;
    @ViewById(R.id.iv_center_eva)
    ImageView centerEvaIcon;
    @ViewById(R.id.iv_bad_eva)
    ImageView badEvaIcon;
    @ViewById(R.id.tv_good_eva)
    TextView goodEvaText;
    @ViewById(R.id.tv_center_eva)
    TextView centerEvaText;
    @ViewById(R.id.tv_bad_eva)
    TextView badEvaText;
    @ViewById(R.id.iv_bad_des)
    ImageView descBadIcon;
    @ViewById(R.id.iv_sweat_des)
    ImageView descSweatIcon;
    @ViewById(R.id.iv_commonly_des)
    ImageView descCommonlyIcon;
    @ViewById(R.id.iv_happy_des)
    ImageView descHappyIcon;
    @ViewById(R.id.iv_zan_des)
    ImageView descZanIcon;
    /**
     * -1 means not chosen yet; validateInput refuses to submit while any score, including
     * overallScore, is still -1. Clicks set 1 to 5 for these three and only 1, 3 or 5 for
     * overallScore.
     */
    private int descScore = -1;
    private int logisScore = -1;
    private int serviceScore = -1;
    @Extra
    String imageUrl = "";
    private int overallScore = -1;
    /**
     * Sent as 1 for anonymous, 0 otherwise; it is set from the checkbox state on each checkbox
     * click.
     */
    private int anonymous = 0;
    private PhotoAdapter photoAdapter = null;
    /**
     * Passed to photoAdapter and edited in place by onPhotoResult, which then calls
     * notifyDataSetChanged. While canAddPhoto is true, its last element is the add tile rather
     * than a real photo.
     */
    ArrayList<Photo> photos = null;
    /* 最大的图片数 */
    private int maxPhotos = 5;
    /* 是否增加图片 */
    private boolean canAddPhoto = true;
    /* 图片的ID */
    String photoIds = "";

    /* 是否正在提交 */
    boolean evaluationSubmitted = false;
    /**
     * Messages go to PublishedEvaluationMessageHandler on the looper of the thread that built this
     * activity; the submit path sends message 1 just before starting the upload thread.
     */
    Handler handler = new Handler(new PublishedEvaluationMessageHandler(this));

    /**
     * Runs after views are bound and rebuilds photos unless a list was restored in onCreate.
     */
    @AfterViews
    void afterViews() {
        //初始化Net 通过一系列API
        evaluationApi = new RemoteApiImpl();
        // The params object is handed to ScreenLayoutUtils and then set back on the view, so the
        // adjusted size applies before the image loads.
        ViewGroup.LayoutParams params = productImage.getLayoutParams();
        //评价产品Image
        ScreenLayoutUtils.sizeWidthDiv4Square(this, params);
        productImage.setLayoutParams(params);
        //imageLoad
        FrescoImageLoader.displayImage(productImage, imageUrl);
        initPhotoGrid();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys match onSaveInstanceState; a missing flag defaults to true, which treats the add
        // tile as present.
        if (savedInstanceState != null) {
            photos = savedInstanceState.getParcelableArrayList("mPhotoList");
            canAddPhoto = savedInstanceState.getBoolean("canAddPhoto", true);
        }
    }

    /**
     * One handler serves every listed id; each rating click stores its score and redraws only that
     * row.
     */
    @Click({R.id.ib_back, R.id.ll_good_eva, R.id.ll_center_eva, R.id.ll_bad_eva, R.id.iv_bad_des,
            R.id.iv_sweat_des, R.id.iv_commonly_des, R.id.iv_happy_des, R.id.iv_zan_des,
            R.id.iv_bad_logis, R.id.iv_sweat_logis, R.id.iv_commonly_logis, R.id.iv_happy_logis, R.id.iv_zan_logis,
            R.id.iv_bad_ser, R.id.iv_sweat_ser, R.id.iv_commonly_ser, R.id.iv_happy_ser, R.id.iv_zan_ser, R.id.cb_anonymous, R.id.tv_eva})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_good_eva:
                //整体评价
                overallScore = 5;
                updateScoreTabs(overallScore);
                break;
            case R.id.ll_center_eva:
                overallScore = 3;
                updateScoreTabs(overallScore);
                break;
            case R.id.ll_bad_eva:
                overallScore = 1;
                updateScoreTabs(overallScore);
                break;
            case R.id.iv_bad_des:
                //描述相符
                descScore = 1;
                updateDescIcons(descScore);
                break;
            case R.id.iv_sweat_des:
                descScore = 2;
                updateDescIcons(descScore);
                break;
            case R.id.iv_commonly_des:
                descScore = 3;
                updateDescIcons(descScore);
                break;
            case R.id.iv_happy_des:
                descScore = 4;
                updateDescIcons(descScore);
                break;
            case R.id.iv_zan_des:
                descScore = 5;
                updateDescIcons(descScore);
                break;
            case R.id.iv_bad_logis:
                //物流服务
                logisScore = 1;
                updateLogisIcons(logisScore);
                break;
            case R.id.iv_sweat_logis:
                logisScore = 2;
                updateLogisIcons(logisScore);
                break;
            case R.id.iv_commonly_logis:
                logisScore = 3;
                updateLogisIcons(logisScore);
                break;
            case R.id.iv_happy_logis:
                logisScore = 4;
                updateLogisIcons(logisScore);
                break;
            case R.id.iv_zan_logis:
                logisScore = 5;
                updateLogisIcons(logisScore);
                break;
            case R.id.iv_bad_ser:
                //服务态度
                serviceScore = 1;
                updateServiceIcons(serviceScore);
                break;
            case R.id.iv_sweat_ser:
                serviceScore = 2;
                updateServiceIcons(serviceScore);
                break;
            case R.id.iv_commonly_ser:
                serviceScore = 3;
                updateServiceIcons(serviceScore);
                break;
            case R.id.iv_happy_ser:
                serviceScore = 4;
                updateServiceIcons(serviceScore);
                break;
            case R.id.iv_zan_ser:
                serviceScore = 5;
                updateServiceIcons(serviceScore);
                break;
            case R.id.cb_anonymous:
                if (!anonymousCheckBox.isChecked()) {
                    anonymous = 0;
                } else {
                    anonymous = 1;
                }
                break;
            case R.id.tv_eva:
                // 提交评价
                if (validateInput()) {
                    // A size of one means the list holds only the add tile, so there is nothing to
                    // upload and the evaluation is posted directly. Otherwise the handler is
                    // signalled and PublishedEvaluationImageProcessor runs on a new thread.
                    if (photos.size() == 1) {
                        //没有图片
                        submitEvaluation();
                    } else {
                        handler.sendEmptyMessage(1);
                        //线程上传图片
                        new Thread(new PublishedEvaluationImageProcessor(this)).start();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all five service icons to their normal image, then highlights only the one matching
     * score; any value outside 1 to 5, such as -1, leaves all five normal. The logistics and
     * description methods below follow the same pattern.
     */
    private void updateServiceIcons(int score) {
        serviceBadIcon.setBackgroundResource(R.mipmap.img_emoji_normal);
        serviceSweatIcon.setBackgroundResource(R.mipmap.img_emoji_sweat_normal);
        serviceCommonlyIcon.setBackgroundResource(R.mipmap.img_emoji_commonly_normal);
        serviceHappyIcon.setBackgroundResource(R.mipmap.img_emoji_happy_normal);
        serviceZanIcon.setBackgroundResource(R.mipmap.img_emoji_zan_normal);
        switch (score) {
            case 1:
                serviceBadIcon.setBackgroundResource(R.mipmap.img_emoji_highlighted);
                break;
            case 2:
                serviceSweatIcon.setBackgroundResource(R.mipmap.img_emoji_sweat_highlighted);
                break;
            case 3:
                serviceCommonlyIcon.setBackgroundResource(R.mipmap.img_emoji_commonly_highlighted);
                break;
            case 4:
                serviceHappyIcon.setBackgroundResource(R.mipmap.img_emoji_happy_highlighted);
                break;
            case 5:
                serviceZanIcon.setBackgroundResource(R.mipmap.img_emoji_zan_highlighted);
                break;
            default:
                break;
        }
    }

    private void updateLogisIcons(int score) {
        logisBadIcon.setBackgroundResource(R.mipmap.img_emoji_normal);
        logisSweatIcon.setBackgroundResource(R.mipmap.img_emoji_sweat_normal);
        logisCommonlyIcon.setBackgroundResource(R.mipmap.img_emoji_commonly_normal);
        logisHappyIcon.setBackgroundResource(R.mipmap.img_emoji_happy_normal);
        logisZanIcon.setBackgroundResource(R.mipmap.img_emoji_zan_normal);
        switch (score) {
            case 1:
                logisBadIcon.setBackgroundResource(R.mipmap.img_emoji_highlighted);
                break;
            case 2:
                logisSweatIcon.setBackgroundResource(R.mipmap.img_emoji_sweat_highlighted);
                break;
            case 3:
                logisCommonlyIcon.setBackgroundResource(R.mipmap.img_emoji_commonly_highlighted);
                break;
            case 4:
                logisHappyIcon.setBackgroundResource(R.mipmap.img_emoji_happy_highlighted);
                break;
            case 5:
                logisZanIcon.setBackgroundResource(R.mipmap.img_emoji_zan_highlighted);
                break;
            default:
                break;
        }
    }

    private void updateDescIcons(int score) {
        descBadIcon.setBackgroundResource(R.mipmap.img_emoji_normal);
        descSweatIcon.setBackgroundResource(R.mipmap.img_emoji_sweat_normal);
        descCommonlyIcon.setBackgroundResource(R.mipmap.img_emoji_commonly_normal);
        descHappyIcon.setBackgroundResource(R.mipmap.img_emoji_happy_normal);
        descZanIcon.setBackgroundResource(R.mipmap.img_emoji_zan_normal);
        switch (score) {
            case 1:
                descBadIcon.setBackgroundResource(R.mipmap.img_emoji_highlighted);
                break;
            case 2:
                descSweatIcon.setBackgroundResource(R.mipmap.img_emoji_sweat_highlighted);
                break;
            case 3:
                descCommonlyIcon.setBackgroundResource(R.mipmap.img_emoji_commonly_highlighted);
                break;
            case 4:
                descHappyIcon.setBackgroundResource(R.mipmap.img_emoji_happy_highlighted);
                break;
            case 5:
                descZanIcon.setBackgroundResource(R.mipmap.img_emoji_zan_highlighted);
                break;
            default:
                break;
        }
    }

    /**
     * Greys all three tabs first, then colours the icon and text for 1, 3 or 5; scores 2 and 4
     * match no tab and leave all three grey.
     */
    private void updateScoreTabs(int score) {
        goodEvaIcon.setBackgroundResource(R.mipmap.icon_good_eva_normal);
        centerEvaIcon.setBackgroundResource(R.mipmap.icon_center_eva_normal);
        badEvaIcon.setBackgroundResource(R.mipmap.icon_bad_eva_normal);
        goodEvaText.setTextColor(getResources().getColor(R.color.color_999999));
        centerEvaText.setTextColor(getResources().getColor(R.color.color_999999));
        badEvaText.setTextColor(getResources().getColor(R.color.color_999999));
        switch (score) {
            case 1:
                badEvaIcon.setBackgroundResource(R.mipmap.icon_bad_eva_highlighted);
                badEvaText.setTextColor(getResources().getColor(R.color.color_f74c64));
                break;
            case 3:
                centerEvaIcon.setBackgroundResource(R.mipmap.icon_center_eva_highlighted);
                centerEvaText.setTextColor(getResources().getColor(R.color.color_f74c64));
                break;
            case 5:
                goodEvaIcon.setBackgroundResource(R.mipmap.icon_good_eva_highlighted);
                goodEvaText.setTextColor(getResources().getColor(R.color.color_f74c64));
                break;
            default:
                break;
        }
    }

    /**
     * Starts the grid with just the add tile unless a list was restored; its URL carries the
     * resource prefix, which
     * PhotoActivity uses to detect and strip it.
     */
    private void initPhotoGrid() {
        if (photos == null) {
            photos = new ArrayList<>();
            Photo photo = new Photo();
            photo.setUrl(FrescoImageLoader.RES_PREFIX + R.mipmap.icon_add_photo);
            photos.add(photo);
        }
        photoAdapter = new PhotoAdapter(this, R.layout.gv_add_image_list_item, photos);
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * position is the grid index, with the add tile counted when it is present.
     */
    @ItemClick(R.id.gv_image)
    void onPhotoItemClick(int position) {
        // The add tile is hit only when the tapped item is last and canAddPhoto is true. The
        // chooser's limit counts free slots: with two photos plus the tile, size is 3 and 5 - 3 +
        // 1 = 3. Any other tap previews the whole list, tile included, and PhotoActivity drops the
        // tile itself.
        if (position == photos.size() - 1 && canAddPhoto) {
            /* 最后一个可添加*/
            ChoosePicActivity_.intent(this).extra("mMaxPic", maxPhotos - photos.size() + 1).startForResult(1);
        } else {
            PhotoActivity_.intent(this).extra("position", position).extra("list", photos).startForResult(1);
        }
    }

    /**
     * Request code 1 serves both the chooser and the preview, so the two are told apart only by
     * result code.
     */
    @OnActivityResult(1)
    void onPhotoResult(int resultCode, Intent data) {
        switch (resultCode) {
            case 6:
                if (data != null) {
                    // ids holds indices in the order they were deleted, each relative to the list
                    // after the earlier removals, so removing them in sequence repeats the same
                    // edits. Example: [A, B, C, tile] with "2,0" removes C, then A, leaving [B,
                    // tile].
                    String delids = data.getStringExtra("ids");
                    String[] ids = delids.split(",");
                    int position;
                    for (String s : ids) {
                        // 移除点击图片
                        position = Integer.parseInt(s);
                        photos.remove(position);
                    }
                    // A full grid has no add tile. Once a deletion leaves fewer than maxPhotos
                    // photos, the tile is appended again; e.g. five photos minus one gives size 4,
                    // and the tile returns as the fifth item.
                    if (photos.size() < maxPhotos && canAddPhoto == false) {
                        Photo addPhoto = new Photo();
                        addPhoto.setUrl(FrescoImageLoader.RES_PREFIX + R.mipmap.icon_add_photo);
                        photos.add(addPhoto);
                        canAddPhoto = true;
                    }
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            case 10:
                //选择图片结果
                if (data != null) {
                    ArrayList<Photo> newPhotos = data
                            .getParcelableArrayListExtra("pic");
                    // Each new photo goes just before the last element, the add tile. When size
                    // reaches maxPhotos + 1, that is five photos plus the tile, the tile is
                    // removed and canAddPhoto becomes false.
                    for (Photo photo : newPhotos) {
                        photos.add(photos.size() - 1, photo);
                        if (photos.size() == maxPhotos + 1) {
                            //最大加号内容，选满之后加号不存在
                            photos.remove(photos.size() - 1);
                            canAddPhoto = false;
                        }
                        // 提示数据集发生变化
                        photoAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the list as shown, add tile included, so a restored grid does not need its tile
        // rebuilt.
        outState.putParcelableArrayList("mPhotoList", photos);
        outState.putBoolean("canAddPhoto", canAddPhoto);
        super.onSaveInstanceState(outState);
    }

    private boolean validateInput() {
        // Checks run in a fixed order and only the first missing item gets a toast: text, overall
        // grade, description, logistics, then service. Only an empty string counts as missing
        // text, so whitespace alone passes.
        boolean validate = false;
        evaluationText = evaluationInput.getText().toString();
        if (evaluationText.equals("")) {
            ToastUtils.showShort("请写下对玩艺宝贝的评价");
        } else if (overallScore == -1) {
            ToastUtils.showShort("请选择对玩艺宝贝的评价");
        } else if (descScore == -1) {
            ToastUtils.showShort("请选择描述相符");
        } else if (logisScore == -1) {
            ToastUtils.showShort("请选择物流服务");
        } else if (serviceScore == -1) {
            ToastUtils.showShort("请选择服务态度");
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * 异步上传一张图片至服务器 执行回调
     *
     * @param path
     */
    void uploadPhoto(String path) {
        // Uploads the file at path using the current user's key; PublishedEvaluationUploadCallback
        // is built with the same path for handling the reply.
        File file = new File(path);
        //执行 api 回调方法
        evaluationApi.uploadEvaluationPic(this, getCurrentUser().getKey(), file,
                new PublishedEvaluationUploadCallback(this, path));
    }

    final void submitEvaluation() {

        // Sends every score, the text captured by validateInput, the anonymous flag and photoIds
        // as they stand at call time; PublishedEvaluationResponseHandler handles the reply.
        evaluationApi.submitEvaluation(this, getCurrentUser().getKey(),
                orderId, overallScore, evaluationText, photoIds,
                anonymous, descScore, serviceScore, logisScore, new PublishedEvaluationResponseHandler(this));
    }
}
