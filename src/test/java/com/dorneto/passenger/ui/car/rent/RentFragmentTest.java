package com.dorneto.passenger.ui.car.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RentFragmentTest extends AppTestCase {

    @Test
    public void theRentTabShowsTheStoresNearTheMapAsMarkersThatOpenTheStore() {
        Intent store = openStoreWestOfTheSquare();

        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getStringExtra("str").contains("神行租车西单店"));
    }

    @Test
    public void theStorePageShowsItsCarsOffersTheMapAppsAndDialsTheStore() {
        StoreDetailsActivity page = launch(StoreDetailsActivity.class, openStoreWestOfTheSquare());

        assertEquals(Arrays.asList("神行租车西单店", "北京市西城区", "西单北大街120号", "可租车辆：", "1", "丰田卡罗拉", "自动挡 5座 ￥158/天"),
                texts(page.getWindow().getDecorView()));
        page.findViewById(R.id.tv_gps).performClick();
        Dialog apps = ShadowDialog.getLatestDialog();
        apps.findViewById(R.id.btn_bd).performClick();
        assertEquals("您的手机未安装百度地图", lastToast());
        apps.findViewById(R.id.btn_gd).performClick();
        assertEquals("未安装高德地图", lastToast());
        PackageInfo tencent = new PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(page.getPackageManager()).installPackage(tencent);
        apps.findViewById(R.id.btn_tx).performClick();
        assertEquals("qqmap://map/routeplan?type=drive&to=北京市西城区&tocoord=39.9130,116.3740&referer=com.dorneto.passenger",
                shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(apps.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01066001234", dial.getDataString());
    }

    /** The rent tab near Xidan; taps the marker of the store there and gives the page it opens. */
    private Intent openStoreWestOfTheSquare() {
        MainActivity home = home(39.9130, 116.3740);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        MapView map = home.findViewById(R.id.map_view_rent);
        waitUntil("the store markers", () -> markers(map).size() == 2);
        for (View marker : markers(map)) {
            if (Math.abs(((Marker) marker.getTag()).getPosition().longitude - 116.3740) < 0.01) {
                marker.performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    private static MainActivity home(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity home = launch(MainActivity.class, new Intent());
        waitUntil("the located city", () -> HawkDataSource.getInstance().getCurrentCity() != null);
        return home;
    }

    private static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) out.add(map.getChildAt(i));
        }
        return out;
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
