/*
 * Click listener for the create entry in the add-to-window dialog; it only shows a short toast and
 * creates nothing.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class CreateWindowListener implements View.OnClickListener {
    final InspectionAdapter outer;

    CreateWindowListener(InspectionAdapter inspectionAdapter) {
        outer = inspectionAdapter;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort("新建橱窗");
    }
}
