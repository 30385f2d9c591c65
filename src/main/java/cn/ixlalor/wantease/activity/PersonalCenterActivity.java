/*
 * Personal center screen whose rows open the address list and the common-question screen, and
 * whose logout button asks for confirmation first.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

/**
 * 个人中心 of the old mine page: addresses, help and logout.
 */
@EActivity(R.layout.activity_personal_center)
public class PersonalCenterActivity extends BaseActivity {

    @Click({R.id.ll_back, R.id.rl_address, R.id.rl_question, R.id.tv_logout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_address:
                AddressActivity_.intent(this).start();
                break;
            case R.id.rl_question:
                CommonQuestionActivity_.intent(this).start();
                break;
            case R.id.tv_logout:
                // Logout only shows a confirm dialog. What confirming and cancelling do is left to
                // the two listeners, each given this activity.
                new AlertDialog.Builder(this).setMessage("确定退出登录吗？")
                        .setPositiveButton(R.string.determine, new PersonalCenterLogoutConfirmListener(this))
                        .setNegativeButton(R.string.cancel, new PersonalCenterCancelListener(this)).show();
                break;
        }
    }
}
