/*
 * Item click listener for MakeGreetingCardActivity's list, in which only the first item does
 * anything.
 */
package cn.ixlalor.wantease.activity;

import android.view.View;
import android.widget.AdapterView;

class GreetingCardItemClickListener implements AdapterView.OnItemClickListener {

  final MakeGreetingCardActivity activity;

  GreetingCardItemClickListener(MakeGreetingCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 plays the opening animation on soundRecordingLayout; every other position falls
    // into the empty default.
    switch (position) {
      case 0:
        activity.soundRecordingOpeningAnimation(activity.soundRecordingLayout);
        break;
      default:

        break;
    }
  }
}
