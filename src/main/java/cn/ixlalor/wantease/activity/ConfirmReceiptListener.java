/*
 * Connects a ConfirmDialog's buttons to goods receipt. OK passes the ConfirmGoodsReceipt event
 * captured at construction to AllOrderActivity.confirmReceipt, then dismisses
 * confirmReceiptDialog. Cancel only dismisses that dialog.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.weiget.ConfirmDialog;

class ConfirmReceiptListener
  implements ConfirmDialog.ConfirmDialogListener
{
  final AllOrderActivity activity;
  final Event.ConfirmGoodsReceipt receipt;
  
  ConfirmReceiptListener(AllOrderActivity paramAllOrderActivity, Event.ConfirmGoodsReceipt paramConfirmGoodsReceipt)
  {
    this.activity = paramAllOrderActivity;
    this.receipt = paramConfirmGoodsReceipt;
  }
  
  @Override
  public void onOk()
  {
    // confirmReceipt is called before the dismiss, so it runs while the dialog is still showing.
    this.activity.confirmReceipt(this.receipt);
    this.activity.confirmReceiptDialog.dismiss();
  }
  
  @Override
  public void onCancel()
  {
    this.activity.confirmReceiptDialog.dismiss();
  }
}
