/*
 * Relays every click to onViewClicked on the held PhotoActivity_, together with the view that was
 * clicked.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Click listener class for buttons.
 */
class PhotoClickListener implements View.OnClickListener {

   private final PhotoActivity_ activity;

   PhotoClickListener(PhotoActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.onViewClicked(v);
   }
}
