package com.dorneto.passenger.ui.car.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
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
    private ActivityController<TaxiTripDetailsActivity> controller;

    @After
    public void closeScreen() {
        controller.destroy();
    }

    @Test
    public void tripShowsTheDriverWhoComesToMeAndMovesOnOnceAboard() {
        login("13800138000");
        String id = takenTrip();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.8900);
        here.setLongitude(116.3975);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        FragmentTaxiTripBinding b = open(id);
        assertEquals("京B·T1023", b.tvPlateNo.getText().toString());
        assertEquals("北京首汽出租", b.tvCompany.getText().toString());
        assertEquals(View.VISIBLE, b.btnAlreadyCar.getVisibility());
        // 我的位置上传后,司机标记随服务端的司机位置朝我开来
        MapView map = b.mapViewTrip;
        waitUntil("driver marker", () -> marker(map, R.mipmap.ic_taxi2) != null);
        float first = driverToMe(map);
        assertTrue("driver " + first + " m away", first < 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil("driver closer", () -> driverToMe(map) < first);

        b.tvName.performClick();
        Intent dial = waitForStarted(controller.get());
        assertEquals("tel:13910000001", dial.getDataString());
        b.btnAlreadyCar.performClick();
        waitUntil("aboard", () -> b.btnAlreadyCar.getVisibility() == View.GONE);
        assertTrue(menu(b).isVisible());
    }

    @Test
    public void cancelFromTheMenuOnceConfirmed() {
        login("13800138000");
        FragmentTaxiTripBinding b = open(takenTrip());

        ((Toolbar) b.getRoot().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_cancel_trip, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        waitUntil("cancelled", () -> "已取消".equals(b.btnAlreadyCar.getText().toString()));
        assertFalse(menu(b).isVisible());
    }

    /** 经应用的出租车接口叫车,轮询到司机接单,返回行程id */
    private static String takenTrip() {
        CommonRepo repo = Injection.provideRepo();
        String[] id = new String[1];
        repo.addSubscrebeTaxi("天安门广场", "三里屯太古里", 116.397827, 39.90374, 116.4545, 39.9336, "").subscribe(s -> id[0] = s.getId());
        waitUntil("a call", () -> id[0] != null);
        boolean[] taken = new boolean[1];
        while (!taken[0]) {
            boolean[] answered = new boolean[1];
            repo.getTripByPolling(id[0]).subscribe(p -> {
                taken[0] = p.isTaxiTakeTrip();
                answered[0] = true;
            });
            waitUntil("a poll", () -> answered[0]);
        }
        return id[0];
    }

    private FragmentTaxiTripBinding open(String id) {
        controller = Robolectric.buildActivity(TaxiTripDetailsActivity.class, new Intent().putExtra("id", id).putExtra("type", 1)).setup();
        TaxiTripFragment trip = (TaxiTripFragment) controller.get().getSupportFragmentManager().findFragmentByTag("TaxiTripFragment");
        FragmentTaxiTripBinding b = DataBindingUtil.getBinding(trip.getView());
        waitUntil("the trip", () -> "王师傅".equals(b.tvName.getText().toString()));
        return b;
    }

    private static android.view.MenuItem menu(FragmentTaxiTripBinding b) {
        return ((Toolbar) b.getRoot().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_cancel_trip);
    }

    private static float driverToMe(MapView map) {
        LatLng a = marker(map, R.mipmap.ic_taxi2).getPosition(), b = marker(map, R.mipmap.ic_my_location).getPosition();
        float[] metres = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres);
        return metres[0];
    }

    /** 图标为 icon 的标记 */
    private static Marker marker(MapView map, int icon) {
        for (int i = 0; i < map.getChildCount(); i++) {
            View v = map.getChildAt(i);
            if (v.getTag() instanceof Marker && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == icon) return (Marker) v.getTag();
        }
        return null;
    }
}
