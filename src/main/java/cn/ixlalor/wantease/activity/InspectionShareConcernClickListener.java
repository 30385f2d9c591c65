/*
 * Popup handler with two actions. Share opens ShareActivity_ with text that starts with the
 * member's real name, plus a link built from personal_id and the cover image. Concern calls
 * followMember.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

class InspectionShareConcernClickListener implements View.OnClickListener {

    final InspectionDetailActivity activity;

    InspectionShareConcernClickListener(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed only after an action, so a share refused for missing detail
        // leaves it open.
        switch (view.getId()) {     // popup
            case R.id.rl_share:
                if (activity.personalDetail == null) {
                    ToastUtils.showShort(activity.getString(R.string.network_error));
                } else {
                    ShareActivity_.intent(activity)
                            .extra("text", activity.personalDetail.getMember_truename() + ":我在“示例社区”正在冲击红人榜，赶紧进来关注我！")
                            .extra("url", "http://www.share-site.example/wap/tmpl/shunjianziye.html?personal_id=" + activity.personal_id)
                            .extra("image", activity.personalDetail.getCommend_image())
                            .start();
                    activity.pop.dismiss();
                }
                break;
            case R.id.rl_concern:
                activity.followMember();
                activity.pop.dismiss();
                break;
        }
    }
}
