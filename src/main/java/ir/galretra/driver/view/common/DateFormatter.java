/*
 * Formats a server timestamp as a Persian-calendar date, laid out by the date_format string
 * resource, followed by a zero-padded 24-hour time.
 */
package ir.galretra.driver.view.common;

import ir.galretra.driver.appconfig.MyApp;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import taxi.hailo.driver.R;

/**
 * Turns a server timestamp into a Persian (Solar Hijri) date and time, e.g. "1398/06/10   10:00′".
 */
public class DateFormatter {

    private PersianCalendar calendar = new PersianCalendar();
    /**
     * Pads to two digits: hour 9 and minute 5 become "09" and "05".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    public String format(String serverDate) {
        // The zone is set on each call so the fields follow the device zone, the same zone
        // DateParser reads the text in.
        calendar.setTimeZone(TimeZone.getDefault());
        Date date = DateParser.parse(serverDate);
        // DateParser returns null for text not in the server format, and getTime then throws
        // NullPointerException.
        calendar.setTimeInMillis(date.getTime());

        String datePart = String.format(MyApp.getInstance().getString(R.string.date_format),
                calendar.getPersianYear(), calendar.getPersianMonth(), calendar.getPersianDay());
        String timePart = String.format("%s:%s′", timeFormat.format(calendar.get(Calendar.HOUR_OF_DAY)),
                timeFormat.format(calendar.get(Calendar.MINUTE)));
        return datePart + "   " + timePart;
    }
}
