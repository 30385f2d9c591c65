/*
 * Drives ChoosePicActivity's photo loading through the activity's handler. Message 1 restarts
 * loader 1 with the activity's loaderCallbacks and then queues messages 2, 3 and 4. Those messages
 * show progress, dismiss it and bind a fresh ChoosePicAdapter over activity.photos to the grid.
 */
package cn.ixlalor.wantease.activity;

import android.os.Handler;
import android.os.Message;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.adapter.ChoosePicAdapter;
import cn.ixlalor.wantease.utils.ProgressDialogUtils;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;

class ChoosePicMessageHandler
  implements Handler.Callback
{
  final ChoosePicActivity activity;
  
  ChoosePicMessageHandler(ChoosePicActivity paramChoosePicActivity)
  {
    this.activity = paramChoosePicActivity;
  }
  
  @Override
  public boolean handleMessage(Message paramMessage)
  {
    // 1: load photos, 2: show progress, 3: hide progress, 4: bind the grid adapter
    switch (paramMessage.what)
    {
    case 1: 
      this.activity.handler.sendEmptyMessage(2);
      // restartLoader is called right away, while messages 2, 3 and 4 are only queued, so all
      // three are handled after this call has returned.
      this.activity.getSupportLoaderManager().restartLoader(1, null, this.activity.loaderCallbacks);
      this.activity.handler.sendEmptyMessage(3);
      this.activity.handler.sendEmptyMessage(4);
      break;
    case 2: 
      ProgressDialogUtils.show(this.activity, R.string.loading_data);
      break;
    case 3: 
      ProgressDialogUtils.dismiss();
      break;
    case 4: 
      // Each message 4 builds a new adapter over activity.photos as it stands then, sized from the
      // current screen size, and replaces the grid's adapter.
      this.activity.adapter = new ChoosePicAdapter(this.activity, R.layout.gv_item_pic, this.activity.photos, ScreenLayoutUtils.getScreenSize(this.activity));
      this.activity.gridView.setAdapter(this.activity.adapter);
      break;
    default: 
      break;
    }
    // Returning false lets the Handler also run its own handleMessage after this callback.
    return false;
  }
}
