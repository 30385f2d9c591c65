/*
 * Exercises the moment detail screen for a logged-in member against the test server. The static
 * open helper builds the screen from a moment id and an insType. Moment 1 with type 0 belongs to
 * another member and is used for like, comment, add to window, follow and share. Moment 2 with
 * type 1 is the member's own, which the more menu can delete or edit. Outcomes are read with
 * ShadowToast.showedToast, which matches any toast shown so far, so several steps in one test can
 * each be checked.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A moment: like, comment, follow the author, share; add it to a window; edit or delete my own moment. */
@RunWith(RobolectricTestRunner.class)
public class InspectionDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    /**
     * Builds and sets up the detail screen with the given moment id and insType extras. Callers
     * wait for its texts before acting on it.
     */
    static InspectionDetailActivity open(String personalId, int insType) {
        InspectionDetailActivity detail = Robolectric.buildActivity(InspectionDetailActivity_.class, InspectionDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("personal_id", personalId).extra("insType", insType).get())
                .setup().get();
        return detail;
    }

    @Test
    public void likeCommentAndAddToAWindow() throws Exception {
        Member.login("xiaoming");
        InspectionDetailActivity detail = open("1", 0);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("冬天第一条围巾"), 5000));
        assertTrue(Screens.texts(detail).contains("好看！"));

        detail.findViewById(R.id.rl_like).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("点赞成功"), 5000));
        // The like count reads 1 after the first like, so the moment starts with none.
        assertEquals("1", detail.tv_like_count.getText().toString());

        ((EditText) detail.findViewById(R.id.et_input_comment)).setText("真暖和");
        detail.findViewById(R.id.tv_send).performClick();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("真暖和"), 5000));

        detail.findViewById(R.id.rl_add_to_windows).performClick();
        // The add-to-window action opens a dialog. Its list fills once the member's windows
        // arrive, and there is one here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView windows = (ListView) dialog.findViewById(R.id.lv_ins_windows);
        assertTrue(Screens.waitFor(() -> windows.getAdapter().getCount() == 1, 5000));
        windows.performItemClick(null, 0, 0);
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("收藏成功"), 5000));

        detail.findViewById(R.id.rl_more).performClick();
        // The more button shows a popup, held in the pop field, and its follow row is clicked
        // directly.
        detail.pop.getContentView().findViewById(R.id.rl_concern).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("关注成功"), 5000));

        detail.findViewById(R.id.rl_share).performClick();
        Activity share = Screens.next(detail);
        assertTrue(share.getIntent().getStringExtra("url").endsWith("personal_id=1"));
        share.findViewById(R.id.ll_wechat).performClick();
        // the Umeng stand-in ends each share as a user's cancel
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast(" 分享取消了"), 5000));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        Member.login("xiaoming");
        InspectionDetailActivity detail = open("1", 0);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("冬天第一条围巾"), 5000));
        ((EditText) detail.findViewById(R.id.et_input_comment)).setText("  ");
        detail.findViewById(R.id.tv_send).performClick();
        assertEquals("输入框为空，请输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMyOwnMoment() throws Exception {
        Member.login("xiaoming");
        InspectionDetailActivity detail = open("2", 1);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("书桌终于有了光"), 5000));
        detail.findViewById(R.id.rl_more).performClick();
        detail.pop.getContentView().findViewById(R.id.rl_delete).performClick();
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("删除成功"), 5000));
        // Deleting also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void editMyOwnMomentsText() throws Exception {
        Member.login("xiaoming");
        InspectionDetailActivity detail = open("2", 1);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("书桌终于有了光"), 5000));
        // The edit starts only once the moment's image, named by getCommend_image, is in
        // FrescoImageLoader's cache.
        assertTrue(Screens.waitFor(() -> FrescoImageLoader.isCached(Uri.parse(detail.personalDetail.getCommend_image())), 5000));
        detail.findViewById(R.id.rl_more).performClick();
        detail.pop.getContentView().findViewById(R.id.rl_edit).performClick();

        // Editing passes through the filter, tag and text screens in turn. tv_wm_next moves on
        // each time, and the text screen opens filled with the current text.
        Activity filter = Screens.next(detail);
        filter.findViewById(R.id.tv_wm_next).performClick();
        Activity tag = Screens.next(filter);
        tag.findViewById(R.id.tv_wm_next).performClick();
        Activity show = Screens.next(tag);
        EditText content = (EditText) show.findViewById(R.id.et_content);
        assertEquals("书桌终于有了光", content.getText().toString());
        content.setText("台灯换了");
        show.findViewById(R.id.tv_send).performClick();
        // The wait is longer here, and the edit is confirmed only by its success toast.
        assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("编辑成功"), 8000));

        // A fresh detail screen reloads moment 2, so the new text must come from the server.
        InspectionDetailActivity again = open("2", 1);
        assertTrue(Screens.waitFor(() -> Screens.texts(again).contains("台灯换了"), 5000));
    }
}
