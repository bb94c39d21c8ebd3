/*
 * Tests the launch screen and the APK download it can lead to. The splash routes to registration
 * or main depending on whether a session is stored. It shows an update dialog when the API server
 * publishes a newer version. ApkDownloader saves the downloaded file as galretra.apk in external
 * storage and hands it to the installer through a FileProvider content URI. The version test
 * points the driver.api.url system property at a server of its own and restores the shared
 * server's url afterwards. A @Before step clears FileProvider's static root cache because each
 * test gets its own external storage.
 */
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
import android.os.AsyncTask;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.Executors;

import app.di.content.repo.DaggerRepoComponent;
import app.remote.service.status.ResultFlag;
import ir.galretra.driver.JobTest;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.view.common.ApkDownloader;
import stubs.server.ApiServer;
import taxi.hailo.driver.R;

public class SplashActivityTest extends JobTest {
    /** FileProvider keeps its roots in a static: each test's own external storage gets read afresh. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // sCache is private and static, so it is reached by reflection; once cleared, the next URI
        // is built from the current test's storage root.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((HashMap<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void withoutTokenOpensRegister() {
        grantLocation();
        // No session is stored, so the splash must send the user to registration.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(waitForStarted(RegisterActivity.class));
    }

    @Test
    public void withTokenOpensMain() {
        grantLocation();
        // signIn(true) stores a session, which sends the splash to main instead.
        signIn(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(waitForStarted(MainActivity.class));
    }

    @Test
    public void latestVersionInstalledGivesANoUpdateResult() {
        Object[] got = new Object[1];
        // Calls the repository directly, outside any activity. The callback stores whichever
        // result arrives, so success and error are told apart by class.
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
        // The shared server publishes nothing newer, so the flag reports no update.
        assertFalse(((ResultFlag) got[0]).isAvailable());
    }

    /** Starts the splash and returns it once it shows the update dialog. */
    private SplashActivity splashWithUpdateDialog() {
        // The previous latest dialog is remembered so that a dialog left from an earlier splash in
        // the same test is not taken for the new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(splash.getString(R.string.new_version_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        return splash;
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // The always-true condition only lets the button's click be handled before the test goes
        // on.
        waitFor("button handled", () -> true);
    }

    @Test
    public void newerVersionOnServerShowsUpdateDialog() {
        // Its own server: a published version must not reach the other tests' splash.
        ApiServer versions = new ApiServer().start(0);
        // Port 0 lets the system choose a free port, which versions.url() then reports.
        try {
            System.setProperty("driver.api.url", versions.url());
            grantLocation();
            // The last argument false makes the update optional, as the first press checks by
            // going on to registration.
            versions.publishAppVersion("1.1", 2, false);
            splashWithUpdateDialog();
            press(DialogInterface.BUTTON_NEGATIVE);
            assertNotNull("an optional update can be skipped", waitForStarted(RegisterActivity.class));

            splashWithUpdateDialog();
            // Accepting opens the store listing with a VIEW intent rather than downloading in the
            // app.
            press(DialogInterface.BUTTON_POSITIVE);
            Intent store = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("http://play.google.com/store/apps/details"));

            // With the last argument true the update is required: declining finishes the splash
            // and starts nothing.
            versions.publishAppVersion("2.0", 3, true);
            SplashActivity splash = splashWithUpdateDialog();
            press(DialogInterface.BUTTON_NEGATIVE);
            assertTrue("a required update closes the app when refused", splash.isFinishing());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            // Runs even when an assertion fails, so later tests' splash goes back to the shared
            // server and sees no update.
            System.setProperty("driver.api.url", server.url());
            versions.stop();
        }
    }

    @Test
    public void apkDownloaderSavesTheFileAndHandsItToTheInstaller() throws Exception {
        // Any bytes serve: the saved file is compared byte for byte, not opened as a package.
        byte[] apk = "PK\3\4 driver 1.1".getBytes(UTF_8);
        String url = server.storeFile("driver-1.1.apk", "application/vnd.android.package-archive", apk).url;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ApkDownloader downloader = new ApkDownloader();
        // attachContext gives the downloader the activity it starts the installer from.
        downloader.attachContext(splash);
        downloader.execute(url);

        Intent[] install = new Intent[1];
        // Drains started activities until an install intent appears, skipping any the splash
        // started itself.
        waitFor("installer", () -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_INSTALL_PACKAGE.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        assertEquals("content://taxi.hailo.driver.fileprovider/external/galretra.apk", install[0].getDataString());
        // The read grant lets the installer open the content URI, which is not a plain file path.
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "galretra.apk").toPath()));
    }

    /** Runs the downloader on the url from the splash; returns the installer it started, or null once it ended without one. */
    private Intent download(String url) {
        ApkDownloader downloader = new ApkDownloader();
        downloader.attachContext(Robolectric.buildActivity(SplashActivity.class).setup().get());
        downloader.execute(url);
        // Waiting for the AsyncTask to finish lets a failed download be told apart from a slow
        // one.
        waitFor("download", () -> downloader.getStatus() == AsyncTask.Status.FINISHED);
        // Reads started activities in order and returns the first install intent, or null when
        // none was started.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_INSTALL_PACKAGE.equals(next.getAction())) return next;
        return null;
    }

    @Test
    public void apkDownloaderSavesAFileSentWithoutALength() throws Exception {
        byte[] apk = "PK\3\4 driver 1.2".getBytes(UTF_8);
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached thread pool lets the server answer on its own threads while the test thread
        // waits.
        chunked.setExecutor(Executors.newCachedThreadPool());
        chunked.createContext("/driver.apk", ex -> {
            // With no length, the downloader has to read until the stream ends; close() ends the
            // chunked body.
            ex.sendResponseHeaders(200, 0); // chunked: no Content-Length
            ex.getResponseBody().write(apk);
            ex.close();
        });
        chunked.start();
        try {
            assertNotNull(download("http://127.0.0.1:" + chunked.getAddress().getPort() + "/driver.apk"));
            assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "galretra.apk").toPath()));
        } finally {
            chunked.stop(0);
        }
    }

    @Test
    public void aFailedDownloadStartsNoInstaller() {
        // The API path is swapped for a file id the server does not have, so the download fails
        // and no installer may start.
        assertNull(download(server.url().replace("/api/", "/files/999999/driver.apk")));
    }
}
