/*
 * Checks the shuttle-bus form on home tab 7 and the timetable it opens. Both places are picked
 * through the area picker and swapped, a date 30 days ahead and a time of 00:00 are set, and the
 * query opens BusTimeActivity. There the pager has 31 day pages, opens on the chosen day and lists
 * that day's buses for the route. Querying without a start or a destination only shows a toast.
 * openBusTab sets the home and tab fields that every step uses.
 */
package com.dorneto.passenger.ui.car.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

public class BusFragmentTest extends AppTestCase {
    private MainActivity home;
    private View tab;

    @Test
    public void theTimetableOpensOnTheChosenDayWithTheBusesOfThatRouteAndDay() {
        openBusTab();
        tap(tab, "请选择出发地");
        pickArea(home, tab, "上城区", "浙江省", "杭州市", "上城区");
        tap(tab, "请选择目的地");
        pickArea(home, tab, "黄浦区", "上海市", "上海城区", "黄浦区");
        ((ViewGroup) find(tab, "上城区").getParent()).getChildAt(1).performClick(); // ⇄
        Calendar day = Calendar.getInstance();
        // The timetable has 31 day pages, today at index 0, so today plus 30 days should open the
        // last page, index 30.
        int days = 30; // the last tab, in the next year from December 2
        day.add(Calendar.DAY_OF_YEAR, days);
        tap(tab, "出发日期");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form shows the date without zero padding, and Calendar.MONTH is zero-based, hence
        // the +1. For example, the fifth of January shows as year-1-5.
        waitUntil("the date", () -> find(tab, day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH)) != null);
        tap(tab, "出发时间");
        Dialog time = ShadowDialog.getLatestDialog();
        // Dragging both wheels far down settles each on its first item, giving 00:00.
        drag(time.findViewById(R.id.wv_hour), 10, 100000); // far down, to the first item
        drag(time.findViewById(R.id.wv_min), 10, 100000);
        time.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the time", () -> find(tab, "00:00") != null);
        tap(tab, "查询");

        BusTimeActivity timetable = launch(BusTimeActivity.class, waitForStarted(home));
        ViewPager pages = timetable.findViewById(R.id.viewPager);
        // Today plus 30 days makes 31 pages.
        assertEquals(31, pages.getAdapter().getCount());
        assertEquals(days, pages.getCurrentItem());
        // The page title, unlike the form, pads the month and day to two digits.
        assertEquals(new SimpleDateFormat("MM月dd日").format(day.getTime()), pages.getAdapter().getPageTitle(days));
        // instantiateItem gives the fragment held for page 30, so its buses can be read.
        View page = ((Fragment) pages.getAdapter().instantiateItem(pages, days)).getView();
        String ymd = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // The buses arrive after the page opens; the 13:00 departure marks that they are loaded.
        waitUntil("the buses", () -> find(page, ymd + " 13:00") != null);
        assertTrue(texts(page).containsAll(Arrays.asList(ymd + " 07:30", "上海市黄浦区", "杭州市上城区", "上海长途汽车客运总站", "大型高级", "中型")));
    }

    @Test
    public void theTimetableNeedsBothPlaces() {
        openBusTab();
        tap(tab, "查询");
        // The start is checked before the destination, so with both empty only the start message
        // shows.
        assertEquals("出发地不能为空", lastToast());
        tap(tab, "请选择出发地");
        pickArea(home, tab, "黄浦区", "上海市", "上海城区", "黄浦区");
        tap(tab, "查询");
        assertEquals("目的地不能为空", lastToast());
    }

    /** The home screen, after the start filled the area tables, on the shuttle bus tab. */
    private void openBusTab() {
        firstStart();
        // These coordinates are the faked location for the home screen launched next.
        locateAt(31.23, 121.47);
        home = launch(MainActivity.class, new Intent());
        tab = homeTab(home, 7);
        // The query button gets its listener only once the form is ready, so the test waits for
        // that before any tap.
        waitUntil("the bus form", () -> find(tab, "查询").hasOnClickListeners());
    }
}
