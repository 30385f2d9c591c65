/*
 * Tests the mine tab for a logged-in xiaoming and for a guest. openMine() logs in before tapping
 * fl_mine through tab(), then waits for memberLoaded. The tests cover the profile summary, avatar
 * upload through the picture chooser's result, the guest's login prompt and the screens opened by
 * orders, settings, windows and moments.
 */
package cn.ixlalor.wantease.fragment;

import static cn.ixlalor.wantease.Member.login;
import static cn.ixlalor.wantease.fragment.NewHappySendFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.AllOrderActivity_;
import cn.ixlalor.wantease.activity.ChoosePicActivity_;
import cn.ixlalor.wantease.activity.InspectionDetailActivity_;
import cn.ixlalor.wantease.activity.MyWindowDetailActivity_;
import cn.ixlalor.wantease.activity.NewPersonalCenterActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewMineFragmentTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * Login comes first, so the fragment loads the member when the tab is shown.
     */
    private NewMineFragment openMine() throws Exception {
        login("xiaoming");
        NewMineFragment mine = tab(R.id.fl_mine, NewMineFragment.class);
        assertTrue(Screens.waitFor(() -> mine.memberLoaded, 5000));
        return mine;
    }

    @Test
    public void myProfileSummaryShows() throws Exception {
        NewMineFragment mine = openMine();
        java.util.List<String> shown = Screens.texts(mine.getActivity());
        assertTrue(shown.contains("小明"));
        assertTrue(shown.contains("热爱生活"));
        // Exactly one window is expected; the moments count is taken from the loaded memberInfo
        // instead of a fixed number.
        assertTrue(shown.contains("我的橱窗 · 1"));
        assertTrue(shown.contains("我的瞬间 · " + mine.memberInfo.getMicro_personal_count()));
    }

    @Test
    public void aNewAvatarIsUploaded() throws Exception {
        NewMineFragment mine = openMine();
        // The avatar opens the picture chooser allowing one picture (mMaxPic 1).
        mine.top_pic.performClick();
        Intent choose = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(ChoosePicActivity_.class.getName(), choose.getComponent().getClassName());
        assertEquals(1, choose.getIntExtra("mMaxPic", 0));

        // A real 40×40 JPEG at quality 90 is written, so the upload gets a readable image file.
        File picture = File.createTempFile("avatar", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Photo photo = new Photo();
        photo.setUrl(picture.getPath());
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(photo);
        // The chooser result is fed back with request code 10 and the picked list under pic; the
        // fragment then uploads it.
        shadowOf(mine.getActivity()).receiveResult(choose, 10, new Intent().putParcelableArrayListExtra("pic", picked));
        assertTrue(Screens.waitFor(() -> "更改头像成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aGuestIsAskedToLogInForTheAvatar() throws Exception {
        // No login, so the avatar tap sends the guest to login with backType 4.
        NewMineFragment mine = tab(R.id.fl_mine, NewMineFragment.class);
        mine.top_pic.performClick();
        Intent login = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(ReLoginActivity_.class.getName(), login.getComponent().getClassName());
        assertEquals(4, login.getIntExtra("backType", 0));
    }

    @Test
    public void accountSectionsOpen() throws Exception {
        NewMineFragment mine = openMine();
        View content = mine.top_pic.getRootView();
        content.findViewById(R.id.ll_my_order).performClick();
        Intent orders = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(AllOrderActivity_.class.getName(), orders.getComponent().getClassName());
        // Orders open on mType 0; -1 as the default shows that the extra was set.
        assertEquals(0, orders.getIntExtra("mType", -1));
        content.findViewById(R.id.ll_setting).performClick();
        Intent settings = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(NewPersonalCenterActivity_.class.getName(), settings.getComponent().getClassName());
        // Settings receive the loaded member as member_info.
        assertTrue(settings.hasExtra("member_info"));
    }

    @Test
    public void myWindowsAndMomentsOpen() throws Exception {
        NewMineFragment mine = openMine();
        View content = mine.top_pic.getRootView();
        RecyclerView windows = content.findViewById(R.id.rv_my_window);
        // The RecyclerView has no children until it is measured and laid out, here 1000 by 400.
        windows.measure(0, 0);
        windows.layout(0, 0, 1000, 400);
        windows.getChildAt(0).performClick();
        Intent window = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(MyWindowDetailActivity_.class.getName(), window.getComponent().getClassName());
        // The first window opens with favorites_class_id 1.
        assertEquals("1", window.getStringExtra("favorites_class_id"));

        // the moments' grid beside its title (each window row holds a gv_moment of its own)
        ViewGroup section = (ViewGroup) content.findViewById(R.id.tv_my_moment).getParent();
        GridView moments = null;
        // The loop keeps the last direct child of the section with id gv_moment.
        for (int i = 0; i < section.getChildCount(); i++) {
            if (section.getChildAt(i).getId() == R.id.gv_moment) {
                moments = (GridView) section.getChildAt(i);
            }
        }
        // The cell is built from the grid's adapter at position 1, and its picture tap opens the
        // moment detail.
        moments.getAdapter().getView(1, null, moments).findViewById(R.id.sdv_pic).performClick();
        Intent moment = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(InspectionDetailActivity_.class.getName(), moment.getComponent().getClassName());
    }
}
