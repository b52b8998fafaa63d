/*
 * Robolectric tests of the taxi trip details screen. Each test logs in, takes a trip id from the
 * shared helpers and opens TaxiTripDetailsActivity through open(), which returns the fragment's
 * binding only after the driver name is shown. The first test follows the driver marker toward the
 * passenger's marker on the map, using driverToMe and marker(), then checks the dial intent and
 * the boarding button. The second cancels through the toolbar menu and its confirm dialog. open()
 * sets the shared controller, which closeScreen destroys after each test, so every test must call
 * open().
 */
package com.dorneto.passenger.ui.car.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentTaxiTripBinding;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class TaxiTripFragmentTest extends AppTestCase {
    /**
     * Assigned only by open() and destroyed in closeScreen with no null check, so each test has to
     * open the screen.
     */
    private ActivityController<TaxiTripDetailsActivity> controller;

    @After
    public void closeScreen() {
        controller.destroy();
    }

    @Test
    public void tripShowsTheDriverWhoComesToMeAndMovesOnOnceAboard() {
        login("13800138000");
        String id = takenTrip();
        locateAt(39.8900, 116.3975);
        // The call permission is granted before the name is tapped, so the tap below yields the
        // dial intent that the test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        FragmentTaxiTripBinding b = open(id);
        assertEquals("京B·T1023", b.tvPlateNo.getText().toString());
        assertEquals("北京首汽出租", b.tvCompany.getText().toString());
        assertEquals(View.VISIBLE, b.btnAlreadyCar.getVisibility());
        // 我的位置上传后,司机标记随服务端的司机位置朝我开来
        MapView map = b.mapViewTrip;
        // The driver marker appears only after the trip and the positions have loaded, so the test
        // polls instead of asserting at once.
        waitUntil("driver marker", () -> marker(map, R.mipmap.ic_taxi2) != null);
        float first = driverToMe(map);
        // The first reading must already be within 1500 m of the passenger, who is placed at
        // 39.8900, 116.3975.
        assertTrue("driver " + first + " m away", first < 1500);
        // Moving the main looper's clock on by 20 seconds lets scheduled work run, after which the
        // distance must drop below the first reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil("driver closer", () -> driverToMe(map) < first);

        // Tapping the driver name starts an intent for the driver's number, which waitForStarted
        // returns.
        b.tvName.performClick();
        Intent dial = waitForStarted(controller.get());
        assertEquals("tel:13910000001", dial.getDataString());
        b.btnAlreadyCar.performClick();
        waitUntil("aboard", () -> b.btnAlreadyCar.getVisibility() == View.GONE);
        // After boarding, the cancel item is still offered.
        assertTrue(menu(b).isVisible());
    }

    @Test
    public void cancelFromTheMenuOnceConfirmed() {
        login("13800138000");
        FragmentTaxiTripBinding b = open(takenTrip());

        ((Toolbar) b.getRoot().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_cancel_trip, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // Cancelling is seen in the boarding button's text, and after it the cancel item is
        // hidden.
        waitUntil("cancelled", () -> "已取消".equals(b.btnAlreadyCar.getText().toString()));
        assertFalse(menu(b).isVisible());
    }

    private FragmentTaxiTripBinding open(String id) {
        // setup() runs the activity through create, start and resume, so the fragment's view
        // exists when it is looked up below.
        controller = Robolectric.buildActivity(TaxiTripDetailsActivity.class, new Intent().putExtra("id", id).putExtra("type", 1)).setup();
        // The fragment is found by the tag "TaxiTripFragment", and getBinding returns the binding
        // attached to its root view.
        TaxiTripFragment trip = (TaxiTripFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TaxiTripFragment");
        FragmentTaxiTripBinding b = DataBindingUtil.getBinding(trip.getView());
        // Waiting on the driver name means callers always get a screen with the trip loaded.
        waitUntil("the trip", () -> "王师傅".equals(b.tvName.getText().toString()));
        return b;
    }

    private static android.view.MenuItem menu(FragmentTaxiTripBinding b) {
        return ((Toolbar) b.getRoot().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_cancel_trip);
    }

    private static float driverToMe(MapView map) {
        // Both markers must be present, because marker() returns null when none matches; the first
        // test waits for the driver marker before calling this.
        LatLng a = marker(map, R.mipmap.ic_taxi2).getPosition(), b = marker(map, R.mipmap.ic_my_location).getPosition();
        float[] metres = new float[1];
        // distanceBetween writes the distance in metres into the first slot of the array.
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres);
        return metres[0];
    }

    /** 图标为 icon 的标记 */
    private static Marker marker(MapView map, int icon) {
        // Markers are matched among the map view's children by a Marker tag and by the resource id
        // that the ImageView's drawable was created from; the first match wins, and null means
        // none.
        for (int i = 0; i < map.getChildCount(); i++) {
            View v = map.getChildAt(i);
            if (v.getTag() instanceof Marker && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == icon) return (Marker) v.getTag();
        }
        return null;
    }
}
