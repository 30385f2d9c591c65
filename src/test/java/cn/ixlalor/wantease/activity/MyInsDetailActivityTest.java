/*
 * Opens the comment screen for moment 1 as a logged-in member. One test answers a comment by
 * typing into the comment box and firing the keyboard's search action. The other likes comment 1
 * through the server first, then checks that the first comment row shows the pressed like icon.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comments on my own moment, answered from the keyboard's send action. */
@RunWith(RobolectricTestRunner.class)
public class MyInsDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
    }

    @Test
    public void theKeyboardsActionAnswersAComment() throws Exception {
        Member.login("xiaoming");
        MyInsDetailActivity detail = Robolectric.buildActivity(MyInsDetailActivity_.class, MyInsDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("personal_id", "1").get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("好看！"), 5000));
        // The comment box is given focus before the editor action fires.
        shadowOf(detail).setCurrentFocus(detail.commentEdit);
        detail.commentEdit.setText("谢谢");
        // The keyboard's search action, not a button, is what posts the comment.
        detail.commentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("谢谢"), 5000));
    }

    @Test
    public void aCommentILikedShowsItsLike() throws Exception {
        String key = Member.login("xiaoming");
        // The like is made on the server before the screen opens, so it must arrive with the
        // loaded comments.
        Member.post("act", "micro_comment", "op", "comment_like", "key", key, "comment_id", "1");
        MyInsDetailActivity detail = Robolectric.buildActivity(MyInsDetailActivity_.class, MyInsDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("personal_id", "1").get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("好看！"), 5000));
        // Position getHeaderViewsCount() skips the header rows, so this builds the first comment's
        // row.
        View row = detail.listView.getAdapter().getView(detail.listView.getHeaderViewsCount(), null, detail.listView);
        ImageView like = row.findViewById(R.id.iv_like_user);
        // getCreatedFromResId gives the resource the drawable was made from, and the pressed icon
        // means the comment is liked.
        assertEquals(R.mipmap.icon_like_press, shadowOf(like.getDrawable()).getCreatedFromResId());
    }
}
