package ir.galretra.driver.view.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server timestamps, such as departure_at and created_at, read "yyyy-MM-dd HH:mm:ss" in the
 * device's default time zone.
 */
public class DateParser {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Returns null when the text does not follow the server format.
     */
    public static Date parse(String date) {
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat(SERVER_FORMAT, Locale.US).format(new Date());
    }
}
