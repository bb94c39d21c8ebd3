/*
 * Turns an integer amount into the trip price string resource, with the digits split into groups
 * of three by commas.
 */
package ir.galretra.driver.view.common;

import ir.galretra.driver.appconfig.MyApp;

import taxi.hailo.driver.R;

public class PriceFormatter {

    /**
     * Walks the digits from the right, prepending each one and a comma before every third; 1234567
     * gives "1,234,567", and for -123456 the minus sign gets no comma, giving "-123,456".
     */
    private static String groupThousands(int amount)
    {
        if(amount==0)
            return "0";
        StringBuilder result = new StringBuilder();
        String priceStr = String.valueOf(amount);
        int length = priceStr.length();
        for (int i = 0; i < length; i++)
        {
            if (i % 3 == 0 && i > 0 && priceStr.charAt(length - i - 1) != '-')
                result.insert(0, ",");
            result.insert(0, priceStr.charAt(length - i - 1));
        }
        return result.toString();

    }

    public static String formatTripPrice(int amount)
    {
        return String.format(MyApp.getInstance().getString(R.string.trip_request_price), groupThousands(amount));
    }
}
