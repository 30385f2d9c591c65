/*
 * Tests MainActivity's five tab pages against the test server. The controller from setUp is kept
 * so tests can recreate, stop and restart the same screen. shown waits for pending server answers
 * and then lists the fragments that are added and not hidden. tap clicks a tab and requires
 * exactly that tab's page to be shown, with the tab selected. EventBus events switch tabs both
 * while the screen runs and while it is stopped.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.fragment.ADiscoverFragment_;
import cn.ixlalor.wantease.fragment.AhomeFragment_;
import cn.ixlalor.wantease.fragment.NewHappySendFragment_;
import cn.ixlalor.wantease.fragment.NewMineFragment_;
import cn.ixlalor.wantease.fragment.ShoppingBagFragment_;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The controller stays valid across recreate, and get returns the current instance afterwards.
     */
    private ActivityController<MainActivity_> controller;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        controller = Robolectric.buildActivity(MainActivity_.class,
                MainActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup();
    }

    /** The tab pages on screen: the added fragments that are not hidden. */
    private List<Class<?>> shown() throws InterruptedException {
        // The fragment list is read only after all pending server answers have arrived, waiting up
        // to 20000 ms.
        assertTrue(Screens.waitForAnswers(20000));
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                shown.add(f.getClass());
            }
        }
        return shown;
    }

    private void tap(int id, Class<?> page) throws InterruptedException {
        controller.get().findViewById(id).performClick();
        // Exactly one page may be visible, so a page left unhidden beside the new one fails this
        // check.
        assertEquals(List.of(page), shown());
        assertTrue(controller.get().findViewById(id).isSelected());
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        assertEquals(List.of(AhomeFragment_.class), shown());
        tap(R.id.fl_discover, ADiscoverFragment_.class);
        tap(R.id.fl_photo, NewHappySendFragment_.class);
        tap(R.id.fl_art_circle, ShoppingBagFragment_.class);
        tap(R.id.fl_mine, NewMineFragment_.class);
        tap(R.id.fl_home, AhomeFragment_.class);

        // An Event.Discover posted on the default EventBus switches to the discover page without a
        // tap.
        EventBus.getDefault().post(new Event.Discover(2));
        assertEquals(List.of(ADiscoverFragment_.class), shown());
    }

    @Test
    public void recreatedScreenRestoresItsTabPages() throws Exception {
        tap(R.id.fl_discover, ADiscoverFragment_.class);
        controller.recreate();
        // After recreation the fragment manager holds the two pages already opened, home and
        // discover, and no new copies beside them.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
        tap(R.id.fl_home, AhomeFragment_.class);
        tap(R.id.fl_discover, ADiscoverFragment_.class);
        // Moving between restored pages reuses them, so the count stays at 2.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void firstBackOnlyWarnsSecondExits() {
        MainActivity main = controller.get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_application), ShadowToast.getTextOfLatestToast());
        // The first back press only shows a toast, and the second one, right after, finishes the
        // screen.
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void screenHasNoActionBarAboveItsOwnTitleBar() {
        assertNull(controller.get().getSupportActionBar());
    }

    @Test
    public void tabJumpFromAScreenAboveTakesEffectWhileStopped() throws Exception {
        // Saving state before stopping means the event arrives after onSaveInstanceState. The
        // ArtCircle switch posted then must still take effect once the screen restarts and
        // resumes.
        controller.pause().saveInstanceState(new Bundle()).stop();
        EventBus.getDefault().post(new Event.ArtCircle(1));
        controller.restart().resume();
        // ArtCircle's page is ShoppingBagFragment_, the same page the fl_art_circle tab shows in
        // eachTabShowsItsPage.
        assertEquals(List.of(ShoppingBagFragment_.class), shown());
    }
}
