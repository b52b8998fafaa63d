/*
 * Exercises the public bus tab of the home screen. A line name goes to PublicBusLineActivity and
 * then on to PublicBusLineResultActivity. Two places picked through AddressSearchActivity go to
 * PublicBusSearchActivity and then on to PublicBusResultActivity. Each result map must draw its
 * markers and lose them when its page is destroyed. Other tests check the toasts for missing
 * input, a line search with no stored city, and a city lookup after a camera move. The home and
 * tab fields are set by openBusTab or directly at the start of a test, and views are found by
 * their visible text, so the labels themselves are part of what is checked.
 */
package com.dorneto.passenger.ui.car.publicbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;

public class PublicBusFragmentTest extends AppTestCase {
    private MainActivity home;
    private View tab;

    @Test
    public void aLineNameListsTheCitysMatchingLinesAndARowShowsItsStationsOnTheMap() {
        openBusTab();
        // type both fills and submits the field, as the empty case in
        // theBusTabAsksForALineAndForTheStartFirst shows by its toast.
        tap(tab, "公交线路");
        type(findAny(tab, "请输入公交线路"), "路");
        PublicBusLineActivity lines = launch(PublicBusLineActivity.class, waitForStarted(home));
        View list = lines.findViewById(R.id.recyclerView);
        // The wait is on one known line, so the list is filled before its texts are read.
        waitUntil("the lines", () -> find(list, "52路") != null);
        assertTrue(texts(list).containsAll(Arrays.asList("1路", "52路", "北京站东 → 西单商场")));
        // 71路 also contains the keyword, so its absence shows the results are narrowed beyond
        // matching text.
        assertFalse(texts(list).contains("71路"));

        tap(list, "52路");
        PublicBusLineResultActivity line = launch(PublicBusLineResultActivity.class, waitForStarted(lines));
        assertTrue(texts(line.getWindow().getDecorView()).contains("52路"));
        MapView map = line.findViewById(R.id.map_view_result);
        // Four station markers are expected; the first and last are checked against fixed points
        // within 0.01 degrees.
        waitUntil("the stations", () -> markers(map).size() == 4);
        assertNear(39.9040, 116.4350, markers(map).get(0));
        assertNear(39.9060, 116.3750, markers(map).get(3));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(line); // 关闭页面,地图随之销毁
        // The same MapView is read after the destroy and must report no markers.
        assertEquals(0, markers(map).size());
    }

    @Test
    public void twoPlacesListTheLinesServingBothAndARowShowsTheRideOnTheMap() {
        openBusTab();
        tap(tab, "你在哪儿");
        pickPlace("天安门", "天安门广场");
        // The start must be back on the tab before the destination is tapped, because tapping it
        // first only toasts.
        waitUntil("the start", () -> find(tab, "天安门广场") != null);
        tap(tab, "你要去哪儿");
        pickPlace("国贸", "国贸大厦");
        // Picking the destination starts the route search with no further tap.
        PublicBusSearchActivity routes = launch(PublicBusSearchActivity.class, waitForStarted(home));
        View list = routes.findViewById(R.id.recyclerView);
        waitUntil("the routes", () -> find(list, "1路") != null);
        // The route page must echo both picked names and list more than one line.
        assertTrue(texts(routes.getWindow().getDecorView()).containsAll(Arrays.asList("推荐路线", "天安门广场", "国贸大厦", "52路")));

        tap(list, "1路");
        PublicBusResultActivity ride = launch(PublicBusResultActivity.class, waitForStarted(routes));
        MapView map = ride.findViewById(R.id.map_view_transit_result);
        // The ride map must show three markers, and its first and last are checked against fixed
        // points.
        waitUntil("the ride", () -> markers(map).size() == 3);
        assertNear(39.9079, 116.4013, markers(map).get(0));
        assertNear(39.9086, 116.4650, markers(map).get(2));
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(ride); // 关闭页面,地图随之销毁
        assertEquals(0, markers(map).size());
    }

    @Test
    public void theBusTabAsksForALineAndForTheStartFirst() {
        openBusTab();
        tap(tab, "你要去哪儿");
        // The destination is refused while no start is chosen.
        assertEquals("请选择出发地", lastToast());
        tap(tab, "公交线路");
        type(findAny(tab, "请输入公交线路"), "");
        assertEquals("请输入公交路线", lastToast());
        // Neither refusal may start an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void withoutACityTheLineSearchLooksEverywhereAndAsksForText() {
        home = launch(MainActivity.class, new Intent()); // location not granted, no city stored
        // Index 4 is the bus tab, as in openBusTab.
        tab = homeTab(home, 4);
        // The labels get click listeners only once the form is ready, so tapping earlier would do
        // nothing.
        waitUntil("the bus form", () -> find(tab, "公交线路").hasOnClickListeners());
        tap(tab, "公交线路");
        type(findAny(tab, "请输入公交线路"), "52");
        PublicBusLineActivity lines = launch(PublicBusLineActivity.class, waitForStarted(home));
        waitUntil("the line", () -> find(lines.findViewById(R.id.recyclerView), "52路") != null);
        // An empty search on the line page toasts instead of searching.
        type(lines.findViewById(R.id.et_search), "");
        assertEquals("请输入搜索内容", lastToast());
    }

    @Test
    public void movingTheMapLooksUpTheCityThere() {
        home = locatedHome(39.9163, 116.3972);
        homeTab(home, 3); // 公交页在旁边建好,缓存城市移动了看不见的地图
        MainActivity again = launch(MainActivity.class, new Intent()); // 再开一个首页又关掉,缓存城市被清除
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(again);
        tab = homeTab(home, 4); // 没有缓存城市,切过来时地图不动
        MapView map = tab.findViewById(R.id.map_view_transit);
        // With no cached city, only this camera move can bring a city name to the home screen,
        // looked up at the new centre.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2321, 121.4751), 15)); // 拖到上海人民广场
        waitUntil("the city at the centre", () -> view(home, "上海市") != null);
    }

    /** The home screen located at the Forbidden City, on the public bus tab. */
    private void openBusTab() {
        home = locatedHome(39.9163, 116.3972);
        tab = homeTab(home, 4);
        // The wait is on the click listener, for the same reason as in
        // withoutACityTheLineSearchLooksEverywhereAndAsksForText.
        waitUntil("the bus form", () -> find(tab, "公交线路").hasOnClickListeners());
    }

    /** Searches the keyword on the address search the tab opened and taps the named place. */
    private void pickPlace(String keyword, String name) {
        AddressSearchActivity search = launch(AddressSearchActivity.class, waitForStarted(home));
        type(search.findViewById(R.id.et_addr_search), keyword);
        // Suggestions arrive asynchronously, so the wait is on the named place before it is
        // tapped.
        waitUntil(name, () -> find(search.getWindow().getDecorView(), name) != null);
        tap(search.getWindow().getDecorView(), name);
    }

    private static void assertNear(double lat, double lng, View marker) {
        LatLng at = ((Marker) marker.getTag()).getPosition();
        // The marker's position becomes the failure message. Both axes must lie within 0.01
        // degrees; for example, 39.9045 passes for 39.9040.
        assertTrue(at.toString(), Math.abs(at.latitude - lat) < 0.01 && Math.abs(at.longitude - lng) < 0.01);
    }
}
