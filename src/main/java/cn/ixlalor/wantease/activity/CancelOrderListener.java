/*
 * Connects a ConfirmDialog's buttons to order cancellation. OK passes the CancelOrder event
 * captured at construction to AllOrderActivity.cancelOrder, then dismisses cancelDialog. Cancel
 * only dismisses that dialog.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

class CancelOrderListener
  implements ConfirmDialog.ConfirmDialogListener
{
  final AllOrderActivity activity;
  final Event.CancelOrder order;
  
  CancelOrderListener(AllOrderActivity paramAllOrderActivity, Event.CancelOrder paramCancelOrder)
  {
    this.activity = paramAllOrderActivity;
    this.order = paramCancelOrder;
  }
  
  @Override
  public void onOk()
  {
    // Cancellation is requested before the dismiss, so cancelOrder is called while the dialog is
    // still showing.
    this.activity.cancelOrder(this.order);
    this.activity.cancelDialog.dismiss();
  }
  
  @Override
  public void onCancel()
  {
    this.activity.cancelDialog.dismiss();
  }
}
