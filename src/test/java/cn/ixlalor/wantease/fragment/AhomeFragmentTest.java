/*
 * Drives the home fragment inside the main screen. It checks the sections, banners and dots built
 * from the server's data and the screens their taps open. The title popup switches between the
 * cover view and the inspiration feed, and pull gestures reload or page the feed. Two overlapping
 * feed loads must not duplicate moments. A guest's taps must lead to login, and a member who
 * logged in through the server can follow, like, save and share a moment. open must run first in
 * each test, and openFeed after it, because both read the fragment that open stores.
 */
package cn.ixlalor.wantease.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.activity.DesignerBrandActivity_;
import cn.ixlalor.wantease.activity.MainActivity_;
import cn.ixlalor.wantease.activity.NewGoodsDetailActivity_;
import cn.ixlalor.wantease.activity.ReLoginActivity_;
import cn.ixlalor.wantease.activity.SearchMoreActivity_;
import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.activity.StoreDetailActivity_;
import cn.ixlalor.wantease.entity.User;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class AhomeFragmentTest {

    private MainActivity_ main;
    private AhomeFragment home;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * The home fragment is taken as the first fragment of the support manager. The 20-second wait
     * for either the new-products adapter or the no-data layout is not asserted, so tests check
     * the outcome themselves.
     */
    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        home = (AhomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        Screens.waitFor(() -> home.newProductsAdapter != null || home.noDataLayout.getVisibility() == View.VISIBLE, 20000);
    }

    /** Logs in through the server as the login screen does and stores the key as it does. */
    private static void login(String name) throws Exception {
        // Posts the login form and reads the whole body at once, using the \A delimiter. It stores
        // datas.key with the name as the saved user and marks the app logged in. This must run
        // before open so the screens find the stored user.
        HttpURLConnection c = (HttpURLConnection) new URL("http://www.shop.example/mobile/index.php").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("act=login&client=android&username=" + name + "&password=123456").getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            String key = JSON.parseObject(s.useDelimiter("\\A").next()).getJSONObject("datas").getString("key");
            Context context = RuntimeEnvironment.getApplication();
            UserPrefs.saveUser(context, new User(name, key));
            UserPrefs.setLoggedIn(context, true);
        }
    }

    /** Drags a finger over the view from one height to another, as a pull does. */
    private static void drag(View view, float fromY, float toY) {
        // Sends a down at fromY, ten moves 10 ms apart and an up at 120 ms, all at the view's
        // horizontal middle. For 300 to 40 each move goes up by 26 px: 274, 248, and so on down to
        // 40.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, toY, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Switches the title to the inspiration feed, as the title popup's second row does. */
    private void openFeed() throws Exception {
        // The first switch loads the feed again (its answer clears the feed and asks for page 1), so
        // the steps after it wait until that load has been answered, not only for the feed of the home's
        // own load.
        main.findViewById(R.id.rl_home_title).performClick();
        // The popup only exists after the title click, so the click must come first.
        home.popupWindow.getContentView().findViewById(R.id.rl_pop_ins).performClick();
        assertTrue(Screens.waitForAnswers(20000));
        // Once all answers are in, the feed must hold exactly three moments and show the
        // inspiration title.
        assertEquals(3, home.insAdapter.getCount());
        assertEquals(View.VISIBLE, home.insRefresh.getVisibility());
        assertTrue(Screens.texts(main).contains(main.getString(R.string.title_home_inspeciton)));
    }

    @Test
    public void homeShowsTheSectionsFromTheServer() throws Exception {
        open();
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
        assertEquals(6, home.newProductsList.getAdapter().getItemCount());
        assertTrue(Screens.texts(main).contains("植物染丝巾"));
        assertEquals(3, home.designerBandList.getAdapter().getItemCount());
        assertEquals(4, home.reDesignList.getAdapter().getItemCount());

        home.newProductsList.getChildAt(0).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity_.class.getName(), goods.getComponent().getClassName());
        assertEquals(10, goods.getIntExtra("goods_id", 0));
        home.designerBandList.getChildAt(0).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity_.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("store_id"));
        main.findViewById(R.id.rl_db_more).performClick();
        assertEquals(DesignerBrandActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeBannersShowAndOpenTheirStores() throws Exception {
        open();
        assertEquals(3, home.viewPager.getAdapter().getCount());
        assertEquals(3, home.dotsLayout.getChildCount());
        home.viewPager.getChildAt(0).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity_.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("store_id"));
    }

    @Test
    public void pullingTheFeedUpAsksForMoreAndPullingTheCoverDownReloadsIt() throws Exception {
        open();
        openFeed();
        ScrollView feed = home.insRefresh.getRefreshableView();
        // Scrolling by the content's height puts the feed at its end, so the upward drag that
        // follows counts as a pull for more.
        feed.scrollTo(0, feed.getChildAt(0).getHeight());
        assertTrue(feed.getScrollY() > 0);
        drag(home.insRefresh, 300, 40);
        // The served feed has no second page, so asking for more must end in the no-more toast.
        assertTrue(Screens.waitFor(() -> main.getString(R.string.text_no_more).equals(ShadowToast.getTextOfLatestToast()), 5000));

        main.findViewById(R.id.rl_home_title).performClick();
        // Switching back to the cover makes the main pull-to-refresh view visible, and it is the
        // view dragged next.
        home.popupWindow.getContentView().findViewById(R.id.rl_pop_cover).performClick();
        assertEquals(View.VISIBLE, home.mainRefresh.getVisibility());
        // A downward drag from 40 to 300 must start a refresh at once. The test then waits up to
        // 20 s for it to end with the sections shown again.
        drag(home.mainRefresh, 40, 300);
        assertTrue(home.mainRefresh.isRefreshing());
        assertTrue(Screens.waitFor(() -> !home.mainRefresh.isRefreshing(), 20000));
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
        assertTrue(Screens.texts(main).contains("植物染丝巾"));
    }

    @Test
    public void twoFeedLoadsAtOnceListEachMomentOnce() throws Exception {
        open();
        openFeed();
        // as when the feed is opened while the home's own feed load is still on its way
        home.reloadIns();
        home.reloadIns();
        assertTrue(Screens.waitForAnswers(20000));
        // After both answers arrive the feed must still hold three moments, not six.
        assertEquals(3, home.insAdapter.getCount());
    }

    @Test
    public void offlineHomeShowsNoDataThenItsTapReloads() throws Exception {
        // The server is stopped before the screen opens, so the home load fails and the no-data
        // layout shows.
        ShopServer.stop();
        open();
        assertEquals(View.VISIBLE, home.noDataLayout.getVisibility());
        Screens.serve();
        main.findViewById(R.id.rl_no_data).performClick();
        // The tap must show the refreshing toast at once. The clock is then advanced 500 ms before
        // the reload is awaited.
        assertEquals(main.getString(R.string.text_refresh_ing), ShadowToast.getTextOfLatestToast());
        Screens.advance(500);
        assertTrue(Screens.waitFor(() -> home.newProductsAdapter != null, 20000));
        assertEquals(View.GONE, home.noDataLayout.getVisibility());
    }

    @Test
    public void searchMessagesAndCameraOpenTheirScreensForAGuest() throws Exception {
        open();
        main.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchMoreActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_mb).performClick();
        Intent relogin = shadowOf(main).getNextStartedActivity();
        assertEquals(ReLoginActivity_.class.getName(), relogin.getComponent().getClassName());
        // The message entry's re-login intent must carry backType 0. The -1 default makes a
        // missing extra fail the check.
        assertEquals(0, relogin.getIntExtra("backType", -1));
        main.findViewById(R.id.iv_ins_camera).performClick();
        assertEquals(ReLoginActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedFollowAndLikeAskAGuestToLogIn() throws Exception {
        open();
        openFeed();
        home.hotPersonList.getChildAt(0).findViewById(R.id.iv_concern).performClick();
        // A guest's follow and like taps must answer with toasts alone, with no server call
        // awaited.
        assertEquals("请先登录，再关注", ShadowToast.getTextOfLatestToast());
        home.insContentList.getChildAt(0).findViewById(R.id.iv_like).performClick();
        assertEquals("请先登录，再点赞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberFollowsLikesSavesAndSharesAMoment() throws Exception {
        login("xiaoming");
        open();
        openFeed();
        home.hotPersonList.getChildAt(0).findViewById(R.id.iv_concern).performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Walks the adapter until it reaches the moment whose personal_id is "1". The rest of the
        // test acts on that position.
        int p = 0;
        while (!"1".equals(home.insAdapter.getGoodsItem(p).getPersonal_id())) {
            p++;
        }
        final int position = p;
        // The list child at the same index is used as that moment's row, so its like count and
        // buttons belong to the same moment.
        View moment = home.insContentList.getChildAt(position);
        String likes = text(moment, R.id.tv_num);
        moment.findViewById(R.id.iv_like).performClick();
        assertTrue(Screens.waitFor(() -> home.insAdapter.getGoodsItem(position).getIs_like() == 1, 5000));
        // The row's count must rise by one after the like, for example "12" becoming "13".
        assertEquals(String.valueOf(Integer.parseInt(likes) + 1), text(moment, R.id.tv_num));

        // The save button opens a dialog that lists the member's windows. After the list loads
        // with one window, tapping it saves the moment there.
        moment.findViewById(R.id.iv_down).performClick();
        ListView windows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_ins_windows);
        assertTrue(Screens.waitFor(() -> windows.getAdapter().getCount() == 1, 5000));
        windows.performItemClick(null, 0, 0);
        assertTrue(Screens.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

        moment.findViewById(R.id.iv_up).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity_.class.getName(), share.getComponent().getClassName());
        // The share link must end with the moment owner's personal_id, "1".
        assertTrue(share.getStringExtra("url").endsWith("personal_id=1"));
    }
}
