/*
 * Drives the repair tab of the home screen under Robolectric. Each test first calls openRepairTab,
 * which locates the home screen in Chaoyang and selects the tab, and then waits for the two store
 * markers on the tab's map. From there a test follows one path: a marker or a list row opens the
 * map app chooser, or the search field goes through AddressSearchActivity and must bring the
 * picked place back onto the tab. The chooser buttons toast while the app is missing; once install
 * registers the package, they start a navigation URI and close the chooser.
 */
package com.dorneto.passenger.ui.car.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class InsuranceFragmentTest extends AppTestCase {
    /**
     * Both fields are reset by openRepairTab, so it must run before any step that reads the tab's
     * views or the intents the home screen starts.
     */
    private MainActivity home;
    private View tab;

    @Test
    public void theRepairTabShowsTheStoresNearTheMapAndAMarkerOffersTheMapApps() {
        openRepairTab();
        MapView map = tab.findViewById(R.id.map_view_insurance);
        // The markers arrive asynchronously, so clicking before both exist could miss the store.
        waitUntil("the store markers", () -> markers(map).size() == 2);
        for (View marker : markers(map)) {
            // Only the marker within 0.01 degrees of latitude 39.9150 is clicked, so the chooser
            // that opens belongs to the store whose coordinates appear in the expected URI.
            if (Math.abs(((Marker) marker.getTag()).getPosition().latitude - 39.9150) < 0.01) marker.performClick();
        }
        Dialog apps = ShadowDialog.getLatestDialog();
        // Pressing before install checks the missing-app branch, which only toasts.
        apps.findViewById(R.id.btn_bd).performClick();
        assertEquals("您的手机未安装百度地图", lastToast());
        install("com.baidu.BaiduMap");
        // The same dialog is pressed again after install, so the package check happens at click
        // time, not when the chooser opened.
        apps.findViewById(R.id.btn_bd).performClick();
        assertEquals("baidumap://map/navi?location=39.9150,116.4610", shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(apps.isShowing());
    }

    @Test
    public void theListButtonListsTheSameStoresAndARowOffersTheMapApps() {
        openRepairTab();
        waitUntil("the store markers", () -> markers(tab.findViewById(R.id.map_view_insurance)).size() == 2);
        // The list button starts CarRepairListActivity, which must show the same two stores as the
        // map.
        tab.findViewById(R.id.tv_list).performClick();
        CarRepairListActivity stores = launch(CarRepairListActivity.class, waitForStarted(home));
        RecyclerView list = stores.findViewById(R.id.recyclerView);
        waitUntil("the stores", () -> list.getChildCount() == 2);
        // The header, the first store's name, phone and address, and the second store's name are
        // all gathered from the page's texts.
        assertTrue(texts(stores.getWindow().getDecorView()).containsAll(Arrays.asList("汽修店",
                "快修坊(朝阳店)", "01085002222", "北京市朝阳区东三环中路39号", "安驰汽修(东城店)")));

        list.getChildAt(0).performClick();
        // Rows open a PopupWindow rather than the Dialog a marker opens, so the chooser is taken
        // from the application shadow.
        PopupWindow apps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        apps.getContentView().findViewById(R.id.btn_tx).performClick();
        assertEquals("您的手机未安装腾讯地图", lastToast());
        install("com.tencent.map");
        apps.getContentView().findViewById(R.id.btn_tx).performClick();
        // The URI carries the row's address as the destination, the store's coordinates as
        // tocoord, and the app package as referer.
        assertEquals("qqmap://map/routeplan?type=drive&to=北京市朝阳区东三环中路39号&tocoord=39.9150,116.4610&referer=com.dorneto.passenger",
                shadowOf(stores).getNextStartedActivity().getDataString());
        assertFalse(apps.isShowing());
    }

    @Test
    public void theSearchFieldFindsAnAddressAndMovesTheMapThere() {
        openRepairTab();
        tab.findViewById(R.id.tv_search).performClick();
        AddressSearchActivity search = launch(AddressSearchActivity.class, waitForStarted(home));
        type(search.findViewById(R.id.et_addr_search), "三里屯");
        AdapterView<?> places = find(search.getWindow().getDecorView(), AdapterView.class);
        // Exactly one place must come back for the keyword before it is tapped.
        waitUntil("the places", () -> places.getChildCount() == 1);
        places.performItemClick(places.getChildAt(0), 0, 0);

        // Tapping the place writes its name into the tab's search field and centres the camera on
        // 39.9336,116.4545, checked within 1e-6.
        assertEquals("三里屯太古里", ((TextView) tab.findViewById(R.id.tv_search)).getText().toString());
        MapView map = tab.findViewById(R.id.map_view_insurance);
        LatLng target = map.getMap().getCameraPosition().target;
        assertEquals(39.9336, target.latitude, 1e-6);
        assertEquals(116.4545, target.longitude, 1e-6);
        // The store markers must still reach two after the camera move.
        waitUntil("the store markers", () -> markers(map).size() == 2);
    }

    /** The home screen located in Beijing's Chaoyang district, on the repair tab. */
    private void openRepairTab() {
        home = locatedHome(39.92, 116.45);
        tab = homeTab(home, 6);
    }
}
