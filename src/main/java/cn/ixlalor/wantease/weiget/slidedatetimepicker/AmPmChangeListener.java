package cn.ixlalor.wantease.weiget.slidedatetimepicker;

import android.widget.NumberPicker;

/**
 * Keeps the picker's 24-hour value in step with a separate AM/PM wheel, where value 1 means PM and
 * anything else means AM.
 */
class AmPmChangeListener implements NumberPicker.OnValueChangeListener {

    final TimeFragment timeFragment;

    AmPmChangeListener(TimeFragment timeFragment) {
        this.timeFragment = timeFragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads the picker's value rather than newVal; the two are expected to agree when this
        // fires.
        if (picker.getValue() == 1) {
            // if the new value is pm and 12 hours earlier is am
            if (timeFragment.timePicker.getCurrentHour() < 12) {
                // Moves an AM hour into the afternoon, e.g. 9 becomes 21; hours already 12 or more
                // are left alone, so repeated PM events do not add 12 twice.
                timeFragment.timePicker.setCurrentHour(timeFragment.timePicker.getCurrentHour() + 12);
            }
        } else {
            // if the new value is am and 12 hours earlier is pm
            if (timeFragment.timePicker.getCurrentHour() >= 12) {
                // Moves a PM hour back into the morning, e.g. 21 becomes 9, and 12 becomes 0.
                timeFragment.timePicker.setCurrentHour(timeFragment.timePicker.getCurrentHour() - 12);
            }
        }
        // report the new time
        timeFragment.callback.onTimeChanged(timeFragment.timePicker.getCurrentHour(), timeFragment.timePicker.getCurrentMinute());
    }
}
