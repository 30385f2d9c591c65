/*
 * Handles the three rows of the comment popup. Every tap first dismisses the adapter's popup; then
 * share opens ShareActivity with a text and a url built from the adapter's personalId, delete
 * shows a not-yet-available toast, and the backdrop only closes. The adapter's popupWindow must be
 * set before any of these rows is tapped.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.utils.ToastUtils;

class SharePopupListener implements View.OnClickListener
{
    final CommentAdapter2 adapter;

    SharePopupListener(CommentAdapter2 adapter){
        this.adapter = adapter;
    }
    public void onClick(View v) {
        // Dismissing before the switch closes the popup for every row, including ids not listed
        // below.
        adapter.popupWindow.dismiss();
        switch (v.getId()) {
            case R.id.rl_share:
                // The same personalId goes into both the share text and the url extra.
                ShareActivity_.intent(adapter.context).extra("text"
                        , "我在#样品站#，样品站-生活的艺术家，来这里发现美&gt;&gt;http://www.share-site.example/wap/tmpl/shunjianziye.html?personal_id=" + adapter.personalId + "%@ 一起来玩吧").extra("url", "http://www.share-site.example/wap/tmpl/shunjianziye.html?personal_id=" + adapter.personalId).start();
                break;

            case R.id.rl_delete:
                ToastUtils.showShort("开发中，敬请期待~");
                adapter.popupWindow.dismiss();
                break;
            case R.id.rl_pup:
                adapter.popupWindow.dismiss();
            default:
                break;
        }
    }
}
