/*
 * On tap, shows a toast with the contact's number and opens an SMS compose screen addressed to
 * that number. The message body is an invitation text ending in the adapter's inviterId.
 */
package cn.ixlalor.wantease.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ixlalor.wantease.entity.Contact;
import cn.ixlalor.wantease.utils.ToastUtils;

class InviteClickListener2 implements View.OnClickListener {
    final Contact contact;
    final ContactAdapter adapter;

    InviteClickListener2(ContactAdapter contactAdapter, Contact contact) {
        adapter = contactAdapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort("邀请" + contact.getContact_phoneNum());
        Uri uri = Uri.parse("smsto:" + contact.getContact_phoneNum());
        // ACTION_SENDTO with an smsto: URI targets messaging apps. sms_body is the extra those
        // apps read for the prefilled text.
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", "示例商城-生活的艺术家。下载地址>>http://www.shop.example/wap/tmpl/member/register_mobile.html?inviter_id="+adapter.inviterId);
        adapter.activity.startActivity(it);
    }

}
