/*
 * Settings screen. On load it shows the size of the app's storage directory. Each row opens
 * another screen or a confirmation dialog. Only the personal data screen receives the member_info
 * extra. Clearing the cache and logging out are each gated by a dialog whose listeners are given
 * this activity.
 */
package cn.ixlalor.wantease.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.entity.MemberInf;
import cn.ixlalor.wantease.utils.AppFileStorage;
import cn.ixlalor.wantease.utils.AppStorageUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 设置: profile, addresses, invitation, cache, help, feedback, about and logout.
 */
@EActivity(R.layout.activity_new_personal_center)
public class NewPersonalCenterActivity extends BaseActivity {

    /**
     * Bound before afterViews runs; afterViews writes the formatted folder size into it.
     */
    @ViewById(R.id.tv_cache_size)
    TextView cacheSizeText;

    /**
     * Stays null when the extra is absent; the personal data row then forwards null.
     */
    @Extra("member_info")
    MemberInf memberInfo;

    /**
     * Replaced by a newly built dialog on every clear-cache tap.
     */
    ConfirmDialog clearCacheDialog;
    boolean loggedOut = false;

    @AfterViews
    void afterViews() {
        // Any exception while the folder is measured is printed and swallowed, and the label keeps
        // whatever text the layout gave it.
        try {
            TextViewUtils.setTextSafely(cacheSizeText,
                    AppStorageUtils.getFormattedFolderSize(new File(AppFileStorage.directory)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Click({R.id.ll_back, R.id.rl_personal_data, R.id.rl_address, R.id.rl_invite, R.id.rl_clear_cache,
            R.id.rl_question, R.id.rl_feedback, R.id.rl_about, R.id.tv_logout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_personal_data:
                PersonalDataActivity_.intent(this).extra("member_info", memberInfo).start();
                break;
            case R.id.rl_address:
                AddressActivity_.intent(this).start();
                break;
            case R.id.rl_invite:
                InviteRewardsActivity_.intent(this).start();
                break;
            case R.id.rl_clear_cache:
                // The title is empty. The confirm and cancel labels come from the determine and
                // cancel string resources, and CacheClearDialogListener receives this activity.
                clearCacheDialog = new ConfirmDialog(this, R.style.Customdialog, "", "确定清除缓存吗？",
                        new CacheClearDialogListener(this), getString(R.string.determine), getString(R.string.cancel));
                clearCacheDialog.show();
                break;
            case R.id.rl_question:
                CommonQuestionActivity_.intent(this).start();
                break;
            case R.id.rl_feedback:
                FeedbackActivity_.intent(this).start();
                break;
            case R.id.rl_about:
                AboutWanyiActivity_.intent(this).start();
                break;
            case R.id.tv_logout:
                // Logout asks first. LogoutConfirmListener is attached to the positive button and
                // CancelDialogListener to the negative one.
                new AlertDialog.Builder(this).setMessage("确定退出登录吗？")
                        .setPositiveButton(R.string.determine, new LogoutConfirmListener(this))
                        .setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
                break;
        }
    }
}
