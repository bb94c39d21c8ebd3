/*
 * Stand-in for ir.hamsaa:persiandatepicker's util.PersianCalendar. The persian date picker is not
 * served by any registry here.
 * A GregorianCalendar that also reads and sets its date in the Solar Hijri (Iranian) calendar.
 * The year starts at Nowruz; leap years follow Borkowski's break-year rule, which matches the
 * astronomical calendar of Iran (e.g. 2026-03-21 is 1405/01/01, 1403 is a leap year).
 * Months are 1-based: 1-6 have 31 days, 7-11 have 30, 12 has 29, or 30 in a leap year.
 */
package ir.hamsaa.persiandatepicker.util;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    /** Solar Hijri years at which the leap-year pattern changes (valid from -61 up to 3177). */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /** Now, in the default time zone. */
    public PersianCalendar() {
        super();
    }

    public int getPersianYear() {
        return toPersian()[0];
    }

    public int getPersianMonth() {
        return toPersian()[1];
    }

    public int getPersianDay() {
        return toPersian()[2];
    }

    /** Moves to the given Solar Hijri date (month 1-12), keeping the time of day. */
    public void setPersianDate(int year, int month, int day) {
        int[] g = civilFromDays(persianToDays(year, month, day));
        set(g[0], g[1] - 1, g[2]);
    }

    /** The number of days of a Solar Hijri month (month 1-12). */
    public static int getDaysInMonth(int year, int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        return yearInfo(year)[0] == 0 ? 30 : 29;
    }

    private int[] toPersian() {
        return daysToPersian(daysFromCivil(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)));
    }

    /**
     * For Solar Hijri year jy: [years since the last leap year (0 = jy is leap), the Gregorian
     * year in which jy starts, the March day of that year on which jy starts].
     */
    private static int[] yearInfo(int jy) {
        if (jy < BREAKS[0] || jy >= BREAKS[BREAKS.length - 1]) {
            throw new IllegalArgumentException("Solar Hijri year out of range: " + jy);
        }
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ += jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;
        // Leap days from the last break to the start of year jy.
        leapJ += n / 33 * 8 + ((n % 33) + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1;
        // Gregorian leap days up to gy, counted the same way.
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = (((n + 1) % 33) - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    private static long persianToDays(int jy, int jm, int jd) {
        int[] info = yearInfo(jy);
        long nowruz = daysFromCivil(info[1], 3, info[2]);
        int before = jm <= 7 ? (jm - 1) * 31 : 6 * 31 + (jm - 7) * 30;
        return nowruz + before + jd - 1;
    }

    private static int[] daysToPersian(long days) {
        int gy = civilFromDays(days)[0];
        int jy = gy - 621;
        int[] info = yearInfo(jy);
        long k = days - daysFromCivil(gy, 3, info[2]);
        if (k >= 0) {
            if (k <= 185) {
                return new int[]{jy, 1 + (int) (k / 31), (int) (k % 31) + 1};
            }
            k -= 186;
        } else {
            // Before Nowruz of gy: still in the second half of the previous year.
            jy -= 1;
            k += 179;
            if (info[0] == 1) k += 1;
        }
        return new int[]{jy, 7 + (int) (k / 30), (int) (k % 30) + 1};
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date (month 1-12). */
    private static long daysFromCivil(int y, int m, int d) {
        y -= m <= 2 ? 1 : 0;
        long era = (y >= 0 ? y : y - 399) / 400;
        long yoe = y - era * 400;
        long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
        return era * 146097 + doe - 719468;
    }

    /** [year, month 1-12, day] of a count of days since 1970-01-01. */
    private static int[] civilFromDays(long z) {
        z += 719468;
        long era = (z >= 0 ? z : z - 146096) / 146097;
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int d = (int) (doy - (153 * mp + 2) / 5 + 1);
        int m = (int) (mp < 10 ? mp + 3 : mp - 9);
        int y = (int) (yoe + era * 400) + (m <= 2 ? 1 : 0);
        return new int[]{y, m, d};
    }
}
