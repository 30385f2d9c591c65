/*
 * Shows a fixed short toast on every click of a like icon; neither the adapter nor the clicked
 * view is used.
 */
package cn.ixlalor.wantease.adapter;

import android.view.View;

import cn.ixlalor.wantease.utils.ToastUtils;

class ZanClickListener
    implements View.OnClickListener
{
    final MicroPersonalAdapter adapter;

    ZanClickListener(MicroPersonalAdapter paramMicroPersonalAdapter)
    {
        this.adapter = paramMicroPersonalAdapter;
    }

    @Override
    public void onClick(View paramView)
    {
        ToastUtils.showShort("赞");
    }
}
