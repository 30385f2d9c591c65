/*
 * Checks that the share screen, given text, url and image extras, answers a tap on its WeChat
 * entry with the cancel toast and then finishes.
 */
package cn.ixlalor.wantease.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.ixlalor.wantease.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void sharesToWechatAndTellsHowItEnded() {
        Intent intent = new Intent().putExtra("text", "送你一份礼物").putExtra("url", "http://www.shop.example/wap/x.html")
                .putExtra("image", "http://www.shop.example/data/upload/a.jpg");
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked at once.
        ShareActivity_ activity = Robolectric.buildActivity(ShareActivity_.class, intent).setup().get();
        activity.findViewById(R.id.ll_wechat).performClick();
        // no share service can be reached: its stand-in answers as when the user cancels
        assertEquals(" 分享取消了", ShadowToast.getTextOfLatestToast());
        // The toast is checked first; isFinishing only shows that finish() was called once the
        // share came back.
        assertTrue(activity.isFinishing());
    }
}
