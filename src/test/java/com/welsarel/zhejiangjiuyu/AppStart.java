package com.welsarel.zhejiangjiuyu;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: `mvn -B test -Dtest=AppStart`. Starts the backend's stand-in on this machine,
 * points the app at it, starts the launcher from the start of the process (the Application first), follows
 * the screens it opens, prints the texts that the last one shows and saves its picture as target/start.png.
 * Not a test of its own (its name keeps it out of the default test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        System.out.println("[start] backend at " + driver.server.origin());
        driver.launch();
        // Follow the screens that open until none has opened for two seconds.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 2000) {
            driver.idle();
            if (driver.follow() != null) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        Activity shown = driver.current;
        System.out.println("[start] screen: " + shown.getClass().getName());
        for (String text : AppDriver.texts(shown)) {
            System.out.println("[start]   " + text);
        }
        System.out.println("[start] picture: " + AppDriver.screenshot(shown, "start").getAbsolutePath());
        driver.stop();
    }
}
