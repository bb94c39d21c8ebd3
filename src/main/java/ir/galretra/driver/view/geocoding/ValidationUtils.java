/*
 * Static checks for e-mail text, and a helper that rewrites phone numbers into one international
 * form.
 */
package ir.galretra.driver.view.geocoding;

import android.text.TextUtils;
import android.util.Patterns;

public class ValidationUtils {


  public static boolean isValidEmail(CharSequence email) {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  // Converts a local number to the +98 international form.
  public static String normalizePhone(String phoneNumber) {
    if (phoneNumber == null) {
      return null;
    }

    if (phoneNumber.startsWith("+98") && phoneNumber.length() == 13) {
      return phoneNumber;
    }

    // Example: "09121234567" loses its leading zero and becomes "+989121234567"; any other input
    // that is not already a 13-character +98 number, such as "9121234567", just gets "+98"
    // prepended.
    if ((phoneNumber.length() == 10 || phoneNumber.length() == 11) && phoneNumber.startsWith("0")) {
      phoneNumber = phoneNumber.replaceFirst("0", "");
    }

    phoneNumber = "+98" + phoneNumber;

    return phoneNumber;
  }
}
