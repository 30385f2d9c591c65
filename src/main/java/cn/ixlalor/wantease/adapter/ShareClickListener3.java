/*
 * On tap, shares an invitation text to the SINA platform through the share library's ShareAction.
 * The text mentions the tapped friend by name and embeds the adapter's inviterId. The outcome is
 * reported to the adapter's shared result listener.
 */
package cn.ixlalor.wantease.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UMFriend;

class ShareClickListener3 implements View.OnClickListener {
    final UMFriend friend;
    final SinaFriendAdapter adapter;

    ShareClickListener3(SinaFriendAdapter sinaFriendAdapter, UMFriend friend) {
        adapter = sinaFriendAdapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        ProgressDialog dialog = new ProgressDialog(adapter.activity);
        dialog.setMessage("正在分享中...");
        // The progress dialog is handed to the share library through its static Config.dialog
        // field instead of being shown here.
        Config.dialog = dialog;
        new ShareAction(adapter.activity)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(adapter.shareListener)
                .withText("我在#示例商城#，示例商城-生活的艺术家，来这里发现美&gt;&gt;" + "http://www.shop.example/wap/tmpl/member/register_mobile.html?" + "inviter_id=" + adapter.inviterId +"%@"+friend.getName()+"，一起来玩吧")
                .share();

    }
}
