/*
 * Covers the rent tab and the store page it opens. openStoreWestOfTheSquare locates the home
 * screen, switches the pager to page 2, waits for two store markers and clicks the one near
 * longitude 116.3740; it returns the intent that click started without launching it. The tests
 * check that intent, launch StoreDetailsActivity from it to read the page, drive the map app
 * chooser and the call button, and follow the call permission path when asking again is not
 * allowed.
 */
package com.dorneto.passenger.ui.car.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class RentFragmentTest extends AppTestCase {

    @Test
    public void theRentTabShowsTheStoresNearTheMapAsMarkersThatOpenTheStore() {
        Intent store = openStoreWestOfTheSquare();

        // The store travels as a string extra named str, and only whether it contains the store
        // name is checked.
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getStringExtra("str").contains("神行租车西单店"));
    }

    @Test
    public void theStorePageShowsItsCarsOffersTheMapAppsAndDialsTheStore() {
        StoreDetailsActivity page = launch(StoreDetailsActivity.class, openStoreWestOfTheSquare());

        // The page's whole text list is compared in order, so any added, missing or reordered text
        // fails.
        assertEquals(Arrays.asList("神行租车西单店", "北京市西城区", "西单北大街120号", "可租车辆：", "1", "丰田卡罗拉", "自动挡 5座 ￥158/天"),
                texts(page.getWindow().getDecorView()));
        page.findViewById(R.id.tv_gps).performClick();
        Dialog apps = ShadowDialog.getLatestDialog();
        apps.findViewById(R.id.btn_bd).performClick();
        // The first two apps are not installed, and each gives its own toast.
        assertEquals("您的手机未安装百度地图", lastToast());
        apps.findViewById(R.id.btn_gd).performClick();
        assertEquals("未安装高德地图", lastToast());
        // Only the third app is installed, so its button alone starts an activity.
        install("com.tencent.map");
        apps.findViewById(R.id.btn_tx).performClick();
        // The destination is the district text, and tocoord equals the point where the home screen
        // was located.
        assertEquals("qqmap://map/routeplan?type=drive&to=北京市西城区&tocoord=39.9130,116.3740&referer=com.dorneto.passenger",
                shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(apps.isShowing());

        // With the permission granted up front, the call button dials directly instead of
        // requesting it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01066001234", dial.getDataString());
    }

    @Test
    public void neverAskAgainForTheCallPermissionToastsAndAsksNoMore() {
        Intent store = openStoreWestOfTheSquare();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, false); // 不再询问
        StoreDetailsActivity never = launch(StoreDetailsActivity.class, store);
        never.findViewById(R.id.iv_call).performClick();
        // The click must issue a permission request; its result is then fed back by hand as a
        // denial.
        ShadowActivity.PermissionsRequest once = shadowOf(never).getLastRequestedPermission();
        never.onRequestPermissionsResult(once.requestCode, once.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(never.getString(R.string.permission_camera_never_ask_again), lastToast());
        // assertSame shows the last request is still the same object, so no second request
        // followed the denial.
        assertSame("asked once, not again", once, shadowOf(never).getLastRequestedPermission());
    }

    /** The rent tab near Xidan; taps the marker of the store there and gives the page it opens. */
    private Intent openStoreWestOfTheSquare() {
        MainActivity home = locatedHome(39.9130, 116.3740);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        MapView map = home.findViewById(R.id.map_view_rent);
        waitUntil("the store markers", () -> markers(map).size() == 2);
        for (View marker : markers(map)) {
            // Only a marker within 0.01 degrees of longitude 116.3740 is clicked.
            if (Math.abs(((Marker) marker.getTag()).getPosition().longitude - 116.3740) < 0.01) {
                marker.performClick();
            }
        }
        // The intent is returned without launching it, so each test decides whether to open the
        // store page.
        return shadowOf(home).getNextStartedActivity();
    }
}
