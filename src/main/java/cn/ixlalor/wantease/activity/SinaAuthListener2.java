/*
 * Handles the result of a Sina authorization through the UMeng social SDK. On completion it
 * requests the Sina friend list through the activity's shareApi and shows a short toast. The
 * friend results go to activity.friendListener. Error and cancel each show a short toast using the
 * application context.
 */
package cn.ixlalor.wantease.activity;

import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.ixlalor.wantease.utils.ToastUtils;

import java.util.Map;

class SinaAuthListener2 implements UMAuthListener {

    final SinaFriendActivity activity;

    SinaAuthListener2(SinaFriendActivity sinaFriendActivity) {
        this.activity = sinaFriendActivity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        ((SinaFriendActivity) activity).shareApi.getFriend(activity, SHARE_MEDIA.SINA, activity.friendListener);
        ToastUtils.showShort("授权成功");

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        Toast.makeText(activity.getApplicationContext(), "取消授权", Toast.LENGTH_SHORT).show();
    }
}
