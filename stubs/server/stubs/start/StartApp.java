// The start command: starts the API server replacement, then does what the Android host (here Robolectric) does when
// a driver taps the app's icon: it resolves the manifest's MAIN/LAUNCHER activity, starts it, lets the driver allow a
// permission the app asks for, and follows the activities the app starts to the one that is shown. It prints that
// activity with its visible texts and writes a screenshot of it to <build dir>/start-screen.png.
// Run (not part of the tests): mvn -q -B test -Dtest=StartApp
package stubs.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import ir.galretra.driver.DeviceApp;
import ir.galretra.driver.JobTest;
import stubs.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static final ApiServer server = new ApiServer().start(0);

    static {
        System.setProperty("driver.api.url", server.url());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity shown = null;
        for (Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()); next != null; next = nextStarted(app)) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
            if (asked != null) { // the driver allows it
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
        }
        View screen = shown.getWindow().getDecorView();
        System.out.println("Shown: " + shown.getClass().getName() + "\nTexts: " + JobTest.texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("build.dir", "target"), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    /** The next activity of this app that gets started within 5 s while the main looper runs, or null. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) return next;
        }
        return null;
    }
}
