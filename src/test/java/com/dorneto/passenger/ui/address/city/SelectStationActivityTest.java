/*
 * Checks the three-page area picker opened from the truck tab. Tapping a province moves the pager
 * to that province's cities, and a city moves it to its districts. Tapping a tab title goes back
 * to a page, and the tab titles show the names picked so far. The district pick finishes the
 * picker and writes province, city and district, comma-separated, into the field that opened it.
 * Rotation restarts at the provinces, only the last province tapped is marked red, and a destroyed
 * picker no longer follows picks. The helpers find rows as the first child of each page fragment's
 * view and match the visible rows' texts.
 */
package com.dorneto.passenger.ui.address.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentMainBinding;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectStationActivityTest extends AppTestCase {
    /**
     * The province rows expected on the first page, in display order.
     */
    private static final List<String> PROVINCES = Arrays.asList("北京市", "上海市", "广东省", "浙江省");

    @Test
    public void provinceCityAndDistrictPagesPickTheTruckStart() {
        firstStart();
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        ViewPager tabs = main.findViewById(R.id.viewPager);
        FragmentMainBinding home = DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("MainFragment").getView());
        // Tab 3 is the truck page.
        home.tabLayout.getTabAt(3).select();
        waitUntil("the truck tab", () -> tabs.getCurrentItem() == 3);
        ViewGroup truck = (ViewGroup) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(3).getView();
        // The start field is taken as the truck page's first child view.
        TextView from = (TextView) truck.getChildAt(0);
        from.performClick();
        Intent intent = waitForStarted(main);
        assertEquals(SelectStationActivity.class.getName(), intent.getComponent().getClassName());
        SelectStationActivity picker = launch(SelectStationActivity.class, intent);

        pick(picker, Arrays.asList("北京市", "上海市", "广东省", "浙江省"), "广东省");
        pick(picker, Arrays.asList("广州市", "深圳市"), "广州市");
        waitUntil("the districts", () -> view(picker, "天河区") != null);
        // Tab titles carry the picked names, so tapping the text of the city title returns to the
        // city page.
        tap(picker.getWindow().getDecorView(), "广州市"); // back to the city tab
        // The first text in the window is the province tab title, which still shows the earlier
        // pick.
        assertEquals("广东省", texts(picker.getWindow().getDecorView()).get(0)); // the province tab
        pick(picker, Arrays.asList("广州市", "深圳市"), "深圳市");
        // Picking a district is the step that finishes the picker.
        pick(picker, Arrays.asList("福田区", "南山区"), "南山区");

        assertTrue(picker.isFinishing());
        // The three picks are joined with commas and no spaces.
        waitUntil("the truck start", () -> "广东省,深圳市,南山区".equals(from.getText().toString()));
    }

    @Test
    public void aPickerTurnedOnTheCityPageStartsAgainAtTheProvinces() {
        firstStart();
        ActivityController<SelectStationActivity> turned = Robolectric.buildActivity(SelectStationActivity.class, new Intent()).setup();
        pick(turned.get(), PROVINCES, "北京市");
        waitUntil("the cities", () -> view(turned.get(), "北京城区") != null);
        // recreate rebuilds the activity the way a rotation does. The new picker must start again
        // at the provinces, which the next pick asserts.
        SelectStationActivity picker = turned.recreate().get(); // 转屏
        pick(picker, PROVINCES, "广东省");
        pick(picker, Arrays.asList("广州市", "深圳市"), "广州市");
        waitUntil("the districts", () -> view(picker, "天河区") != null);
    }

    @Test
    public void aSecondProvinceTapMarksOnlyThatProvince() {
        firstStart();
        SelectStationActivity picker = launch(SelectStationActivity.class, new Intent());
        pick(picker, PROVINCES, "北京市");
        waitUntil("the cities", () -> view(picker, "北京城区") != null);
        tap(picker.getWindow().getDecorView(), "北京市"); // back to the province tab
        pick(picker, PROVINCES, "广东省");
        waitUntil("the cities", () -> view(picker, "广州市") != null);
        tap(picker.getWindow().getDecorView(), "广东省");
        int red = ContextCompat.getColor(picker, R.color.bg_red);
        // The mark may be applied after the tap, so the colour is polled rather than read once.
        waitUntil("广东省 marked", () -> findAny(rows(picker, 0), "广东省").getCurrentTextColor() == red);
        // Tapping a second province clears the first one's red mark back to black.
        assertEquals(ContextCompat.getColor(picker, R.color.tc_black), findAny(rows(picker, 0), "北京市").getCurrentTextColor());
    }

    @Test
    public void aClosedPickerNoLongerFollowsPicks() {
        firstStart();
        ActivityController<SelectStationActivity> closed = Robolectric.buildActivity(SelectStationActivity.class, new Intent()).setup();
        ViewPager closedPages = closed.get().findViewById(R.id.viewPager);
        // The first picker is destroyed before the second one takes its picks.
        closed.destroy();
        SelectStationActivity picker = launch(SelectStationActivity.class, new Intent());
        pick(picker, PROVINCES, "北京市");
        waitUntil("the cities", () -> view(picker, "北京城区") != null);
        // The destroyed picker's pager stays on page 0 while the live picker moves to the cities.
        assertEquals(0, closedPages.getCurrentItem());
    }

    private static RecyclerView rows(SelectStationActivity picker, int page) {
        ViewPager pages = picker.findViewById(R.id.viewPager);
        // Unlike pick, this reads a fixed page index rather than the current one.
        return (RecyclerView) ((ViewGroup) ((FragmentPagerAdapter) pages.getAdapter()).getItem(page).getView()).getChildAt(0);
    }

    /** Waits for the current page to list the given areas and taps one. */
    private static void pick(SelectStationActivity picker, List<String> areas, String area) {
        ViewPager pages = picker.findViewById(R.id.viewPager);
        RecyclerView[] rows = new RecyclerView[1];
        waitUntil("the areas " + areas, () -> {
            // The page is looked up again on each check because the pager moves after every pick.
            rows[0] = (RecyclerView) ((ViewGroup) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView()).getChildAt(0);
            return areas.equals(names(rows[0]));
        });
        // The row is found by the area's index among the laid-out children, so all listed areas
        // must be on screen.
        rows[0].getChildAt(areas.indexOf(area)).performClick();
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // Only laid-out child views are counted, not every adapter item.
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i)).getText().toString());
        return names;
    }
}
