/*
 * Lets the user build a greeting card for an order. A cover-flow strip shows the preset card
 * images, with slot 0 reserved for a camera or gallery photo. Each card takes text through the
 * adapter, and a voice clip can be recorded and played back from one fixed file. afterViews
 * creates the storage directories, wires the record button and the cover-flow listeners, and fills
 * the card list. onActivityResult puts a picked or captured photo into slot 0. Finishing starts
 * the OrderApi requests: uploadGreeting sends the audio, uploadImage sends the selected image, and
 * submitCard saves the text, uploaded file names and orderId. The recording file is deleted in
 * onDestroy.
 */
package cn.ixlalor.wantease.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.GreetingCardAdapter;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.GreetingCard;
import cn.ixlalor.wantease.entity.UploadPic;
import cn.ixlalor.wantease.utils.AppFileStorage;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.weiget.CoverFlow;
import cn.ixlalor.wantease.weiget.audiorecordview.RecordButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 自定义制卡
 * 1.可以上传图片
 * 3.可以写文字
 * 4.可以发语音
 */
@EActivity(R.layout.activity_make_greeting_card)
public class MakeGreetingCardActivity extends BaseActivity {


    /**
     * Codes that onActivityResult compares against; only the gallery and camera codes get their
     * own branch there.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 201;
    public static final int REQUEST_CODE_CROP = 102;
    public static final int REQUEST_CODE_CAMERA = 203;

    public static final String IMAGE_URI_KEY = "iamge_uri";
    public static final String CROP_IMAGE_URI_KEY = "crop_image_uri";

    /**
     * Both directories sit under external storage and are created in afterViews before
     * recording or image files are written there.
     */
    public static final String AUDIO_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wantease/audio/";
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wantease/image/";

    /**
     * Filled from the launching intent's "text" extra by the subclass before this class's onCreate
     * body runs.
     */
    @Extra
    String extraText;
    @Extra
    String extraImage;

    /**
     * Replies of the voice upload, the image upload and card_save.
     */
    UploadPic voiceUploadResult, imageUploadResult, cardSaveResult;
    /**
     * Built on the first showPhotoPopup call and reused on later calls.
     */
    PopupWindow choosePhotoPopup;
    @ViewById
    CoverFlow coverFlow;
    @ViewById
    RecordButton recordButton;
    @ViewById
    TextView recordingTimeView;
    @ViewById
    ImageView playPicView;
    @ViewById
    TextView recordTextView;
    @ViewById
    LinearLayout soundRecordingLayout;
    @Extra
    String orderId;
    /**
     * Where the camera picture is expected; it survives recreation through onSaveInstanceState and
     * onCreate, and is copied into slot 0 on a camera result.
     */
    public Uri cameraImageUri;
    /**
     * Backs cardAdapter; index 0 is the photo slot and indexes 1 to 16 are card_01 to card_16, so
     * refreshCards leaves 17 entries.
     */
    List<GreetingCard> cards;
    /**
     * Selected card position, starting at the photo slot 0; the finish branch and uploadImage both
     * read it.
     */
    public int currentIndex = 0;
    View contentView;
    private GreetingCardAdapter cardAdapter;
    private String audioFileName = "giftcard.mp3";
    /**
     * One fixed path, AUDIO_DIR plus giftcard.mp3, shared by the record button, playback, the
     * audio upload and the delete in onDestroy.
     */
    private String audioPath = AUDIO_DIR + audioFileName;
    /**
     * 语音是否已经录制
     */
    boolean voiceUploaded = false;
    /**
     * File name returned by the voice upload.
     */
    String uploadedVoice = "";

    /**
     * Joined with IMAGE_DIR and, with imageType, passed to AppFileStorage.createFile when a preset
     * card above index 0 is uploaded.
     */
    String imageFileName = "";

    /**
     * 是否拍照
     */
    boolean hasPhoto = false;

    int imageType = -1;

    /**
     * File name returned by the image upload.
     */
    String uploadedImage = "";

    private String cardMessage = "";

    /**
     * URL of the saved card, shared after card_save.
     */
    String cardUrl = "";

    /**
     * Created on the first tap of rl_play_audio, then reused to toggle between play and pause.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Carries all three requests; it is assigned in afterViews, so no upload can run before the
     * views are bound.
     */
    private OrderApi blessingUploader;


    /**
     * The directories must exist before the record button saves to audioPath, and cards must exist
     * before refreshCards fills it.
     */
    @AfterViews
    void afterViews() {
        blessingUploader = new RemoteApiImpl();
        AppFileStorage.makeDirs(AUDIO_DIR);
        AppFileStorage.makeDirs(IMAGE_DIR);
        cards = new ArrayList<GreetingCard>();
        // Shows a zero duration before any recording starts.
        TextViewUtils.setTextSafely(recordingTimeView, "00\"00\"");

        setupListeners();
        refreshCards();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only restores the URI when the bundle holds it; onSaveInstanceState writes the key only
        // if cameraImageUri was set.
        if (savedInstanceState != null && savedInstanceState.getString("mCameraImageUri") != null) {
            cameraImageUri = Uri.parse(savedInstanceState.getString("mCameraImageUri"));
        }
    }

    /**
     * Gives the record button its save path and the three views it updates; the cover-flow click
     * and selection listeners receive this activity.
     */
    private void setupListeners() {
        coverFlow.setOnItemClickListener(new GreetingCardItemClickListener(this));
        coverFlow.setOnItemSelectedListener(new CoverFlowItemSelectedListener(this));
        recordButton.setSavePath(audioPath);
        recordButton.setTv_recording_time(recordingTimeView);
        recordButton.setIv_play_pic(playPicView);
        recordButton.setTv_record(recordTextView);

    }

    /**
     * Handles back, finish and playback; the finish branch first copies the text typed on the
     * selected card into cardMessage.
     */
    @Click({R.id.ll_back, R.id.tv_finish, R.id.rl_play_audio})
    void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_finish:
                // A null entry leaves cardMessage at its earlier value, which starts as an empty
                // string.
                if(cardAdapter.getInputTexts().get(currentIndex) != null){
                    cardMessage = (String) cardAdapter.getInputTexts().get(currentIndex);
                }
                // A preset card is uploaded at once; slot 0 is refused with a toast while
                // isFrist() is true, which onActivityResult ends by calling setFrist(false).
                if (currentIndex != 0) {
                    uploadGreeting();
                } else if (cards.get(0).isFrist()) {
                    ToastUtils.showShort("请选择贺卡");
                } else {
                    uploadGreeting();
                }
                break;
            case R.id.rl_play_audio:
                // Playback reads the same file the record button writes; when no file exists, a
                // toast asks the user to record.
                File audioFile = new File(audioPath);
                if (audioFile.exists()) {
                    if (mediaPlayer == null) {
                        mediaPlayer = MediaPlayer.create(this, Uri.parse(audioPath));
                        // MediaPlayer.create returns null when the file cannot be prepared, so the
                        // same prompt is shown and the player stays unset for a later tap.
                        if (mediaPlayer == null) {
                            ToastUtils.showShort("请录制");
                            break;
                        }
                        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
                    }
                    // One button toggles: start and show the stop icon, or pause and show the play
                    // icon.
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                        playPicView.setBackgroundResource(R.mipmap.icon_audio_stop);
                    } else {
                        mediaPlayer.pause();
                        playPicView.setBackgroundResource(R.mipmap.icon_audio_play);
                    }
                } else {
                    ToastUtils.showShort("请录制");
                }

                break;
        }
    }

    /**
     * Lists the 16 presets and then inserts a card_01 copy at index 0, so slot 0 shows the first
     * preset image until a photo replaces its URI. The adapter is created on the first call and
     * only notified on later ones.
     */
    private void refreshCards() {
        loadDefaultCards();

        Uri uri = Uri.parse("res://" + getPackageName() + "/" + R.raw.card_01);
        GreetingCard greetingCard = new GreetingCard();
        greetingCard.setUriStr(uri.toString());
        greetingCard.setView(R.raw.card_01);
        cards.add(0, greetingCard);


        if (cardAdapter == null) {
            cardAdapter = new GreetingCardAdapter(this, R.layout.lv_greeting_card_item, cards);
            coverFlow.setAdapter(cardAdapter);
        } else {
            cardAdapter.notifyDataSetChanged();
        }

        coverFlow.setGravity(Gravity.CENTER_VERTICAL);
        coverFlow.setSpacing(40);

    }

    /**
     * Appends card_01 to card_16 in order; they sit at positions 1 to 16 once refreshCards inserts
     * slot 0.
     */
    private void loadDefaultCards() {

        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_01), R.raw.card_01);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_02), R.raw.card_02);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_03), R.raw.card_03);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_04), R.raw.card_04);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_05), R.raw.card_05);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_06), R.raw.card_06);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_07), R.raw.card_07);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_08), R.raw.card_08);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_09), R.raw.card_09);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_10), R.raw.card_10);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_11), R.raw.card_11);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_12), R.raw.card_12);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_13), R.raw.card_13);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_14), R.raw.card_14);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_15), R.raw.card_15);
        addCard(Uri.parse("res://" + getPackageName() + "/" + R.raw.card_16), R.raw.card_16);
    }

    /**
     * Stores the URI as a string together with the raw resource id.
     */
    private void addCard(Uri uri, int view) {
        GreetingCard card = new GreetingCard();
        card.setUriStr(uri.toString());
        card.setView(view);
        cards.add(card);
    }

    /**
     * Removes the recording so the next visit starts without audio; delete just returns false when
     * no file exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        File recordAudio = new File(audioPath);
        recordAudio.delete();

    }

    /**
     * 上传祝福内容
     */
    private void uploadGreeting() {
        // Starts the upload chain: audio goes first and VoiceUploadCallback receives the result
        // before any later step.
        final File audioFile = new File(audioPath);

        blessingUploader.uploadGreetingCardMp3(
                MakeGreetingCardActivity.this,
                getCurrentUser().getKey(),
                audioFile,
                new VoiceUploadCallback(this));
    }


    /**
     * 上传图片信息
     */
    final void uploadImage() {
        File imageFile = null;
        // Preset cards build the file from imageFileName and imageType; a failure is only printed
        // and imageFile stays null, which is still passed to uploadGreetingCardImage.
        if (currentIndex != 0) {
            try {
                imageFile = AppFileStorage.createFile(this, IMAGE_DIR + imageFileName, imageType);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            String[] strings = cards.get(0).getUriStr().split(":");
            if (strings[0].equals("file")) {
                //打开过相册或者拍过照
                imageFile = new File(cards.get(0).getUriStr().replace("file:", ""));
            } else if (strings[0].equals("content")) {
                String path = AppFileStorage.getPath(Uri.parse(cards.get(0).getUriStr()), this);
                imageFile = new File(path);
            }
        }

        //往图片服务器门口扔
        blessingUploader.uploadGreetingCardImage(
                MakeGreetingCardActivity.this,
                getCurrentUser().getKey(),
                imageFile,
                new ImageUploadCallback(this));
    }

    /**
     * Sends the card message, uploaded image, uploaded voice and order id in one request;
     * cardMessage is only set from the adapter's inputs when tv_finish is tapped.
     */
    final void submitCard() {
        //往提交服务器一扔
        blessingUploader.saveGreetingCard(

                MakeGreetingCardActivity.this,
                getCurrentUser().getKey(),
                cardMessage,
                uploadedImage,
                uploadedVoice,
                orderId,
                new SubmitCallback(this));
    }

    /**
     * 展开录音面板
     */
    void soundRecordingOpeningAnimation(LinearLayout layout) {
        // Only makes the panel visible; no animation runs here.
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示上传图片的弹窗
     */
    public void showPhotoPopup(View parent) {
        // The popup view is inflated once, and its camera, gallery and cancel rows share
        // choosePhotoClickListener.
        if (choosePhotoPopup == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View toTallView = inflater.inflate(R.layout.pop_choose_photo, null, false);

            //绑定点击事件
            RelativeLayout rlCamera = (RelativeLayout) toTallView.findViewById(R.id.rl_camera);
            RelativeLayout rlGallery = (RelativeLayout) toTallView.findViewById(R.id.rl_gallery);
            RelativeLayout rlCancel = (RelativeLayout) toTallView.findViewById(R.id.rl_cancel);
            rlCamera.setOnClickListener(choosePhotoClickListener);
            rlGallery.setOnClickListener(choosePhotoClickListener);
            rlCancel.setOnClickListener(choosePhotoClickListener);
            choosePhotoPopup = new PopupWindow(
                    toTallView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // A non-null background together with focusable and outside-touchable lets an outside
            // tap or the back key dismiss the popup.
            choosePhotoPopup.setBackgroundDrawable(new BitmapDrawable());
            choosePhotoPopup.setFocusable(true);
            choosePhotoPopup.setOutsideTouchable(true);
        }

        // The dismiss listener and background are set again on every show, so they also apply to
        // the reused popup, which opens at the bottom of parent's window.
        choosePhotoPopup.setOnDismissListener(new PopupDismissListener(this));
        choosePhotoPopup.setBackgroundDrawable(new BitmapDrawable());
        choosePhotoPopup.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择照片按钮的监听事件
     */
    private View.OnClickListener choosePhotoClickListener = new ChoosePhotoClickListener(this);

    /**
     * Only RESULT_OK changes state. A gallery pick stores the returned URI in slot 0, and a camera
     * result stores cameraImageUri. A pick without a data URI returns before slot 0 is marked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                // 选择好相册后，显示相册的图片
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }
                cards.get(0).setUriStr(uri.toString());

            } else if (requestCode == REQUEST_CODE_CAMERA) {
                //拍照
                cards.get(0).setUriStr(cameraImageUri.toString());

            }
            // Reached for any request code with RESULT_OK, so from here on slot 0 counts as chosen
            // and the strip is redrawn.
            cards.get(0).setFrist(false);
            cardAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Keeps the camera URI so that recreating the activity while the camera is open does not lose
     * where the photo goes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (cameraImageUri != null) {
            outState.putString("mCameraImageUri", cameraImageUri.toString());
        }
        super.onSaveInstanceState(outState);
    }




}
