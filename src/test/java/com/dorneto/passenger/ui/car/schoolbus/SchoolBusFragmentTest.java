/*
 * Tests the school bus tab. pickSchool opens SchoolListActivity from the tab's school field,
 * searches a name, taps the single result and waits until the tab shows it. After that, the search
 * button can look up buses by school and number. The first test checks the bus positions drawn on
 * the map and that the camera ends on the last one. The other two check the toasts for a missing
 * name, school or number.
 */
package com.dorneto.passenger.ui.car.schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;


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
        // Three bus positions are expected before the last one is read.
        waitUntil("the bus positions", () -> markers(map).size() == 3);
        LatLng last = ((Marker) markers(map).get(2).getTag()).getPosition();
        assertTrue(last.toString(), Math.abs(last.latitude - 39.9760) < 0.01 && Math.abs(last.longitude - 116.3180) < 0.01);
        // assertEquals on LatLng has no tolerance, so the camera target must be exactly the third
        // marker's position.
        assertEquals(last, map.getMap().getCameraPosition().target);
    }

    @Test
    public void theSchoolSearchAsksForAName() {
        openSchoolTab();
        tab.findViewById(R.id.tv_school).performClick();
        SchoolListActivity schools = launch(SchoolListActivity.class, waitForStarted(home));
        type(schools.findViewById(R.id.et_school), "");
        assertEquals("请输入学校名称", lastToast());
    }

    @Test
    public void theBusSearchAsksForTheSchoolThenTheNumber() {
        openSchoolTab();
        tab.findViewById(R.id.tv_search).performClick();
        // Searching before any school is chosen is refused.
        assertEquals("请选择学校", lastToast());
        pickSchool("浙江", "浙江大学");
        tab.findViewById(R.id.tv_search).performClick();
        // With a school set but no number, the next check fires, so the school is checked before
        // the number.
        assertEquals("请输入学校编号", lastToast());
    }

    /** The home screen located in Beijing, on the school bus tab. */
    private void openSchoolTab() {
        home = locatedHome(39.99, 116.31);
        tab = homeTab(home, 5);
    }

    /** The school field opens the school search; searches the name and taps the school. */
    private void pickSchool(String name, String school) {
        tab.findViewById(R.id.tv_school).performClick();
        SchoolListActivity schools = launch(SchoolListActivity.class, waitForStarted(home));
        type(schools.findViewById(R.id.et_school), name);
        RecyclerView list = find(schools.getWindow().getDecorView(), RecyclerView.class);
        // Exactly one school must match the keyword, and its text must be the expected school.
        waitUntil("the schools", () -> list.getChildCount() == 1);
        assertEquals(school, texts(list).get(0));
        list.getChildAt(0).performClick();
        // Tapping the row finishes the list page at once.
        assertTrue(schools.isFinishing());
        // The name reaches the tab after the list page closes, so the test waits for it.
        waitUntil("the school", () -> school.equals(((TextView) tab.findViewById(R.id.tv_school)).getText().toString()));
    }
}
