/*
 * Exercises the greeting card maker on a card order bought in setUp, which each test opens with
 * that order id, a text and an empty image extra. One test picks the third template, writes a
 * message, leaves an audio file in AUDIO_DIR and finishes. It expects a save toast, result code
 * 11, a share screen for the order and the message in the recipient's card list. Another picks its
 * own picture from the gallery and checks that the shared card page serves the same bytes. The
 * third finishes with the own-picture slot empty and is refused.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MakeGreetingCardActivityTest {

    /**
     * Login key of the buying member, reused for the order list request.
     */
    String key;
    /**
     * Id of the first order in the buyer's card order list after the purchase, read from
     * datas[0].order_id.
     */
    String orderId;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        key = Member.login("xiaoming");
        // Places a card purchase so the order list fetched next has an entry. The parsing chain
        // after it throws if datas is absent or empty.
        Member.post("act=member_buy&op=buy_card&card_price=100&member_id=2&key=" + key);
        orderId = JSON.parseObject(Member.post("act=member_greeting_cards&op=order_list&key=" + key))
                .getJSONArray("datas").getJSONObject(0).getString("order_id");
    }

    private MakeGreetingCardActivity_ open() {
        // The empty image extra leaves the own-picture slot empty, and the third test relies on
        // that.
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("text", ":礼物").putExtra("image", "");
        return Robolectric.buildActivity(MakeGreetingCardActivity_.class, intent).setup().get();
    }

    @Test
    public void makesACardWithTemplateMessageAndVoiceThenSharesIt() throws Exception {
        MakeGreetingCardActivity_ activity = open();
        // The selection only becomes current once it has been handled, so currentIndex is polled
        // rather than read at once.
        activity.coverFlow.setSelection(2);
        assertTrue(Screens.waitFor(() -> activity.currentIndex == 2, 5000));
        // Asking the adapter for position 2's view gives that template's row, which holds the
        // message field.
        EditText message = activity.coverFlow.getAdapter().getView(2, null, activity.coverFlow).findViewById(R.id.et_message);
        message.setText("生日快乐");
        // the microphone's stand-in: the recording the record button leaves behind
        try (FileOutputStream voice = new FileOutputStream(MakeGreetingCardActivity.AUDIO_DIR + "giftcard.mp3")) {
            voice.write(new byte[] {1, 2, 3});
        }

        activity.findViewById(R.id.tv_finish).performClick();
        assertTrue(Screens.waitFor(activity::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Result code 11 is what the maker must report to its caller after a save.
        assertEquals(11, shadowOf(activity).getResultCode());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("url").endsWith("order_id=" + orderId));
        // Logging in as the recipient account and asking for its received cards shows that the
        // message reached the recipient and not just the local screen.
        String card = Member.post("act=member_greeting_cards&op=reciver_list&key=" + Member.login("xiaohong"));
        assertTrue(card.contains("生日快乐"));
    }

    @Test
    public void makesACardWithAPictureFromTheGallery() throws Exception {
        MakeGreetingCardActivity_ activity = open();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "own.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 40 by 30 ARGB bitmap is written as PNG into the cache directory, and it
            // serves as the photo the gallery returns.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clicking the own-picture slot of the selected card opens the choose-photo popup, and its
        // gallery row starts the picker for a result.
        activity.coverFlow.getSelectedView().findViewById(R.id.iv_make_card).performClick();
        activity.choosePhotoPopup.getContentView().findViewById(R.id.rl_gallery).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answering that exact request with a file URI hands the picture back as a gallery choice.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        activity.findViewById(R.id.tv_finish).performClick();
        assertTrue(Screens.waitFor(activity::isFinishing, 5000));
        // The share URL is posted with an empty body to fetch the card page. Because the leading
        // .* is greedy, the regex keeps the src of the last img tag, and with no img tag it
        // returns the whole page unchanged.
        String card = Member.post(shadowOf(activity).getNextStartedActivity().getStringExtra("url"), "");
        String image = card.replaceAll("(?s).*<img src=\"([^\"]*)\".*", "$1");
        try (InputStream in = new URL(image).openStream()) {
            // The served image must equal the chosen file byte for byte, so the upload must not
            // re-encode it.
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void asksToChooseACardWhenTheOwnPictureSlotIsEmpty() {
        MakeGreetingCardActivity_ activity = open();
        // With the own-picture slot still empty, finishing must be refused with a toast.
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择贺卡", ShadowToast.getTextOfLatestToast());
    }
}
