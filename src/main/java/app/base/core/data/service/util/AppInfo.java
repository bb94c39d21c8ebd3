package app.base.core.data.service.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads facts about the installed app from the package manager.
 */
public class AppInfo {

    /**
     * The versionName of this app's own package, which is always installed.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
