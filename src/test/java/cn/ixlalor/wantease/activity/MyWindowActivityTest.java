/*
 * Covers the list of the member's windows. One test creates a window from the grid's first cell,
 * sees it appear, then selects everything and deletes it behind a confirm dialog. The other checks
 * the two refusals: deleting with nothing selected, and saving a window without a name.
 * Asynchronous answers are awaited with Screens.waitFor, always with a 5000 ms limit.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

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

/** My windows: create one from the "new" cell, then select all and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyWindowActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * Both tests build the screen the same way, with the type extra set to 1.
     */
    private static Activity open() {
        return Robolectric.buildActivity(MyWindowActivity_.class,
                MyWindowActivity_.intent(RuntimeEnvironment.getApplication()).extra("type", 1).get()).setup().get();
    }

    @Test
    public void createAWindowThenDeleteAll() throws Exception {
        Member.login("xiaoming");
        Activity mine = open();
        assertTrue(Screens.waitFor(() -> Screens.texts(mine).contains("我的书房"), 5000));

        GridView grid = (GridView) mine.findViewById(R.id.gv_my_window);
        // Position 0 of the grid is the cell that creates a window, so clicking it starts
        // NewWindowActivity_ rather than opening an existing window.
        grid.getAdapter().getView(0, null, grid).performClick();
        Activity create = Screens.next(mine);
        assertEquals(NewWindowActivity_.class, create.getClass());
        ((EditText) create.findViewById(R.id.et_title)).setText("厨房");
        ((EditText) create.findViewById(R.id.et_content)).setText("锅碗瓢盆");
        create.findViewById(R.id.btn_make_sure).performClick();
        // The save answers asynchronously, so the test waits for the create screen to finish
        // instead of asserting at once.
        assertTrue(Screens.waitFor(() -> create.isFinishing(), 5000));
        assertEquals(create.getString(R.string.new_window_sucess), ShadowToast.getTextOfLatestToast());
        // mine is never rebuilt, so this passes only if the list picks up the new window on its
        // own.
        assertTrue(Screens.waitFor(() -> Screens.texts(mine).contains("厨房"), 5000));

        // tv_right is clicked first; the select-all and delete controls are used only after it.
        mine.findViewById(R.id.tv_right).performClick();
        mine.findViewById(R.id.cb_select_all).performClick();
        // The count is 2: the window that already existed and the one just made, both ticked by
        // select all.
        assertTrue(Screens.texts(mine).contains("已选2个橱窗"));
        mine.findViewById(R.id.tv_delete).performClick();
        // Deletion runs only after btn_ok in the confirmation dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("删除成功"), 5000));
        // Select all covered the original window too, so its name must be gone after the delete.
        assertFalse(Screens.texts(mine).contains("我的书房"));
    }

    @Test
    public void deleteWithNothingSelectedAndAWindowWithoutName() throws Exception {
        Member.login("xiaoming");
        Activity mine = open();
        assertTrue(Screens.waitFor(() -> Screens.texts(mine).contains("我的书房"), 5000));
        mine.findViewById(R.id.tv_right).performClick();
        // No item is ticked, so delete is refused with a toast and no dialog.
        mine.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择橱窗", ShadowToast.getTextOfLatestToast());

        // Built directly rather than from the grid cell, because only the empty-name check is
        // exercised here.
        Activity create = Robolectric.buildActivity(NewWindowActivity_.class,
                NewWindowActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        create.findViewById(R.id.btn_make_sure).performClick();
        assertEquals("请输入橱窗名称", ShadowToast.getTextOfLatestToast());
    }
}
