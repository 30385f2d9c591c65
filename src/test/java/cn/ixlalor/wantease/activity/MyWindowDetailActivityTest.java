/*
 * Covers the detail screen of window 1: its moments can be ticked, deleted, or moved to another
 * window, and the window's title can be edited. setUp logs in and waits until a known moment is
 * listed, so every test starts from a loaded list. Selection goes through tick(), which checks a
 * row's box directly. Confirmations go through the latest dialog's btn_ok.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My window's moments: select, delete, move; edit the window. */
@RunWith(RobolectricTestRunner.class)
public class MyWindowDetailActivityTest {

    /**
     * Rebuilt for every test by setUp, so state such as selection mode never carries between
     * tests.
     */
    private Activity window;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        window = Robolectric.buildActivity(MyWindowDetailActivity_.class, MyWindowDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("favorites_class_id", "1").get()).setup().get();
        // Tests that read rows or counts depend on this wait; without it the adapter might still
        // be empty.
        assertTrue(Screens.waitFor(() -> Screens.texts(window).contains("书桌终于有了光"), 5000));
    }

    /**
     * Builds row view row from the adapter with a null convertView and checks its cb_choose box.
     * The counter assertions after each call show that this must reach the activity's selection
     * state, not only the view.
     */
    private void tick(int row) {
        ListView list = (ListView) window.findViewById(R.id.lv_listview);
        ((CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.cb_choose)).setChecked(true);
    }

    @Test
    public void deleteASelectedMoment() throws Exception {
        // rl_finish is clicked before anything is selected in both selection tests.
        window.findViewById(R.id.rl_finish).performClick();
        tick(0);
        assertTrue(Screens.texts(window).contains("已选1个瞬间"));
        window.findViewById(R.id.tv_state_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Row 0 holds the moment that setUp waited for. Once it disappears, the other moment must
        // still be listed, so only the ticked row was deleted.
        assertTrue(Screens.waitFor(() -> !Screens.texts(window).contains("书桌终于有了光"), 5000));
        assertTrue(Screens.texts(window).contains("小鹿陪我加班"));
    }

    @Test
    public void nothingSelectedAndMovingIntoTheSameWindowAreRefused() throws Exception {
        window.findViewById(R.id.rl_finish).performClick();
        // With no row ticked, delete is refused by a toast instead of opening the confirm dialog.
        window.findViewById(R.id.tv_state_del).performClick();
        assertEquals("至少选择一个瞬间", ShadowToast.getTextOfLatestToast());
        tick(1);
        window.findViewById(R.id.iv_move).performClick();
        ListView windows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_ins_windows);
        // The window list in the move dialog loads asynchronously. A count of 1 means the only
        // choice is the current window.
        assertTrue(Screens.waitFor(() -> windows.getAdapter().getCount() == 1, 5000));
        // Choosing position 0, which is the current window, must be refused, so the moment stays
        // where it is.
        windows.performItemClick(null, 0, 0);
        assertEquals("不能移动到当前橱窗", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editTheWindowsTitle() throws Exception {
        window.findViewById(R.id.iv_edit).performClick();
        // iv_edit starts an edit screen whose title field is prefilled with the current name.
        Activity edit = Screens.next(window);
        assertEquals("我的书房", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_title)).setText(" ");
        edit.findViewById(R.id.btn_make_sure).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_title)).setText("新书房");
        edit.findViewById(R.id.btn_make_sure).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("编辑成功"), 5000));
        // window is not rebuilt, so the new title must reach the already open detail screen.
        assertTrue(Screens.waitFor(() -> Screens.texts(window).contains("新书房"), 5000));
        assertFalse(Screens.texts(window).contains("我的书房"));
    }
}
