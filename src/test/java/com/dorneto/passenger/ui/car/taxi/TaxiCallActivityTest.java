/*
 * Checks TaxiCallActivity's call button on a screen built by open from an intent carrying start
 * and end PoiItems and a time. Logged in, one press starts calling, and a second press before a
 * driver takes the call cancels it, closes the screen and still lets a new call be made. Logged
 * out, the press opens LoginActivity. controller keeps the screen so closeScreen can destroy it
 * after each test.
 */
package com.dorneto.passenger.ui.car.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.TaxiSubInfo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class TaxiCallActivityTest extends AppTestCase {
    private ActivityController<TaxiCallActivity> controller;

    @After
    public void closeScreen() {
        controller.destroy();
    }

    @Test
    public void pressingAgainBeforeADriverTakesTheCallCancelsIt() {
        // Logging in first sends the press down the call path instead of the login path.
        login("13800138000");
        TaxiCallActivity screen = open();
        TextView button = screen.findViewById(R.id.btn_call);

        button.performClick();
        waitUntil("calling", () -> "取消呼叫".equals(button.getText().toString()));
        // The second press comes while the button shows the calling label, before any driver takes
        // the call.
        button.performClick();

        waitUntil("call screen closed", screen::isFinishing);
        // After the cancel, the label returns to its starting text.
        assertEquals("开始呼叫", button.getText().toString());
        // No trip page may open after a cancel.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // 呼叫已取消,服务端不再有进行中的行程,可以再叫车
        TaxiSubInfo[] again = new TaxiSubInfo[1];
        // A new call with the same places and coordinates must produce a result, which the wait
        // checks.
        Injection.provideRepo().addSubscrebeTaxi("天安门广场", "三里屯太古里", 116.397827, 39.90374, 116.4545, 39.9336, "")
                .subscribe(s -> again[0] = s);
        waitUntil("a new call", () -> again[0] != null);
    }

    @Test
    public void loggedOutTheCallButtonOpensLogin() {
        TaxiCallActivity screen = open();
        TextView button = screen.findViewById(R.id.btn_call);

        button.performClick();

        assertEquals(LoginActivity.class.getName(), waitForStarted(screen).getComponent().getClassName());
        // The unchanged label shows no call was started.
        assertEquals("开始呼叫", button.getText().toString());
    }

    /** 呼叫页,起终点如出租页选好后传来的 */
    private TaxiCallActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxiCallActivity.class)
                .putExtra("startAddr", new PoiItem("s", new LatLonPoint(39.90374, 116.397827), "天安门广场", "东长安街"))
                .putExtra("endAddr", new PoiItem("e", new LatLonPoint(39.9336, 116.4545), "三里屯太古里", "三里屯路19号"))
                .putExtra("time", "2024-05-20 08:00:00");
        // setup takes the activity through create, start and resume before the test touches its
        // views.
        controller = Robolectric.buildActivity(TaxiCallActivity.class, intent).setup();
        return controller.get();
    }
}
