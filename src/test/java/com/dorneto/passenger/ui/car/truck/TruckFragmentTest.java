/*
 * Robolectric tests of the home screen's tab at index 3 and of TruckResultActivity. openTruckTab
 * runs the first start, launches the home screen and waits until the tab's 查询 button is live.
 * search() picks the two places on its first call in a test, sets tomorrow in the date picker and
 * launches the result screen from the intent that 查询 starts. The backend stub is fed trips(). The
 * tests cover paging with a failed page that is fetched again and dialing from the details, the
 * checks for empty places, and a line without a phone.
 */
package com.dorneto.passenger.ui.car.truck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

public class TruckFragmentTest extends AppTestCase {

    /**
     * Set by openTruckTab. JUnit makes a new instance for each test, so it starts null, and
     * search() uses that to tell that the places still need picking.
     */
    private MainActivity home;
    private View tab;

    @Test
    public void theLinesOfTheChosenDayBetweenTwoAreasComePagedAndARowDialsTheCarrier() {
        backend.put("truckTrips", trips());
        TruckResultActivity result = search();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Eleven of the twelve stubbed lines fall on tomorrow, the day search() picks, so the
        // pages hold 10 lines and then 1.
        waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        row(list, 9);
        View refresh = result.findViewById(R.id.refreshLayout);
        backend.put("truckTrips", "{}"); // 第二页失败:列表仍显示,下次再取第二页
        drag(refresh, 400, 350, 0); // up past its end, as a user asks for more
        waitUntil("the failed page", () -> findAny(refresh, "正在加载...") == null);
        assertTrue("the list is shown", list.isShown());
        // The failed page leaves the ten rows in place.
        assertEquals(10, list.getAdapter().getItemCount());
        backend.put("truckTrips", trips());
        row(list, 9);
        drag(refresh, 400, 350, 0);
        // The retry fetches page 2 again, and it now brings the eleventh line, 经理10.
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
        // Line i gets contact 经理i, plate 京C·H(100+i) and phone "1393000" followed by 1000+i, empty
        // when i is 0; _inDays is 0 for i = 11 and 1 for the rest. For example, i = 10 gives 经理10,
        // 京C·H110 and 13930001010.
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
        firstStart();
        locateAt(39.92, 116.46);
        home = launch(MainActivity.class, new Intent());
        tab = homeTab(home, 3);
        // The tab is usable only once 查询 has a click listener, so tapping before then would do
        // nothing.
        waitUntil("the truck form", () -> find(tab, "查询").hasOnClickListeners());
    }

    /** Chaoyang to Pudong (picked when not yet), tomorrow in the date picker, 查询: the result screen. */
    private TruckResultActivity search() {
        // Places are picked on the first search of a test only, and later calls reuse them.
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
        // Adding to DAY_OF_YEAR rolls over month and year, so the last day of a year gives the
        // first day of the next.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // MONTH counts from zero, hence the +1; the expected text has no zero padding, so month 3,
        // day 7 ends in "-3-7".
        String day = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.DAY_OF_MONTH);
        waitUntil("the date", () -> find(tab, day) != null);
        tap(tab, "查询");
        // The intent that 查询 starts carries the departure as a comma-joined path in startAddr, and
        // it is launched as the result screen.
        Intent search = waitForStarted(home);
        assertEquals("北京市,北京城区,朝阳区", search.getStringExtra("startAddr"));
        return launch(TruckResultActivity.class, search);
    }

    private void pick(String... names) {
        // pickArea gets the joined path, for example "北京市,北京城区,朝阳区", followed by each level's
        // name.
        pickArea(home, tab, String.join(",", names), names);
    }
}
