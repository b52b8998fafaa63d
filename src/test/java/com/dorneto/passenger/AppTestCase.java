package com.dorneto.passenger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorneto.passenger.app.App;
import com.dorneto.passenger.data.source.Injection;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Tests run the app as Robolectric hosts it, against the backend replacement: one server for the
 * whole run, reseeded before each test, with the app's base-URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer backend;
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        System.setProperty("hcx.base.url", backend.baseUrl());
        backend.reset();
        // A crash on one of the app's threads fails this test instead of ending the test JVM
        // through the crash reporter's handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    /** Closes the screens the test left open, as a user leaving the app does, so that their
     * subscriptions end with them, and fails the test on a crash of one of the app's threads. */
    @After
    public void closeScreens() throws Throwable {
        for (Activity activity : new ArrayList<>(App.activities)) {
            if (!activity.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        if (!crashes.isEmpty()) {
            throw crashes.get(0);
        }
    }

    /** Runs the main looper until the condition holds, as the app's threads and replies arrive. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, once it has started one. */
    public static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("an activity started by " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through the app's repository with the code the backend sends. */
    public static void login(String phone) {
        String[] code = new String[1];
        Injection.provideRepo().getSmsCode(phone, "Login").subscribe(c -> code[0] = c);
        waitUntil("a login code", () -> code[0] != null);
        boolean[] done = new boolean[1];
        Injection.provideRepo().loginByCode(phone, code[0], "test").subscribe(u -> done[0] = true);
        waitUntil("login", () -> done[0]);
    }
}
