package com.dorneto.passenger.ui.car.publicbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.ui.address.AddressSearchActivity;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PublicBusFragmentTest extends AppTestCase {
    private MainActivity home;
    private View tab;

    @Test
    public void aLineNameListsTheCitysMatchingLinesAndARowShowsItsStationsOnTheMap() {
        openBusTab();
        tap(tab, "公交线路");
        type(find(tab, "请输入公交线路"), "路");
        PublicBusLineActivity lines = launch(PublicBusLineActivity.class, waitForStarted(home));
        View list = lines.findViewById(R.id.recyclerView);
        waitUntil("the lines", () -> find(list, "52路") != null);
        assertTrue(texts(list).containsAll(Arrays.asList("1路", "52路", "北京站东 → 西单商场")));
        assertFalse(texts(list).contains("71路"));

        tap(list, "52路");
        PublicBusLineResultActivity line = launch(PublicBusLineResultActivity.class, waitForStarted(lines));
        assertTrue(texts(line.getWindow().getDecorView()).contains("52路"));
        MapView map = line.findViewById(R.id.map_view_result);
        waitUntil("the stations", () -> markers(map).size() == 4);
        assertNear(39.9040, 116.4350, markers(map).get(0));
        assertNear(39.9060, 116.3750, markers(map).get(3));
    }

    @Test
    public void twoPlacesListTheLinesServingBothAndARowShowsTheRideOnTheMap() {
        openBusTab();
        tap(tab, "你在哪儿");
        pickPlace("天安门", "天安门广场");
        waitUntil("the start", () -> find(tab, "天安门广场") != null);
        tap(tab, "你要去哪儿");
        pickPlace("国贸", "国贸大厦");
        PublicBusSearchActivity routes = launch(PublicBusSearchActivity.class, waitForStarted(home));
        View list = routes.findViewById(R.id.recyclerView);
        waitUntil("the routes", () -> find(list, "1路") != null);
        assertTrue(texts(routes.getWindow().getDecorView()).containsAll(Arrays.asList("推荐路线", "天安门广场", "国贸大厦", "52路")));

        tap(list, "1路");
        PublicBusResultActivity ride = launch(PublicBusResultActivity.class, waitForStarted(routes));
        MapView map = ride.findViewById(R.id.map_view_transit_result);
        waitUntil("the ride", () -> markers(map).size() == 3);
        assertNear(39.9079, 116.4013, markers(map).get(0));
        assertNear(39.9086, 116.4650, markers(map).get(2));
    }

    @Test
    public void theBusTabAsksForALineAndForTheStartFirst() {
        openBusTab();
        tap(tab, "你要去哪儿");
        assertEquals("请选择出发地", lastToast());
        tap(tab, "公交线路");
        type(find(tab, "请输入公交线路"), "");
        assertEquals("请输入公交路线", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theLineSearchAsksForText() {
        openBusTab();
        tap(tab, "公交线路");
        type(find(tab, "请输入公交线路"), "52");
        PublicBusLineActivity lines = launch(PublicBusLineActivity.class, waitForStarted(home));
        waitUntil("the line", () -> find(lines.findViewById(R.id.recyclerView), "52路") != null);
        type(lines.findViewById(R.id.et_search), "");
        assertEquals("请输入搜索内容", lastToast());
    }

    /** The home screen located at the Forbidden City, on the public bus tab. */
    private void openBusTab() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9163);
        here.setLongitude(116.3972);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home = launch(MainActivity.class, new Intent());
        waitUntil("the located city", () -> HawkDataSource.getInstance().getCurrentCity() != null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(4);
        tab = ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).getView();
        waitUntil("the bus form", () -> find(tab, "公交线路").hasOnClickListeners());
    }

    /** Searches the keyword on the address search the tab opened and taps the named place. */
    private void pickPlace(String keyword, String name) {
        AddressSearchActivity search = launch(AddressSearchActivity.class, waitForStarted(home));
        type(search.findViewById(R.id.et_addr_search), keyword);
        waitUntil(name, () -> find(search.getWindow().getDecorView(), name) != null);
        tap(search.getWindow().getDecorView(), name);
    }

    private static void type(View field, String text) {
        ((TextView) field).setText(text);
        ((TextView) field).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void assertNear(double lat, double lng, View marker) {
        LatLng at = ((Marker) marker.getTag()).getPosition();
        assertTrue(at.toString(), Math.abs(at.latitude - lat) < 0.01 && Math.abs(at.longitude - lng) < 0.01);
    }

    private static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) out.add(map.getChildAt(i));
        }
        return out;
    }

    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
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
