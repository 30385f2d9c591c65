package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import cn.ixlalor.wantease.Member;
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
        // Logged in before the screen is built, so its loads run as xiaoming.
        MyInsDetailActivity detail = Robolectric.buildActivity(MyInsDetailActivity_.class, MyInsDetailActivity_
                .intent(RuntimeEnvironment.getApplication()).extra("personal_id", "1").get()).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("好看！"), 5000));
        // The edit holds focus as it would while typing, before the action is sent.
        shadowOf(detail).setCurrentFocus(detail.commentEdit);
        detail.commentEdit.setText("谢谢");
        // The reply is driven through the editor action with the search action id, not through a
        // button.
        detail.commentEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The answer shows up once the comment list reloads.
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("谢谢"), 5000));
    }
}
