package com.dorneto.passenger.ui.car.truck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TruckFragmentTest extends AppTestCase {

    private MainActivity home;
    private View tab;

    @Test
    public void theLinesOfTheChosenDayBetweenTwoAreasComePagedAndARowDialsTheCarrier() {
        backend.put("truckTrips", trips());
        TruckResultActivity result = search();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        row(list, 9);
        pullUp(result.findViewById(R.id.refreshLayout));
        waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(texts(row(list, 10)).contains("经理10"));

        row(list, 1).performClick();
        waitUntil("the line details", () -> texts(result.getWindow().getDecorView()).contains("行程详情"));
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("经理1", "京C·H101", "13930001001")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        result.findViewById(R.id.btn_call).performClick();
        assertEquals("tel:13930001001", shadowOf(result).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchNeedsBothPlaces() {
        openTruckTab();
        tap(tab, "查询");
        assertEquals("出发地不能为空", lastToast());
        tap(tab, "出发地");
        pick("北京市", "北京城区", "朝阳区");
        tap(tab, "查询");
        assertEquals("目的地不能为空", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLineWithoutPhoneSaysSo() {
        backend.put("truckTrips", trips());
        TruckResultActivity result = search();
        row(result.findViewById(R.id.recyclerView), 0).performClick();
        waitUntil("the line details", () -> result.findViewById(R.id.btn_call) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        result.findViewById(R.id.btn_call).performClick();
        assertEquals("暂无联系电话", lastToast());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    /** 12 trips Chaoyang to Pudong: 11 tomorrow (the first without phone), one today. */
    private static String trips() {
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            s.append(i == 0 ? "" : ",").append("{\"_inDays\": ").append(i == 11 ? 0 : 1).append(", \"truckLineTripDTO\": {")
                    .append("\"vehicleDepartureAlias\": \"北京市,北京城区,朝阳区\", \"vehicleDestinationAlias\": \"上海市,上海城区,浦东新区\", ")
                    .append("\"channelAddress\": \"天津\", \"contact\": \"经理").append(i).append("\", \"phone\": \"")
                    .append(i == 0 ? "" : "1393000" + (1000 + i)).append("\"}, \"registerUserDTO\": {\"headPortrait\": \"\"}, ")
                    .append("\"registerCarDTO\": {\"plateNo\": \"京C·H").append(100 + i).append("\"}}");
        }
        return s.append("]").toString();
    }

    /** The home screen on the truck tab, after the start filled the area tables. */
    private void openTruckTab() {
        waitForStarted(launch(SplashActivity.class, new Intent()));
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.92);
        here.setLongitude(116.46);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home = launch(MainActivity.class, new Intent());
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        tab = ((Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView();
        waitUntil("the truck form", () -> find(tab, "查询").hasOnClickListeners());
    }

    /** Chaoyang to Pudong (picked when not yet), tomorrow in the date picker, 查询: the result screen. */
    private TruckResultActivity search() {
        if (home == null) {
            openTruckTab();
            tap(tab, "出发地");
            pick("北京市", "北京城区", "朝阳区");
            tap(tab, "目的地");
            pick("上海市", "上海城区", "浦东新区");
        }
        tap(tab, "出发日期");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String day = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH);
        waitUntil("the date", () -> find(tab, day) != null);
        tap(tab, "查询");
        Intent search = waitForStarted(home);
        assertEquals("北京市,北京城区,朝阳区", search.getStringExtra("startAddr"));
        return launch(TruckResultActivity.class, search);
    }

    private void pick(String... names) {
        SelectStationActivity picker = launch(SelectStationActivity.class, shadowOf(home).getNextStartedActivity());
        for (String name : names) {
            waitUntil(name, () -> find(picker.getWindow().getDecorView(), name) != null);
            tap(picker.getWindow().getDecorView(), name);
        }
        waitUntil("the pick", () -> find(tab, String.join(",", names)) != null);
    }

    private static View row(RecyclerView list, int i) {
        waitUntil("row " + i, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        waitUntil("row " + i + " shown", () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Drags the list up past its end, as a user asks for more. */
    private static void pullUp(View layout) {
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0);
        layout.dispatchTouchEvent(e);
        for (int y : new int[]{350, 0}) {
            e.setAction(MotionEvent.ACTION_MOVE);
            e.setLocation(10, y);
            layout.dispatchTouchEvent(e);
        }
        e.setAction(MotionEvent.ACTION_UP);
        layout.dispatchTouchEvent(e);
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
