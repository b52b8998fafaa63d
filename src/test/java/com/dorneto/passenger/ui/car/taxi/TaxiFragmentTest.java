/*
 * Tests the taxi tab of the home screen and the call flow it starts. Every activity is opened
 * through open, which records its controller so that closeOpened destroys them all after each
 * test. taxiTab finds the home fragment, optionally waits for the located city, selects tab 1 and
 * returns the TaxiFragment child. The tests check the nearby taxi markers, the reserve hotline and
 * its phone permission path, and the rule that a start comes before a destination. They also cover
 * a full call from two picked addresses through TaxiCallActivity to the trip details the
 * repository reports.
 */
package com.dorneto.passenger.ui.car.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.DibaTripInfo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.FragmentTaxiBinding;
import com.dorneto.passenger.support.util.LocationUtil;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.main.MainFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class TaxiFragmentTest extends AppTestCase {
    /**
     * Controllers are kept in opening order so that none outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeOpened() {
        for (ActivityController<?> c : opened) c.destroy();
    }

    @Test
    public void nearbyTaxisShowAsMarkersAroundMyLocation() {
        // The location is set before the home screen starts, so the first fix is this point.
        locateAt(39.9090, 116.3970);
        TaxiFragment taxi = taxiTab(open(MainActivity.class, new Intent()), true);
        MapView map = taxi.getView().findViewById(R.id.map);

        waitUntil("taxi markers", () -> markers(map).size() == 2);
        // 5 公里内的 t1、t2,由近到远
        assertNear(LocationUtil.gpsToGaode(null, 39.9087, 116.3975), ((Marker) markers(map).get(0).getTag()).getPosition());
        assertNear(LocationUtil.gpsToGaode(null, 39.9150, 116.4200), ((Marker) markers(map).get(1).getTag()).getPosition());
    }

    @Test
    public void reserveModeShowsTheAreaHotlineAndDialsIt() {
        locateAt(39.9090, 116.3970);
        // The permission is granted in advance, so the tap dials without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = open(MainActivity.class, new Intent());
        FragmentTaxiBinding b = DataBindingUtil.getBinding(taxiTab(main, true).getView());

        // Reserve mode loads the hotline asynchronously, so the wait needs both visibility and the
        // number.
        find(b.getRoot(), "电话叫车").performClick();
        waitUntil("hotline", () -> b.tvReserve.getVisibility() == View.VISIBLE && "01062223344".equals(b.tvReserve.getText().toString()));
        b.tvReserve.performClick();

        // Dialling uses ACTION_DIAL with a tel URI.
        Intent dial = waitForStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01062223344", dial.getDataString());
    }

    @Test
    public void refusedPhonePermissionShowsWhyNothingIsDialled() {
        locateAt(39.9090, 116.3970);
        MainActivity main = open(MainActivity.class, new Intent());
        FragmentTaxiBinding b = DataBindingUtil.getBinding(taxiTab(main, true).getView());
        find(b.getRoot(), "电话叫车").performClick();
        waitUntil("hotline", () -> "01062223344".equals(b.tvReserve.getText().toString()));

        b.tvReserve.performClick();
        // refuse answers the pending request as denied; with rationale allowed, the toast reports
        // that the request failed.
        refuse(main, true);
        waitForToast("申请电话权限失败");
        b.tvReserve.performClick();
        // A second denial without rationale leads to the settings toast instead.
        refuse(main, false);
        waitForToast("请在设置中开启打电话权限");
        // Every started intent is drained and any dial fails the test, so neither refusal dialled.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) assertNotEquals(Intent.ACTION_DIAL, i.getAction());
    }

    @Test
    public void destinationBeforeAStartAsksForTheStart() {
        // A NaN latitude leaves the screen without a fix, so there is no start, and taxiTab is
        // told not to wait for a city.
        locateAt(Double.NaN, 0);
        MainActivity main = open(MainActivity.class, new Intent());
        View taxi = taxiTab(main, false).getView();

        find(taxi, "你要去哪儿").performClick();

        waitForToast("请选择上车点");
        // The refusal only toasts, and no search page opens.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void callATaxiBetweenPickedAddressesAndTheTripOpensWhenADriverTakesIt() {
        login("13800138000");
        locateAt(Double.NaN, 0);
        MainActivity main = open(MainActivity.class, new Intent());
        FragmentTaxiBinding b = DataBindingUtil.getBinding(taxiTab(main, false).getView());

        b.tvAddrStart.performClick();
        // Position 0 is the start field.
        pick(waitForStarted(main), 0, "天安门");
        assertEquals("天安门广场", b.tvAddrStart.getText().toString());
        find(b.getRoot(), "你要去哪儿").performClick();
        // Position 1 is the destination; with a start already set, choosing it starts
        // TaxiCallActivity at once.
        pick(waitForStarted(main), 1, "三里屯");
        Intent call = waitForStarted(main);
        assertEquals(TaxiCallActivity.class.getName(), call.getComponent().getClassName());

        // The call screen is opened from the intent the tab really started, so it gets the picked
        // places.
        TaxiCallActivity screen = open(TaxiCallActivity.class, call);
        TextView button = screen.findViewById(R.id.btn_call);
        button.performClick();
        waitUntil("calling", () -> "取消呼叫".equals(button.getText().toString()));
        // After the calling state, the screen starts the trip page and finishes.
        Intent trip = waitForStarted(screen);

        assertEquals(TaxiTripDetailsActivity.class.getName(), trip.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_car_num)).getText().toString());
        DibaTripInfo[] info = new DibaTripInfo[1];
        // The trip is read back from the repository by the id extra and must hold both picked
        // names and status 1.
        Injection.provideRepo().getTaxiTripDetails(trip.getStringExtra("id")).subscribe(t -> info[0] = t.getTripDTO());
        waitUntil("the trip", () -> info[0] != null);
        assertEquals("天安门广场", info[0].getStartAddress());
        assertEquals("三里屯太古里", info[0].getEndAddress());
        assertEquals("1", info[0].getStatus());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** 点首页的"出租"标签;located 时先等定位出的城市 */
    private static TaxiFragment taxiTab(MainActivity main, boolean located) {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        // The toolbar title shows the city only after the home screen is located, so waiting for
        // it waits for the fix.
        if (located) waitUntil("my city", () -> "北京市".equals(((TextView) home.getView().findViewById(R.id.toolbar_title)).getText().toString()));
        ((TabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        waitUntil("taxi tab", () -> true);
        // The tab content lives in the home fragment's child manager; the first TaxiFragment found
        // is returned, and the test fails if there is none.
        for (android.support.v4.app.Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof TaxiFragment) return (TaxiFragment) f;
        }
        throw new AssertionError("no taxi tab");
    }

    /** 在地址搜索页输入关键字搜索,点第一条 */
    private void pick(Intent search, int position, String keyword) {
        assertEquals(AddressSearchActivity.class.getName(), search.getComponent().getClassName());
        // The position extra says which field the search fills, with -1 standing in when it is
        // missing.
        assertEquals(position, search.getIntExtra("position", -1));
        Activity screen = open(AddressSearchActivity.class, search);
        EditText input = screen.findViewById(R.id.et_addr_search);
        type(input, keyword);
        // The result list is found by layout position, as the second child of the input's
        // grandparent, so a layout change breaks this lookup.
        ListView list = (ListView) ((ViewGroup) input.getParent().getParent()).getChildAt(1);
        // Waiting until the first title contains the keyword keeps earlier or unrelated results
        // from being tapped.
        waitUntil("places", () -> list.getChildCount() > 0 && ((PoiItem) list.getItemAtPosition(0)).getTitle().contains(keyword));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Choosing a place finishes the search screen.
        waitUntil("search closed", screen::isFinishing);
    }

    private static void refuse(Activity screen, boolean explain) {
        // explain sets whether a rationale may be shown; false is the never-ask-again case.
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, explain);
        // The request was started for a result, so returning the permission names and a denied
        // result through it acts as the user's refusal.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CALL_PHONE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
    }

    private static void assertNear(LatLng expected, LatLng actual) {
        // Each axis must match within 1e-6 degrees.
        assertEquals(expected.latitude, actual.latitude, 1e-6);
        assertEquals(expected.longitude, actual.longitude, 1e-6);
    }
}
