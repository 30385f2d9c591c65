/*
 * Loads the current user's rebate statistics as soon as the views are bound. showStatistics copies
 * them from the oneMpf field into three labels.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.base.BaseActivity;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.entity.OneMpf;
import cn.ixlalor.wantease.utils.TextViewUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 一码返利: invited members and the rebate they earned.
 */
@EActivity(R.layout.activity_one_mpf)
public class OneMpfActivity extends BaseActivity {

    @ViewById(R.id.tv_inviter_total)
    TextView inviterTotalText;
    @ViewById(R.id.tv_rebate_total)
    TextView rebateTotalText;
    @ViewById(R.id.tv_member_onempf)
    TextView onempfText;

    private CommentApi fundService;
    OneMpf oneMpf;
    boolean loaded = false;

    @AfterViews
    void afterViews() {
        // The request starts as soon as the views exist. Its response goes to
        // OneMpfResponseHandler, which is given this activity.
        fundService = new MemberApiImpl();
        fundService.fetchOneMpf(this, getCurrentUser().getKey(), new OneMpfResponseHandler(this));
    }

    @Click({R.id.ll_back, R.id.tv_invite})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_invite:
                InviteRewardsActivity_.intent(this).start();
                break;
        }
    }

    /**
     * Requires oneMpf to have been assigned first; if it is null, this throws
     * NullPointerException.
     */
    void showStatistics() {
        TextViewUtils.setTextSafely(inviterTotalText, oneMpf.getInviter_total());
        TextViewUtils.setTextSafely(rebateTotalText, oneMpf.getRebate_total());
        TextViewUtils.setTextSafely(onempfText, oneMpf.getMember_onempf());
    }
}
