/*
 * Splits a JWT on '.' and decodes the header and payload segments as URL-safe Base64. It logs both
 * and returns the payload as a UTF-8 string.
 */
package app.util.jwt;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class JwtDecoder {
    public static String decode(String JWTEncoded) {
        try {
            // With fewer than two segments, reading split[1] throws ArrayIndexOutOfBoundsException
            // to the caller.
            String[] split = JWTEncoded.split("\\.");
            Log.d("res:", "Header: " + getJson(split[0]));
            Log.d("res:", "Body: " + getJson(split[1]));
            return getJson(split[1]);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }
}
