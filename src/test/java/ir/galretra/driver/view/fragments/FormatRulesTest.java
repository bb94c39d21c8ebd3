package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ir.galretra.driver.JobTest;
import ir.galretra.driver.view.common.DateFormatter;
import ir.galretra.driver.view.common.PriceFormatter;

/** The Solar Hijri dates and the grouped prices that the history, turnover and wallet screens show. */
public class FormatRulesTest extends JobTest {

    @Test
    public void serverTimesShowAsSolarHijriDates() {
        DateFormatter dates = new DateFormatter();
        assertEquals("1398/06/10   10:00′", dates.format("2019-09-01 10:00:00"));
        // the first six months have 31 days, the next five 30
        assertEquals("1398/06/31   23:59′", dates.format("2019-09-22 23:59:00"));
        assertEquals("1398/07/01   08:07′", dates.format("2019-09-23 08:07:00"));
        assertEquals("1398/11/30   12:00′", dates.format("2020-02-19 12:00:00"));
        // Esfand has 29 days in a common year (1402) and 30 in a leap year (1403); the year starts at Nowruz
        assertEquals("1402/12/29   12:00′", dates.format("2024-03-19 12:00:00"));
        assertEquals("1403/01/01   00:00′", dates.format("2024-03-20 00:00:00"));
        assertEquals("1403/12/30   12:00′", dates.format("2025-03-20 12:00:00"));
        assertEquals("1404/01/01   12:00′", dates.format("2025-03-21 12:00:00"));
    }

    @Test
    public void pricesAreGroupedByThousands() {
        assertEquals("0 تومان", PriceFormatter.formatTripPrice(0));
        assertEquals("950 تومان", PriceFormatter.formatTripPrice(950));
        assertEquals("1,000 تومان", PriceFormatter.formatTripPrice(1000));
        assertEquals("135,000 تومان", PriceFormatter.formatTripPrice(135000));
        assertEquals("1,234,567 تومان", PriceFormatter.formatTripPrice(1234567));
        // a wallet in debt after a cash trip's commission
        assertEquals("-5,000 تومان", PriceFormatter.formatTripPrice(-5000));
        assertEquals("-135,000 تومان", PriceFormatter.formatTripPrice(-135000));
    }
}
