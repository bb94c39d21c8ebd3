package app.driver.core.data.repo.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Gives the installed version number, compared with the server's version_number.
 */
public class VersionHelper {

    /**
     * The versionCode of this app's own package, which is always installed.
     */
    public static int currentVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
