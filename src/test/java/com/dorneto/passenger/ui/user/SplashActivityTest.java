/*
 * Tests what the splash screen opens: the guide on first start, otherwise the ad, or the main
 * screen when there is no ad. With the guide skipped, it also checks that the area tables are
 * written during the splash. The guide test swipes through the pages and checks that finishing the
 * guide clears the first-launch flag, so a later splash opens the ad instead.
 */
package com.dorneto.passenger.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.AreaTypeInfo;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.system.AdActivity;

import org.junit.Test;

import java.util.List;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void firstStartFillsTheAreaTablesThenOpensTheAd() {
        // Clearing the first-launch flag skips the guide.
        HawkDataSource.getInstance().setFirstLanuncher(false); // 引导页另测
        Intent next = waitForStarted(launch(SplashActivity.class, new Intent()));

        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        // The ad's image URL comes from the backend, and its click link is passed on unchanged.
        assertTrue(next.getStringExtra("url").startsWith(backend.baseUrl()));
        assertEquals("www.example.com/spring-ride", next.getStringExtra("clickUrl"));
        List<AreaTypeInfo>[] provinces = new List[1];
        // The subscriber runs before the assertion, so the stored tables are read synchronously,
        // with no wait.
        Injection.provideRepo().getAreaTypeList("100000").subscribe(l -> provinces[0] = l);
        // The counts must match the provinces and cities the splash stored.
        assertEquals(4, provinces[0].size());
        List<CityInfo>[] cities = new List[1];
        Injection.provideRepo().getCites().subscribe(l -> cities[0] = l);
        assertEquals(5, cities[0].size());
    }

    @Test
    public void withoutAnAdTheSplashOpensTheMainScreen() {
        HawkDataSource.getInstance().setFirstLanuncher(false);
        // An empty ad list sends the splash straight to the main screen.
        backend.put("ads", "[]");

        Intent next = waitForStarted(launch(SplashActivity.class, new Intent()));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstStartShowsTheGuideUntilItsLastPageIsSwipedPast() {
        Intent next = waitForStarted(launch(SplashActivity.class, new Intent()));
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = launch(GuideActivity.class, next);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        swipeLeft(pager);
        // The first swipe reaches page 1, the last page, and must not start anything yet.
        waitUntil("the last page", () -> pager.getCurrentItem() == 1);
        assertNull(shadowOf(guide).getNextStartedActivity());
        // Swiping past the last page starts the main screen and clears the first-launch flag.
        swipeLeft(pager);

        assertEquals(MainActivity.class.getName(), waitForStarted(guide).getComponent().getClassName());
        assertFalse(HawkDataSource.getInstance().isFirstLanuncher());
        // With the flag cleared, a new splash now opens the ad instead of the guide.
        assertEquals(AdActivity.class.getName(),
                waitForStarted(launch(SplashActivity.class, new Intent())).getComponent().getClassName());
    }

    /** A finger drawn from the right edge three quarters of the way to the left. */
    private static void swipeLeft(ViewPager pager) {
        // Every event shares t as its down time, as one gesture's events must.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Worked trace: down at x 300, eight moves from 270 to 60 in 30-pixel steps at t+10 to
        // t+80, then up at 60 at t+90, a drag of 240 pixels at mid-height.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 270; x >= 60; x -= 30) {
            // t += 10 advances the shared clock, so each move is 10 ms after the previous event.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 60, y, 0));
    }
}
