/*
 * Click handler for a designer row's follow button; it hands the row's position to
 * DesignerHomeAdapter.follow, which does the login check and sends the request.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

class DesignerFollowClickListener implements View.OnClickListener {
    final DesignerHomeAdapter adapter;
    final int position;

    DesignerFollowClickListener(DesignerHomeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.follow(position);
    }
}
