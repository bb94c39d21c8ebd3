package ir.galretra.driver.view;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import ir.galretra.driver.JobTest;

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
}
