/*
 * Puts in a contacts provider that answers every query with two rows, a member's number written
 * with dashes and a plain unknown number, then opens the phone friends screen. The test waits for
 * both names and for outstanding answers, and checks that the member appears once. It then follows
 * that member, invites the stranger by SMS with a link carrying inviter_id 1, and searches by name
 * to filter the list.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.Member;
import cn.ixlalor.wantease.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneFriendActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.serve();
        // the phone's contacts book: one member of the shop and one stranger
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                // The cursor takes whatever column names the caller asks for, and addRow throws
                // when a row's length differs from them. The screen must therefore ask for exactly
                // three columns, read as id, name and number.
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[] {"1", "红红", "138-0000-0002"});
                cursor.addRow(new Object[] {"2", "老王", "13900000009"});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
    }

    @Test
    public void uploadsContactsThenFollowsAMemberAndInvitesAStranger() throws Exception {
        String key = Member.login("xiaoming");
        Intent intent = new Intent().putExtra("member_id", "1");
        PhoneFriendActivity_ activity = Robolectric.buildActivity(PhoneFriendActivity_.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(activity).containsAll(java.util.Arrays.asList("红红", "老王")), 5000));
        assertTrue(Screens.waitForAnswers(20000));
        // A frequency of exactly 1 means the member's row is not listed twice once the uploaded
        // contacts come back.
        assertEquals(1, java.util.Collections.frequency(Screens.texts(activity), "红红"));

        ListView list = activity.refreshListView.getRefreshableView();
        // Position 1 is the contact who is a member, so its button must follow them rather than
        // invite them.
        list.getAdapter().getView(1, null, list).findViewById(R.id.iv_invite).performClick();
        assertTrue(Screens.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Member.post("act=sns_friend&op=friend_list&key=" + key).contains("小红"));

        list.getAdapter().getView(2, null, list).findViewById(R.id.iv_invite).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        // The SMS intent targets the stranger's number as stored. Its body must end with the
        // inviter_id taken from the member_id extra.
        assertEquals("smsto:13900000009", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("inviter_id=1"));

        activity.searchView.setText("老");
        activity.findViewById(R.id.tv_search).performClick();
        // Searching for one character of a name must drop the other contact and keep the match.
        assertTrue(Screens.waitFor(() -> !Screens.texts(activity).contains("红红") && Screens.texts(activity).contains("老王"), 5000));
    }
}
