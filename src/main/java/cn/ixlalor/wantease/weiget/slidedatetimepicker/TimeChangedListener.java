/*
 * Forwards each hour and minute change from the TimePicker, as received, to the owning
 * TimeFragment's callback, with the hour in 0 to 23 form.
 */
package cn.ixlalor.wantease.weiget.slidedatetimepicker;

import android.widget.TimePicker;

class TimeChangedListener implements TimePicker.OnTimeChangedListener {

    final TimeFragment timeFragment;

    TimeChangedListener(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        timeFragment.callback.onTimeChanged(hourOfDay, minute);
    }
}
