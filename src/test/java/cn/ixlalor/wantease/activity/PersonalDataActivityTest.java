/*
 * Opens the profile screen with a MemberInf extra holding a name, a sex code and a motto, then
 * edits the nickname on its own screen. A valid name must finish the edit screen with result code
 * 16, and passing that result back under the profile's request updates the shown name. An empty
 * name is refused with a toast, and the edit screen stays open.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;
import cn.ixlalor.wantease.entity.MemberInf;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My profile: the nickname is edited on its own screen and comes back to the profile. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    private PersonalDataActivity_ profile;

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        Member.login("xiaoming");
        MemberInf me = new MemberInf();
        me.setMember_truename("小明");
        // Sex code "1" must be shown as "男", as the first test checks.
        me.setMember_sex("1");
        me.setMember_yuju("热爱生活");
        Intent intent = PersonalDataActivity_.intent(RuntimeEnvironment.getApplication()).extra("member_info", me).get();
        profile = Robolectric.buildActivity(PersonalDataActivity_.class, intent).setup().get();
    }

    /**
     * Shared by both tests. It opens the edit screen from the name row, checks that the screen
     * starts with the current name, replaces the text and taps complete. It returns the edit
     * screen so the caller can inspect its state.
     */
    private Activity editName(String name) {
        profile.findViewById(R.id.rl_name).performClick();
        Activity edit = Screens.next(profile);
        assertEquals("小明", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        edit.findViewById(R.id.tv_complete).performClick();
        return edit;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        assertTrue(Screens.texts(profile).containsAll(Arrays.asList("小明", "男", "热爱生活")));
        Activity edit = editName("明明");
        assertTrue(Screens.waitFor(edit::isFinishing, 5000));
        assertEquals(16, shadowOf(edit).getResultCode());
        // Robolectric does not deliver results between built activities, so the profile's pending
        // request intent is answered by hand with the edit screen's result code and intent.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, 16, shadowOf(edit).getResultIntent());
        assertEquals("明明", profile.nameText.getText().toString());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        Activity edit = editName("");
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());
    }
}
