/*
 * Takes the date chosen in the slide date-time picker, stores it on the personal-data activity,
 * and submits it as the birthday.
 */
package cn.ixlalor.wantease.activity;

import cn.ixlalor.wantease.weiget.slidedatetimepicker.SlideDateTimeListener;

import java.util.Date;

class PersonalDataDatePickedListener extends SlideDateTimeListener {

    private final PersonalDataActivity activity;

    PersonalDataDatePickedListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(Date date) {
        activity.birthdayDate = date;
        // Formatted from the stored date, so the text and the date agree when submitBirthday runs.
        activity.birthday = activity.dateFormat.format(activity.birthdayDate);
        activity.submitBirthday();
    }
}
