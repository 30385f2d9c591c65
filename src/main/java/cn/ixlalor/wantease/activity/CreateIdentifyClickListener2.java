/*
 * Passes every click it receives, together with the view, on to
 * CreateIdentifyActivity_.handleClick; it keeps no state itself.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

class CreateIdentifyClickListener2 implements View.OnClickListener {

    final CreateIdentifyActivity_ activity;

    CreateIdentifyClickListener2(CreateIdentifyActivity_ activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.handleClick(view);
    }
}
