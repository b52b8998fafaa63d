/*
 * Tests the ad screen shown after the splash: the countdown, the skip button and a tap on the
 * image. The countdown runs on a TestScheduler installed as RxJava's computation scheduler through
 * RxJavaHooks, so time only moves when the test advances it. realClock resets the hooks after each
 * test so later tests run on real schedulers.
 */
package com.dorneto.passenger.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

public class AdActivityTest extends AppTestCase {

    private static Intent ad() {
        return new Intent().putExtra("url", backend.baseUrl() + "/common/file/ad.png").putExtra("clickUrl", "www.example.com/spring-ride");
    }

    @After
    public void realClock() {
        RxJavaHooks.reset();
    }

    @Test
    public void theAdCountsDownThenOpensTheMainScreen() {
        TestScheduler clock = new TestScheduler();
        // The hook must be set before launch so that the countdown subscribes on the test clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        AdActivity ad = launch(AdActivity.class, ad());
        TextView jump = ad.findViewById(R.id.tv_jump);
        assertEquals("跳过", jump.getText().toString());

        // Each advanced second must show the next count: after 1 s the text is "3", after 2 s "2",
        // after 3 s "1".
        for (String text : new String[]{"3 跳过", "2 跳过", "1 跳过"}) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            waitUntil(text, () -> text.equals(jump.getText().toString()));
        }

        // No further clock advance happens after "1", so the screen must already be finishing and
        // have started the main screen at that point.
        assertTrue(ad.isFinishing());
        Intent main = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is started with an empty tripType extra, not a missing one.
        assertEquals("", main.getStringExtra("tripType"));
    }

    @Test
    public void skipOpensTheMainScreenAtOnceAndTheImageOpensItsLink() {
        // No scheduler hook is installed here, so the countdown never gets to run before the taps
        // are checked.
        AdActivity skipped = launch(AdActivity.class, ad());
        skipped.findViewById(R.id.tv_jump).performClick();
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());

        AdActivity tapped = launch(AdActivity.class, ad());
        tapped.findViewById(R.id.iv_ad).performClick();
        Intent link = shadowOf(tapped).getNextStartedActivity(); // 浏览器在首页之上
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.example.com/spring-ride", link.getDataString());
        // The main screen is started right after the browser intent, in that order.
        assertEquals(MainActivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());
    }
}
