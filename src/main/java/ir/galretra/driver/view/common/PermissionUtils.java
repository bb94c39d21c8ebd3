/*
 * Checks runtime permissions for fine location and storage. Each check returns true when the
 * permission is granted, or on devices before API 23, which grant at install time. The location
 * check also starts a permission request when access is missing, so the user's answer arrives
 * later through the activity's permission result with fineLocationRequestCode. The storage check
 * only reports.
 */
package ir.galretra.driver.view.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    /**
     * fineLocationRequestCode goes out with the location request. Both codes are mutable statics,
     * so reassigning one changes what later requests carry.
     */
    public static int fineLocationRequestCode = 1;
    public static int storageRequestCode = 2;


    public static boolean checkLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.i("res:", "Permission is granted");
                return true;
            } else {

                Log.i("res:", "Permission is revoked");
                // Casts the context to Activity, so an application or service context throws
                // ClassCastException here.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, fineLocationRequestCode);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.i("res:", "Permission is granted");
            return true;
        }
    }

    public static boolean checkStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.i("res:", "Permission is granted");
                return true;
            } else {

                Log.i("res:", "Permission is revoked");
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.i("res:", "Permission is granted");
            return true;
        }
    }
}
