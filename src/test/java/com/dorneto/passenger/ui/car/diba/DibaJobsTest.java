/*
 * Exercises the ride-share flow against the test backend. The search form on the home tab opens a
 * result list that loads ten rides per page, and a row opens the booking page, or the login screen
 * first when logged out. Booking seats takes them from the line's free seats, and cancelling gives
 * them back. Trip pages show the server status, hide cancel once paid, dial the driver after the
 * call permission is granted and ask for offline payment. Rides and trips are stubbed with JSON
 * from line and trip through backend.put, and rides reads the free seats back from the repository.
 */
package com.dorneto.passenger.ui.car.diba;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripAndCarInfo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.ui.car.trip.DibaTripDetailsActivity;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** 顺风车:查询、预约座位、跟踪行程 */
public class DibaJobsTest extends AppTestCase {
    /** 乘客 u1 在线路 L1 上的顺风车行程:T5 已预约 2 人,T6 已支付,T7 已到达未支付 */
    private static final String TRIPS = "[" + trip("T5", "2", "1", "1") + "," + trip("T6", "3", "3", "2") + "," + trip("T7", "2", "3", "1") + "]";

    @Test
    public void searchListsTheMatchingRidesAndARowOpensTheBookingPage() {
        // The form is read by child order: start field, destination field, search button.
        ViewGroup form = (ViewGroup) dibaTab().getView();
        ((TextView) form.getChildAt(0)).setText("上海");
        ((TextView) form.getChildAt(1)).setText("杭州");
        form.getChildAt(2).performClick();
        // The fragment's context is the MainActivity whose shadow records the started search.
        Intent search = waitForStarted((Activity) form.getContext());
        assertEquals(DibaResultListActivity.class.getName(), search.getComponent().getClassName());

        DibaResultListActivity list = launch(DibaResultListActivity.class, search);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("the rides", () -> rows.getChildCount() > 0);
        // With this route the default backend data yields exactly one row.
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows).containsAll(Arrays.asList("上海市黄浦区人民广场", "杭州市上城区杭州东站", "60.00", "3")));

        // Logged out, the row leads to the login screen; the same row opens the booking page once
        // logged in.
        rows.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(list).getComponent().getClassName());
        login("13800138000");
        rows.getChildAt(0).performClick();
        Intent booking = waitForStarted(list);
        assertEquals(DibaTripDetailsActivity.class.getName(), booking.getComponent().getClassName());
        // Type 3 is the booking mode; the id extra carries the ride as JSON rather than a bare id.
        assertEquals(3, booking.getIntExtra("type", 0));
        assertTrue(booking.getStringExtra("id").contains("\"lineTripId\":\"L1\""));

        // Eleven lines, L0 to L10. A refresh shows the first page of 10, and loading more adds the
        // remaining one, giving 11.
        StringBuilder eleven = new StringBuilder("[" + line("L0", "杭州", ""));
        for (int i = 1; i <= 10; i++) {
            eleven.append(",").append(line("L" + i, "杭州", ""));
        }
        backend.put("debaLines", eleven + "]");
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        waitUntil("the first page of 10", () -> rows.getAdapter().getItemCount() == 10);
        refresh.autoLoadmore();
        // Waiting for the count to leave 10 lets the final assertion catch a wrong page size
        // rather than time out.
        waitUntil("the second page", () -> rows.getAdapter().getItemCount() != 10);
        assertEquals(11, rows.getAdapter().getItemCount());

        backend.put("debaLines", "[]");
        refresh.autoRefresh();
        // A refresh replaces the list, so an empty stub leaves zero items instead of keeping the
        // 11.
        waitUntil("the refreshed, empty list", () -> rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void searchNeedsAStartAndADestination() {
        ViewGroup form = (ViewGroup) dibaTab().getView();
        form.getChildAt(2).performClick();
        waitForToast("请输入出发地");
        ((TextView) form.getChildAt(0)).setText("上海");
        form.getChildAt(2).performClick();
        waitForToast("请输入目的地");
        // Drains every queued start and asserts none names a component, so neither failed search
        // opened the result list.
        for (Intent started; (started = shadowOf((Activity) form.getContext()).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    @Test
    public void aSeatCountBooksTheRideAndThePageShowsTheBooking() {
        login("13800138000");
        Activity page = launch(DibaTripDetailsActivity.class, bookingIntent("上海", "杭州"));
        List<String> shown = texts(page.findViewById(android.R.id.content));
        assertTrue(shown.containsAll(Arrays.asList("刘先生", "沪A·K8821", "上海市黄浦区人民广场", "杭州市上城区杭州东站", "60.00", "预  约")));
        // Only the time part is fixed; the date in front of it varies.
        assertTrue(shown.stream().anyMatch(t -> t.endsWith(" 08:00")));

        ((TextView) page.findViewById(R.id.et_people)).setText("2");
        // The pay button doubles as the booking button on this page.
        page.findViewById(R.id.btn_pay).performClick();
        TextView people = page.findViewById(R.id.tv_people);
        waitUntil("the booking", () -> people.getVisibility() == View.VISIBLE);
        assertEquals("已预约：2人", people.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.et_people).getVisibility());
        assertEquals("正在提交...", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // The ride has 3 free seats; booking 2 leaves 3 − 2 = 1.
        assertEquals("1", rides("上海", "杭州").get(0).getCount());
    }

    @Test
    public void theTripPageShowsTheServerStatusAndTheCancelMenuCancels() {
        login("13800138000");
        backend.put("trips", TRIPS);
        Activity paid = tripPage("T6");
        TextView paidTips = paid.findViewById(R.id.tv_tips);
        // A paid trip shows its amount in the tips and hides the cancel menu item.
        waitUntil("the paid trip", () -> "已支付 ￥120.00".equals(paidTips.getText().toString()));
        assertFalse(((Toolbar) paid.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_cancel_trip).isVisible());

        Activity booked = tripPage("T5");
        TextView people = booked.findViewById(R.id.tv_people);
        waitUntil("the booked trip", () -> "已预约：2人".equals(people.getText().toString()));
        ((Toolbar) booked.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_cancel_trip, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TextView tips = booked.findViewById(R.id.tv_tips);
        waitUntil("the cancelled trip", () -> "订单已取消".equals(tips.getText().toString()));
        // The ride's default 3 free seats plus the cancelled booking's 2 gives 5.
        assertEquals("5", rides("上海", "杭州").get(0).getCount());
    }

    @Test
    public void thePhoneIconDialsTheDriver() {
        login("13800138000");
        backend.put("trips", TRIPS);
        Activity page = tripPage("T5");
        TextView name = page.findViewById(R.id.tv_real_name);
        waitUntil("the driver", () -> "刘先生".equals(name.getText().toString()));
        page.findViewById(R.id.iv_call).performClick();
        // The first tap only requests the permission, which Robolectric records as a started
        // activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, waitForStarted(page).getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // The grant is made before the result is delivered, so the page's own permission check
        // passes when it dials.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = waitForStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the driver's phone from the default ride data.
        assertEquals("tel:13920000021", dial.getDataString());
    }

    @Test
    public void neverAskAgainForTheCallPermissionToastsAndAsksNoMore() {
        login("13800138000");
        backend.put("trips", TRIPS);
        // A denial with no rationale to show counts as never ask again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false); // 不再询问
        Activity never = tripPage("T5");
        never.findViewById(R.id.iv_call).performClick();
        ShadowActivity.PermissionsRequest once = shadowOf(never).getLastRequestedPermission();
        never.onRequestPermissionsResult(once.requestCode, once.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(never.getString(R.string.permission_camera_never_ask_again), lastToast());
        // assertSame shows the recorded request is still the first one, so nothing was asked a
        // second time.
        assertSame("asked once, not again", once, shadowOf(never).getLastRequestedPermission());
    }

    @Test
    public void anUnpaidFinishedTripAsksForOfflinePayment() {
        login("13800138000");
        backend.put("trips", TRIPS);
        TextView pay = tripPage("T7").findViewById(R.id.btn_pay);
        // Stub trip T7 shows the pay button with the stub amount; tapping it only asks for offline
        // payment.
        waitUntil("the pay button", () -> pay.getVisibility() == View.VISIBLE && "支付 ￥120.00".equals(pay.getText().toString()));
        pay.performClick();
        waitForToast("请在线下完成支付");
    }

    @Test
    public void bookingNeedsASeatCountAndCallingAValidDriverNumber() {
        login("13800138000");
        // L1 has an empty driver phone and L2 a ten-digit one; both count as wrong numbers.
        backend.put("debaLines", "[" + line("L1", "杭州", "") + "," + line("L2", "宁波", "1392000002") + "]");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity page = launch(DibaTripDetailsActivity.class, bookingIntent("上海", "杭州"));
        page.findViewById(R.id.btn_pay).performClick();
        waitForToast("请输入乘车人数");
        page.findViewById(R.id.iv_call).performClick();
        waitForToast("联系电话错误，请联系客服");
        ((TextView) page.findViewById(R.id.et_people)).setText("0");
        page.findViewById(R.id.btn_pay).performClick();
        waitForToast("请输入乘车人数");
        assertEquals(View.VISIBLE, page.findViewById(R.id.et_people).getVisibility());
        // No booking went through, so the stubbed 3 free seats are unchanged.
        assertEquals("3", rides("上海", "杭州").get(0).getCount());

        launch(DibaTripDetailsActivity.class, bookingIntent("上海", "宁波")).findViewById(R.id.iv_call).performClick();
        waitForToast("联系电话错误，请联系客服");
    }

    private static DibaFragment dibaTab() {
        // The first fragment of MainActivity is taken as the home fragment whose child fragments
        // are the tabs.
        Fragment home = launch(MainActivity.class, new Intent()).getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof DibaFragment) {
                return (DibaFragment) page;
            }
        }
        // The AssertionError fails the test when no tab is a DibaFragment.
        throw new AssertionError("no 顺风 tab");
    }

    /** 查询结果列表第一行点开的预约页 intent(需已登录) */
    private static Intent bookingIntent(String start, String end) {
        Intent search = new Intent(RuntimeEnvironment.getApplication(), DibaResultListActivity.class);
        search.putExtra("startAddr", start);
        search.putExtra("endAddr", end);
        DibaResultListActivity list = launch(DibaResultListActivity.class, search);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil("a ride", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // This returns the booking intent only when logged in; otherwise the started intent would
        // be for the login screen.
        return waitForStarted(list);
    }

    /** 行程列表打开的顺风车行程页 */
    private static Activity tripPage(String tripId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DibaTripDetailsActivity.class);
        intent.putExtra("id", tripId);
        // Type 2 opens an existing trip rather than a booking.
        intent.putExtra("type", 2);
        return launch(DibaTripDetailsActivity.class, intent);
    }

    private static List<DibaTripAndCarInfo> rides(String start, String end) {
        List<DibaTripAndCarInfo>[] found = new List[1];
        // Page 1 of the repository's search, read once its callback fills the array.
        Injection.provideRepo().getNearDibaList(start, end, 1).subscribe(l -> found[0] = l);
        waitUntil("rides", () -> found[0] != null);
        return found[0];
    }

    private static String trip(String id, String status, String passengerStatus, String payStatus) {
        // Every stub trip has amount 120.00 and count 2, which the paid, booked and pay-button
        // checks read back.
        return "{\"tripId\":\"" + id + "\",\"type\":\"2\",\"status\":\"" + status + "\",\"passengerStatus\":\"" + passengerStatus
                + "\",\"payStatus\":\"" + payStatus + "\",\"amount\":\"120.00\",\"count\":\"2\",\"startAddress\":\"上海市黄浦区人民广场\","
                + "\"endAddress\":\"杭州市上城区杭州东站\",\"_userId\":\"u1\",\"_lineTripId\":\"L1\",\"_accepted\":true}";
    }

    private static String line(String id, String to, String phone) {
        // Every stub line has 3 seats and a price of 60.00; passing an empty phone gives a driver
        // number the call icon refuses.
        return "{\"seats\":3,\"_from\":\"上海\",\"_to\":\"" + to + "\",\"debaLineTripDTO\":{\"lineTripId\":\"" + id + "\",\"startAddress\":\"上海\","
                + "\"endAddress\":\"" + to + "\",\"price\":\"60.00\"},\"registerUserDTO\":{\"nickname\":\"刘先生\",\"phone\":\"" + phone + "\"},"
                + "\"registerCarDTO\":{\"plateNo\":\"沪A·K8821\"}}";
    }
}
