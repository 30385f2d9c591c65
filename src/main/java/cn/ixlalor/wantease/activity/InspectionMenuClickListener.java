/*
 * Menu popup handler for the inspection detail page with three actions. Share opens ShareActivity_
 * with a fixed text, a link built from personal_id and the cover image. Edit calls
 * initDisplayAndShare, and delete calls deleteMoment.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.utils.ToastUtils;

class InspectionMenuClickListener implements View.OnClickListener {

    final InspectionDetailActivity activity;

    InspectionMenuClickListener(InspectionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup closes before any action runs, including for a click whose id matches no case.
        activity.pop.dismiss();
        switch (v.getId()) {
            case R.id.rl_share:
                // 分享
                if (activity.personalDetail == null) {
                    // personalDetail is null until a detail response has been parsed, so sharing
                    // is refused with the network error toast.
                    ToastUtils.showShort(activity.getString(R.string.network_error));
                } else {
                    // The share link takes activity.personal_id, not the id inside personalDetail.
                    ShareActivity_.intent(activity)
                            .extra("text", "分享瞬间。详情：")
                            .extra("url", "http://www.share-site.example/wap/tmpl/shunjianziye.html?personal_id=" + activity.personal_id)
                            .extra("image", activity.personalDetail.getCommend_image())
                            .start();
                    activity.pop.dismiss();
                }

                break;
            case R.id.rl_edit:
                // 编辑
                activity.initDisplayAndShare();
                activity.pop.dismiss();
                break;
            case R.id.rl_delete:
                // 删除
                activity.deleteMoment();
                activity.pop.dismiss();
                break;
        }
    }
}
