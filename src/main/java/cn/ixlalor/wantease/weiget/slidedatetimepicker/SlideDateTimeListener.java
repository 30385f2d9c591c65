package cn.ixlalor.wantease.weiget.slidedatetimepicker;

import java.util.Date;

/**
 * Told the date and time the user picked.
 */
public abstract class SlideDateTimeListener {

    /**
     * The only callback; subclasses get the picked date and time as one Date.
     */
    public abstract void onDateTimeSet(Date date);
}
