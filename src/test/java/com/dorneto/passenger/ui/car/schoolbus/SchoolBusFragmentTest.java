package com.dorneto.passenger.ui.car.schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SchoolBusFragmentTest extends AppTestCase {
    private MainActivity home;
    private View tab;

    @Test
    public void aPickedSchoolAndBusNumberShowTheBusPositionsOnTheMap() {
        openSchoolTab();
        pickSchool("北京", "北京大学");
        ((TextView) tab.findViewById(R.id.et_school_id)).setText("101");
        tab.findViewById(R.id.tv_search).performClick();

        MapView map = tab.findViewById(R.id.map_view_school);
        waitUntil("the bus positions", () -> markers(map).size() == 3);
        LatLng last = ((Marker) markers(map).get(2).getTag()).getPosition();
        assertTrue(last.toString(), Math.abs(last.latitude - 39.9760) < 0.01 && Math.abs(last.longitude - 116.3180) < 0.01);
        assertEquals(last, map.getMap().getCameraPosition().target);
    }

    @Test
    public void theSchoolSearchAsksForAName() {
        openSchoolTab();
        tab.findViewById(R.id.tv_school).performClick();
        SchoolListActivity schools = launch(SchoolListActivity.class, waitForStarted(home));
        search(schools, "");
        assertEquals("请输入学校名称", lastToast());
    }

    @Test
    public void theBusSearchAsksForTheSchoolThenTheNumber() {
        openSchoolTab();
        tab.findViewById(R.id.tv_search).performClick();
        assertEquals("请选择学校", lastToast());
        pickSchool("浙江", "浙江大学");
        tab.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入学校编号", lastToast());
    }

    /** The home screen located in Beijing, on the school bus tab. */
    private void openSchoolTab() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.99);
        here.setLongitude(116.31);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home = launch(MainActivity.class, new Intent());
        waitUntil("the located city", () -> HawkDataSource.getInstance().getCurrentCity() != null);
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(5);
        tab = ((Fragment) pager.getAdapter().instantiateItem(pager, 5)).getView();
    }

    /** The school field opens the school search; searches the name and taps the school. */
    private void pickSchool(String name, String school) {
        tab.findViewById(R.id.tv_school).performClick();
        SchoolListActivity schools = launch(SchoolListActivity.class, waitForStarted(home));
        search(schools, name);
        RecyclerView list = (RecyclerView) find(schools.getWindow().getDecorView(), RecyclerView.class);
        waitUntil("the schools", () -> list.getChildCount() == 1);
        assertEquals(school, texts(list).get(0));
        list.getChildAt(0).performClick();
        assertTrue(schools.isFinishing());
        waitUntil("the school", () -> school.equals(((TextView) tab.findViewById(R.id.tv_school)).getText().toString()));
    }

    private static void search(SchoolListActivity schools, String text) {
        TextView field = schools.findViewById(R.id.et_school);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) out.add(map.getChildAt(i));
        }
        return out;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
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
