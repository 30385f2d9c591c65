/*
 * Walks through posting a moment under Robolectric. The path runs from the intro screen through a
 * gallery pick, crop, a gray filter, a tag with a typed label and a text, to a publish that
 * reports success. The server's personal list must then hold both the text and the tag. A second
 * test posts with no tags and checks that the topic's detail list still shows only its one
 * existing post. Each activity is reached from the previous one through Screens.next, so the steps
 * must run in this order.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.weiget.PictureView.CropActivity;
import cn.ixlalor.wantease.weiget.PictureView.WaterMarkActivity_ImageFilter;
import cn.ixlalor.wantease.weiget.PictureView.tag.AddTagActivity;
import cn.ixlalor.wantease.weiget.PictureView.tag.ShowTagActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Posting a moment: intro, pick a photo, crop, filter, tag, text, publish. */
@RunWith(RobolectricTestRunner.class)
public class UploadShowActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /** The picture that the gallery hands back: a PNG file. */
    static Uri pickedPicture() throws Exception {
        // Builds a 300×200 bitmap filled with one colour and writes it as a PNG into the cache
        // directory. Every call overwrites the same picked.png and returns a file Uri to it.
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File file = new File(context.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void pickCropFilterTagAndPublish() throws Exception {
        // Publishing happens as a member, so the test logs in before any screen is built.
        Member.login("xiaoming");
        // The upload flow writes image files, and here external storage is reported as mounted so
        // that path is taken.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity intro = Robolectric.buildActivity(InstantaneousPhotoActivity_.class,
                InstantaneousPhotoActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        intro.findViewById(R.id.ll_next).performClick();
        Activity upload = Screens.next(intro);

        upload.findViewById(R.id.iv_take_picture).performClick();
        // The picker request is only recorded, not launched. The next line feeds RESULT_OK back to
        // the upload screen with the PNG's Uri as data, as a gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(upload).getNextStartedActivityForResult();
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pickedPicture()));
        Activity crop = Screens.next(upload);
        assertEquals(CropActivity.class, crop.getClass());

        // The next button is clicked again on each poll until the crop screen has started another
        // activity, so clicks that start nothing yet are simply repeated for up to five seconds.
        assertTrue(Screens.waitFor(() -> {
            crop.findViewById(R.id.cr_next).performClick();
            return shadowOf(crop).peekNextStartedActivity() != null;
        }, 5000));
        // Running the main looper's pending work makes sure whatever the crop step posted has run
        // before the next activity and its extras are read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity filter = Screens.next(crop);
        assertEquals(WaterMarkActivity_ImageFilter.class, filter.getClass());
        // crop_image_uri holds a plain file path, not a Uri. The path must exist and decode to a
        // bitmap with non-zero size.
        String cropped = filter.getIntent().getStringExtra("crop_image_uri");
        assertTrue(new File(cropped).exists());
        Bitmap croppedBitmap = BitmapFactory.decodeFile(cropped);
        assertTrue(croppedBitmap.getWidth() > 0 && croppedBitmap.getHeight() > 0);
        filter.findViewById(R.id.tv_filter_gray).performClick();
        filter.findViewById(R.id.tv_wm_next).performClick();

        AddTagActivity tag = (AddTagActivity) Screens.next(filter);
        // The filtered image is expected at the cropped path with "_filter" appended, for example
        // "/cache/x.png" becomes "/cache/x.png_filter", and it must not be empty.
        assertEquals(cropped + "_filter", tag.getIntent().getStringExtra("crop_image_uri"));
        assertTrue(new File(cropped + "_filter").length() > 0);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point (100,100) make a tap on the image. This is
        // what lets the tag button on the next line open the label screen.
        tag.findViewById(R.id.at_image).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        tag.findViewById(R.id.at_image).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        tag.findViewById(R.id.at_tag_image1).performClick();
        Activity label = Screens.next(tag);
        // Pressing OK with an empty label must be refused with a toast. The label is typed only
        // after that check.
        label.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        ((EditText) label.findViewById(R.id.et_label)).setText("羊毛围巾");
        label.findViewById(R.id.tv_ok).performClick();
        // After OK, the label text must appear among the tag screen's texts.
        assertTrue(Screens.texts(tag).contains("羊毛围巾"));
        tag.findViewById(R.id.tv_wm_next).performClick();

        Activity show = Screens.next(tag);
        assertEquals(ShowTagActivity.class, show.getClass());
        ((EditText) show.findViewById(R.id.et_content)).setText("新织的围巾");
        show.findViewById(R.id.tv_send).performClick();
        // Publishing goes through the server, so the success toast is polled for up to eight
        // seconds before the main screen is checked.
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("发送成功"), 8000));
        assertEquals(MainActivity_.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());

        // Reads the member's personal list straight from the server, using the key stored in
        // UserPrefs. The assertion message is the whole response, so a failure shows what came
        // back.
        String list = Member.post("http://www.shop.example/api/index.php", "act=micro&op=get_personal_list&key=" + cn.ixlalor.wantease.utils.preferences.UserPrefs.getUser(show).getKey());
        assertTrue(list, list.contains("新织的围巾") && list.contains("羊毛围巾"));
    }

    @Test
    public void aNewPostHasNoTopic() throws Exception {
        Member.login("xiaoming");
        // as the tag screen opens it: the picture, no tags
        Intent tagged = new Intent(RuntimeEnvironment.getApplication(), ShowTagActivity.class)
                .putExtra("crop_image_uri", pickedPicture().getPath()).putExtra("tagInfoList", "[]");
        Activity show = Robolectric.buildActivity(ShowTagActivity.class, tagged).setup().get();
        ((EditText) show.findViewById(R.id.et_content)).setText("窗台上的绿萝");
        show.findViewById(R.id.tv_send).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("发送成功"), 8000));

        HotTopicMoreActivity topics = Robolectric.buildActivity(HotTopicMoreActivity_.class,
                HotTopicMoreActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        // The topics list is loaded after setup, so the test first waits for the list and then for
        // the topic name text.
        assertTrue(Screens.waitFor(() -> !topics.topics.isEmpty(), 5000));
        assertTrue(Screens.waitFor(() -> Screens.texts(topics).contains("#家的角落#"), 5000));
        topics.listView.performItemClick(null, 0, 0);
        HotTopicDetailActivity corner = (HotTopicDetailActivity) Screens.next(topics);
        assertTrue(Screens.waitFor(() -> corner.listView.getCount() > 0, 5000));
        // The topic's detail must still hold exactly one post, the seeded one. A post sent without
        // a topic must not have joined it.
        assertEquals(1, corner.listView.getCount());
        assertTrue(Screens.texts(corner).contains("书桌终于有了光"));
    }
}
