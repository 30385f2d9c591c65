package cn.ixlalor.wantease.weiget.slidedatetimepicker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

/**
 * Time page of the date-time picker: a 24-hour time wheel whose every change goes to the
 * callback, which is the parent fragment or else the activity.
 */
public class TimeFragment extends Fragment {

    public interface Callback {
        void onTimeChanged(int hour, int minute);
    }

    Callback callback;
    TimePicker timePicker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment wins over the activity. When neither implements Callback, callback
        // stays null.
        if (getParentFragment() instanceof Callback) {
            callback = (Callback) getParentFragment();
        } else if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code rather than inflated, so the page is the picker itself.
        timePicker = new TimePicker(getActivity());
        // The wheel shows hours 0 to 23, with no AM/PM column.
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimeChangedListener(this));
        return timePicker;
    }
}
