/*
 * Relays each click on its view to InviteRewardsActivity_.onClick, passing the clicked view
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class InviteRewardsClickListener1 implements View.OnClickListener {

    final InviteRewardsActivity_ activity;

    InviteRewardsClickListener1(InviteRewardsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.onClick(v);
    }
}
