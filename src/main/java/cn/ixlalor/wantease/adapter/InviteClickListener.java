/*
 * Decides what the invite button does for a contact. A pid of "0" means the contact can be
 * followed, so a tap follows or unfollows depending on the contact's state. Any other pid opens
 * the system SMS composer with an invitation text that carries the contact's member id.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ixlalor.wantease.entity.PhoneResult;

class InviteClickListener implements View.OnClickListener {
    final PhoneContactAdapter adapter;
    final PhoneResult phone;

    InviteClickListener(PhoneContactAdapter phoneContactAdapter, PhoneResult phone) {
        this.adapter = phoneContactAdapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        if ("0".equals(phone.getPid()))//关注状态
        {
            if (phone.getState() == 0)//0是关注 1是取消
            {
                // The response handlers keep the adapter's following and cancelling flags raised
                // for the length of a request, so taps made during one are ignored.
                if (!adapter.following) {
                    adapter.follow(v);//关注
                }
            } else {
                if (!adapter.cancelling) {
                    adapter.cancelConcern(v);
                }
            }
        } else {
            // 通过使用系统信息界面
            // 创建Uri
            Uri smsToUri = Uri.parse("smsto:" + phone.getMobile());

            // 创建Intent
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, smsToUri);

            // 设置短信内容
            intent.putExtra("sms_body", "美感生活，触手可得，和我一起加入全球品质生活分享社区，首单还能立减20元哦！下载地址>>http://www.app.example/wap/tmpl/member/register_mobile.html?inviter_id=" + phone.getMember_id());

            // 跳转到短信发送界面
            adapter.activity.startActivity(intent);
        }
    }
}
