/*
 * Checks what the boot-completed broadcast does. After a login it starts PollingService exactly
 * once. It starts nothing when nobody is logged in, or when the activity manager already lists
 * PollingService as running. Each test sends the broadcast through the Robolectric application and
 * reads started services back from the application shadow's queue.
 */
package com.dorneto.passenger.app.recevier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.app.services.PollingService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

public class MyRecevierTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootCompletedStartsPollingOnceForTheLoggedInUser() {
        login("13800138000"); // 开机后本应用没有运行中的服务

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent[] started = new Intent[1];
        // getNextStartedService removes the intent it returns, so the lambda keeps it in the
        // one-element array for the assertions that follow.
        waitUntil("a started service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(PollingService.class.getName(), started[0].getComponent().getClassName());
        // A second dequeue yielding null proves the receiver asked for only one service.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bootCompletedStartsNothingWhenPollingRunsOrNobodyIsLoggedIn() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The condition holds at once, so this waits for no more than a single check by waitUntil
        // before the queue is inspected.
        waitUntil("the broadcast delivered", () -> true);
        assertNull(shadowOf(app).getNextStartedService());

        login("13800138000");
        ActivityManager.RunningServiceInfo polling = new ActivityManager.RunningServiceInfo();
        polling.service = new ComponentName(app, PollingService.class);
        // The activity manager now reports PollingService as running, so with a user logged in the
        // only reason left to start nothing is that running service.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(polling));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitUntil("the broadcast delivered", () -> true);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
