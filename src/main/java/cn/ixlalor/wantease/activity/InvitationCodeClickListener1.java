/*
 * Relays each click on its view to InvitationCodeActivity_.handleClick, passing the clicked view
 * unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class InvitationCodeClickListener1 implements View.OnClickListener {

    final InvitationCodeActivity_ activity;

    InvitationCodeClickListener1(InvitationCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.handleClick(v);
    }
}
