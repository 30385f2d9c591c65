/*
 * Shows two photos full screen with delete enabled. The title reads position+1 over total. A long
 * press offers a save that needs the image cached. Each confirmed delete shrinks the list, and the
 * deleted indexes are reported in the result intent.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Photo;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Photos full screen: page title, save a photo, delete one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    /**
     * Kept as a field because the save test waits for this exact uri to be cached.
     */
    private static final String FIRST = "http://www.shop.example/data/upload/personal_1.png";

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * Always passes the same two photos. position selects the page shown first, and isDelete is
     * true so ib_delete is available.
     */
    private static PhotoActivity open(int position) {
        ArrayList<Photo> photos = new ArrayList<>();
        for (String url : new String[] {FIRST, "http://www.shop.example/data/upload/personal_2.png"}) {
            Photo photo = new Photo();
            photo.setUrl(url);
            photos.add(photo);
        }
        return Robolectric.buildActivity(PhotoActivity_.class, PhotoActivity_.intent(RuntimeEnvironment.getApplication())
                .extra("list", photos).extra("position", position).extra("isDelete", true).get()).setup().get();
    }

    @Test
    public void saveTheShownPhoto() throws Exception {
        PhotoActivity photo = open(0);
        TextView title = (TextView) photo.findViewById(R.id.tv_title);
        assertEquals("1/2", title.getText().toString());
        // Saving works from the image cache, so the test waits for the first photo to be cached
        // before long-pressing.
        assertTrue(Screens.waitFor(() -> FrescoImageLoader.isCached(Uri.parse(FIRST)), 5000));

        ViewPager pager = (ViewPager) photo.findViewById(R.id.vp_photo);
        pager.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 of the long-press menu is save; its toast begins with the saved-to text followed
        // by a path.
        menu.getListView().performItemClick(null, 0, 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
    }

    @Test
    public void deleteThePhotoAfterConfirming() throws Exception {
        PhotoActivity photo = open(0);
        photo.findViewById(R.id.ib_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Deleting the shown photo of two leaves one, so the title becomes "1/1".
        assertEquals("1/1", ((TextView) photo.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(6, shadowOf(photo).getResultCode());
        // ids lists the indexes of deleted photos; the first photo was deleted, so it is "0". The
        // result code is 6.
        assertEquals("0", shadowOf(photo).getResultIntent().getStringExtra("ids"));
    }

    @Test
    public void deleteTheLastPhotoThenTheOneLeft() throws Exception {
        // Starts on the second photo. The first delete removes index 1, and the remaining photo is
        // then at index 0.
        PhotoActivity photo = open(1);
        for (int i = 0; i < 2; i++) {
            photo.findViewById(R.id.ib_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        }
        // Indexes are joined in deletion order, so deleting index 1 and then index 0 gives "1,0".
        assertEquals("1,0", shadowOf(photo).getResultIntent().getStringExtra("ids"));
    }
}
