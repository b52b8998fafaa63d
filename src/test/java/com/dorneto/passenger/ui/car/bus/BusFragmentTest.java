package com.dorneto.passenger.ui.car.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.address.city.SelectStationActivity;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.user.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BusFragmentTest extends AppTestCase {
    private MainActivity home;
    private View tab;

    @Test
    public void theTimetableOpensOnTheChosenDayWithTheBusesOfThatRouteAndDay() {
        openBusTab();
        tap(tab, "请选择出发地");
        pick("黄浦区", "上海市", "上海城区", "黄浦区");
        tap(tab, "请选择目的地");
        pick("上城区", "浙江省", "杭州市", "上城区");
        Calendar day = Calendar.getInstance();
        int days = day.get(Calendar.DAY_OF_YEAR) + 2 <= day.getActualMaximum(Calendar.DAY_OF_YEAR) ? 2 : 0;
        day.add(Calendar.DAY_OF_YEAR, days);
        tap(tab, "出发日期");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the date", () -> find(tab, day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH)) != null);
        tap(tab, "出发时间");
        Dialog time = ShadowDialog.getLatestDialog();
        dragDown(time.findViewById(R.id.wv_hour));
        dragDown(time.findViewById(R.id.wv_min));
        time.findViewById(R.id.tv_confirm).performClick();
        waitUntil("the time", () -> find(tab, "00:00") != null);
        tap(tab, "查询");

        BusTimeActivity timetable = launch(BusTimeActivity.class, waitForStarted(home));
        ViewPager pages = timetable.findViewById(R.id.viewPager);
        assertEquals(31, pages.getAdapter().getCount());
        assertEquals(days, pages.getCurrentItem());
        assertEquals(new SimpleDateFormat("MM月dd日").format(day.getTime()), pages.getAdapter().getPageTitle(days));
        View page = ((Fragment) pages.getAdapter().instantiateItem(pages, days)).getView();
        String ymd = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        waitUntil("the buses", () -> find(page, ymd + " 13:00") != null);
        assertTrue(texts(page).containsAll(Arrays.asList(ymd + " 07:30", "上海市黄浦区", "杭州市上城区", "上海长途汽车客运总站", "大型高级", "中型")));
    }

    @Test
    public void theTimetableNeedsBothPlaces() {
        openBusTab();
        tap(tab, "查询");
        assertEquals("出发地不能为空", lastToast());
        tap(tab, "请选择出发地");
        pick("黄浦区", "上海市", "上海城区", "黄浦区");
        tap(tab, "查询");
        assertEquals("目的地不能为空", lastToast());
    }

    /** The home screen, after the start filled the area tables, on the shuttle bus tab. */
    private void openBusTab() {
        waitForStarted(launch(SplashActivity.class, new Intent()));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home = launch(MainActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(7);
        tab = ((Fragment) pager.getAdapter().instantiateItem(pager, 7)).getView();
        waitUntil("the bus form", () -> find(tab, "查询").hasOnClickListeners());
    }

    /** Picks the names in the area picker the tab opened; the tab then shows the shown name. */
    private void pick(String shown, String... names) {
        SelectStationActivity picker = launch(SelectStationActivity.class, shadowOf(home).getNextStartedActivity());
        for (String name : names) {
            waitUntil(name, () -> find(picker.getWindow().getDecorView(), name) != null);
            tap(picker.getWindow().getDecorView(), name);
        }
        waitUntil("the pick", () -> find(tab, shown) != null);
    }

    /** Drags a wheel far down, to its first item. */
    private static void dragDown(View wheel) {
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        wheel.dispatchTouchEvent(e);
        e.setAction(MotionEvent.ACTION_MOVE);
        e.setLocation(10, 100000);
        wheel.dispatchTouchEvent(e);
        e.setAction(MotionEvent.ACTION_UP);
        wheel.dispatchTouchEvent(e);
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
