package ir.galretra.driver.view;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import app.di.content.repo.DaggerRepoComponent;
import app.remote.service.status.ResultFlag;
import ir.galretra.driver.JobTest;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.ApkDownloader;
import stubs.server.ApiServer;
import taxi.hailo.driver.R;

public class SplashActivityTest extends JobTest {
    @Test
    public void withoutTokenOpensRegister() {
        grantLocation();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(waitForStarted(RegisterActivity.class));
    }

    @Test
    public void withTokenOpensMain() {
        grantLocation();
        signIn(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(waitForStarted(MainActivity.class));
    }

    @Test
    public void latestVersionInstalledGivesANoUpdateResult() {
        Object[] got = new Object[1];
        DaggerRepoComponent.builder().build().getContentRepository().loadVersion(null, new ApiCallback<ResultFlag>() {
            @Override
            public void onSuccess(ResultFlag flag) {
                got[0] = flag;
            }

            @Override
            public void onError(ApiError error) {
                got[0] = error;
            }
        });
        waitFor("version result", () -> got[0] != null);
        assertEquals("no error", ResultFlag.class, got[0].getClass());
        assertFalse(((ResultFlag) got[0]).isAvailable());
    }

    /** Starts the splash and returns it once it shows the update dialog. */
    private SplashActivity splashWithUpdateDialog() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(splash.getString(R.string.new_version_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        return splash;
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        waitFor("button handled", () -> true);
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() {
        // Its own server: a published version must not reach the other tests' splash.
        ApiServer versions = new ApiServer().start(0);
        try {
            System.setProperty("driver.api.url", versions.url());
            grantLocation();
            versions.publishAppVersion("1.1", 2, false);
            splashWithUpdateDialog();
            press(DialogInterface.BUTTON_NEGATIVE);
            assertNotNull("an optional update can be skipped", waitForStarted(RegisterActivity.class));

            splashWithUpdateDialog();
            press(DialogInterface.BUTTON_POSITIVE);
            Intent store = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("http://play.google.com/store/apps/details"));

            versions.publishAppVersion("2.0", 3, true);
            SplashActivity splash = splashWithUpdateDialog();
            press(DialogInterface.BUTTON_NEGATIVE);
            assertTrue("a required update closes the app when refused", splash.isFinishing());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            System.setProperty("driver.api.url", server.url());
            versions.stop();
        }
    }

    @Test
    public void apkDownloaderSavesTheFileAndHandsItToTheInstaller() throws Exception {
        byte[] apk = "PK\3\4 driver 1.1".getBytes(UTF_8);
        String url = server.storeFile("driver-1.1.apk", "application/vnd.android.package-archive", apk).url;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ApkDownloader downloader = new ApkDownloader();
        downloader.attachContext(splash);
        downloader.execute(url);

        Intent[] install = new Intent[1];
        waitFor("installer", () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_INSTALL_PACKAGE.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("content://taxi.hailo.driver.fileprovider/external/galretra.apk", install[0].getDataString());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "galretra.apk").toPath()));
    }
}
