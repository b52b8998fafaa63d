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

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MyRecevierTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** 开机后正在运行的服务:一个系统服务和轮询服务本身 */
    @Before
    public void runningServices() {
        ActivityManager.RunningServiceInfo system = new ActivityManager.RunningServiceInfo();
        system.service = new ComponentName("com.android.systemui", "com.android.systemui.SystemUIService");
        ActivityManager.RunningServiceInfo polling = new ActivityManager.RunningServiceInfo();
        polling.service = new ComponentName(app, PollingService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(system, polling));
    }

    @Test
    public void bootCompletedStartsPollingForTheLoggedInUser() {
        login("13800138000");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        Intent[] started = new Intent[1];
        waitUntil("a started service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(PollingService.class.getName(), started[0].getComponent().getClassName());
        // 每个不是轮询服务的运行中服务启动一次
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void bootCompletedWithNobodyLoggedInStartsNothing() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        waitUntil("the broadcast delivered", () -> true);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
