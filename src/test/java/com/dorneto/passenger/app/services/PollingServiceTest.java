/*
 * Drives PollingService end to end. A logged-in user with the main screen open has a taxi trip
 * that a driver has taken, and the service is then created by hand. While the main screen is
 * resumed, polling starts the trip dialog, whose check button opens the taxi trip details. Once
 * the main screen is stopped, polling posts one notification per taken trip instead.
 * loggedInWithATakenTrip sets main and startPolling sets service, and stopPolling dereferences
 * both, so every test must call both helpers.
 */
package com.dorneto.passenger.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;
import com.dorneto.passenger.ui.car.trip.TripDialogActivity;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

import rx.Subscription;

public class PollingServiceTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;
    private ServiceController<PollingService> service;

    @After
    public void stopPolling() throws ReflectiveOperationException {
        // 服务自己不停止轮询:测试结束时取消它的请求
        for (String name : new String[]{"pollingSub", "timePollingSub"}) {
            // The service's subscriptions are read by their private field names. Renaming either
            // field in PollingService makes getDeclaredField throw and fails the teardown.
            Field field = PollingService.class.getDeclaredField(name);
            field.setAccessible(true);
            // A null field means that kind of polling was never subscribed, so there is nothing to
            // cancel.
            if (field.get(service.get()) != null) ((Subscription) field.get(service.get())).unsubscribe();
        }
        service.destroy();
        main.destroy();
    }

    @Test
    public void inTheForegroundADriverTakingMyCallShowsTheDialogWhoseButtonOpensTheTrip() {
        String trip = loggedInWithATakenTrip();
        // The main screen is still resumed here, which is the foreground case.
        startPolling();

        Intent dialog = waitForStarted();
        assertEquals(TripDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The dialog is built from the very intent the service started, so the trip extras reach
        // the screen unchanged.
        ActivityController<TripDialogActivity> shown = Robolectric.buildActivity(TripDialogActivity.class, dialog).setup();
        TripDialogActivity screen = shown.get();
        assertEquals("司机已接单,正在赶来接您", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.btn_check).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(TaxiTripDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(trip, details.getStringExtra("id"));
        // The dialog hands on type 1 together with the trip id; the default of 0 would make a
        // missing extra fail here.
        assertEquals(1, details.getIntExtra("type", 0));
        shown.destroy();
    }

    @Test
    public void inTheBackgroundItPostsTheNotificationsThatOpenTheirTrips() {
        String trip = loggedInWithATakenTrip();
        boolean[] cancelled = new boolean[1];
        // The first trip is cancelled through the repository before a second one is taken. The
        // later check on notification 3 shows that both trips still produce a notification.
        Injection.provideRepo().cancelTaxiTrip(trip).subscribe(t -> cancelled[0] = true);
        waitUntil("the first trip cancelled", () -> cancelled[0]);
        String second = takenTrip();
        // Pausing and stopping main puts the app in the background, the case in which the service
        // posts notifications instead of starting an activity.
        main.pause().stop();
        startPolling();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification per taken trip gives two.
        waitUntil("two notifications", () -> shadowOf(manager).size() == 2);
        // The first trip has id 2, so the second trip's notification is id 3, as read below.
        Notification n = shadowOf(manager).getNotification(2); // 通知号从 2 起
        assertEquals("亲爱的好出行乘客，您有新的通知", shadowOf(n).getContentTitle().toString());
        assertEquals("司机已接单,正在赶来接您", shadowOf(n).getContentText().toString());
        // The content intent carries a stack: MainActivity first, then the trip details on top of
        // it.
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(TaxiTripDetailsActivity.class.getName(), opens[1].getComponent().getClassName());
        assertEquals(trip, opens[1].getStringExtra("id"));
        assertEquals(second, shadowOf(shadowOf(manager).getNotification(3).contentIntent).getSavedIntents()[1].getStringExtra("id"));
        // In the background no activity is started at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** 登录、打开首页,经应用的出租车接口叫车并轮询到司机接单:服务端有了一条通知 */
    private String loggedInWithATakenTrip() {
        login("13800138000");
        // Location permissions are granted before setup, which runs MainActivity's create and
        // resume at once, so the screen sees them from its first callbacks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return takenTrip();
    }

    private void startPolling() {
        // Something earlier in the test must already have queued a start of PollingService; this
        // dequeues it and fails if it is absent or is another service.
        assertEquals(PollingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Robolectric only records startService requests, so the service is built here and driven
        // through create and then startCommand, with flags 0 and start id 1.
        service = Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
    }

    private Intent waitForStarted() {
        Intent[] next = new Intent[1];
        // The same array capture as for services, since getNextStartedActivity dequeues the intent
        // it returns.
        waitUntil("a started activity", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
