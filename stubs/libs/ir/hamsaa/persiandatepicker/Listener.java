/*
 * Stand-in for ir.hamsaa:persiandatepicker's Listener. The persian date picker is not served by
 * any registry here.
 * What PersianDatePickerDialog tells its caller: the picked date, or that it was closed without one.
 */
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {

    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}
