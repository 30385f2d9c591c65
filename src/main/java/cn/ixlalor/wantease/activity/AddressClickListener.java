/*
 * Forwards every click to onButtonClick on the AddressActivity_ it was built with, passing the
 * clicked view on unchanged.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;

/**
 * Click listener class for buttons.
 */
class AddressClickListener implements View.OnClickListener {

   private final AddressActivity_ activity;

   AddressClickListener(AddressActivity_ activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.onButtonClick(v);
   }
}
