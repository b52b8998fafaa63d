/*
 * Checks the city list screen. It opens from the home title, lists five cities, jumps by sidebar
 * letter and filters by typed text. A tapped row becomes the current city, stored in
 * HawkDataSource and shown as the title. Tapping the current-city label or cancel finishes without
 * changing anything, and clearing the filter brings back all five rows. The helpers launch the
 * screen from the title tap and wait until the five rows are loaded.
 */
package com.dorneto.passenger.ui.address.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressListActivityTest extends AppTestCase {

    @Test
    public void theTitleOpensTheCityListWhereARowBecomesTheCurrentCity() {
        firstStart();
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        TextView title = main.findViewById(R.id.toolbar_title);
        AddressListActivity list = open(main, title);
        // No location was faked, so the current-city label shows the failure text.
        assertEquals("当前定位城市：定位失败", text(list, R.id.tv_current_city));
        ListView rows = list.findViewById(R.id.country_lvcountry);
        // The cities are ordered by their initial letters B, G, H, S and S.
        assertEquals(Arrays.asList("北京市", "广州市", "杭州市", "上海市", "深圳市"), names(rows));

        View letters = list.findViewById(R.id.sidrbar);
        long t = SystemClock.uptimeMillis();
        // The touch y is 18.5/27 of the sidebar's height, the middle of the 19th of 27 equal
        // letter slots. The existing note names that slot's letter.
        letters.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, letters.getHeight() * 18.5f / 27, 0)); // S
        // The selection jumps to the first city filed under that letter.
        assertEquals("上海市", ((CityInfo) rows.getSelectedItem()).getName());

        type(list.findViewById(R.id.et_city), "州");
        assertEquals(Arrays.asList("广州市", "杭州市"), names(rows));
        type(list.findViewById(R.id.et_city), "SH");
        // A Latin query matches cities too, here the two S cities in list order.
        assertEquals(Arrays.asList("上海市", "深圳市"), names(rows));
        // Row 0 of the filtered list is the first S city, not the first row of the full list.
        shadowOf(rows).performItemClick(0);
        assertTrue(list.isFinishing());
        waitUntil("the picked city as title", () -> "上海市".equals(title.getText().toString()));
        // The pick is persisted, not only shown in the title.
        assertEquals("上海市", HawkDataSource.getInstance().getCurrentCity().getName());

        AddressListActivity again = open(main, title);
        // After a pick, the current-city label shows the stored city.
        assertEquals("当前定位城市：上海市", text(again, R.id.tv_current_city));
        again.findViewById(R.id.tv_current_city).performClick();
        assertTrue(again.isFinishing());
        AddressListActivity cancelled = open(main, title);
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        // Neither the label tap nor cancel changes the title.
        assertEquals("上海市", title.getText().toString());
    }

    @Test
    public void anEmptySearchRestoresTheWholeList() {
        firstStart();
        // Type 1 is passed directly, without a home screen behind the list.
        AddressListActivity list = launch(AddressListActivity.class, new Intent().putExtra("type", 1));
        ListView rows = list.findViewById(R.id.country_lvcountry);
        waitUntil("the cities", () -> rows.getCount() == 5);
        type(list.findViewById(R.id.et_city), "杭");
        assertEquals(Arrays.asList("杭州市"), names(rows));
        type(list.findViewById(R.id.et_city), "");
        // An empty filter restores all five rows instead of matching nothing.
        assertEquals(5, rows.getCount());
    }

    private static AddressListActivity open(MainActivity main, TextView title) {
        title.performClick();
        Intent intent = waitForStarted(main);
        assertEquals(AddressListActivity.class.getName(), intent.getComponent().getClassName());
        AddressListActivity list = launch(AddressListActivity.class, intent);
        ListView rows = list.findViewById(R.id.country_lvcountry);
        // The rows load after launch, so every caller waits until all five are present.
        waitUntil("the cities", () -> rows.getCount() == 5);
        return list;
    }

    private static String text(AddressListActivity list, int id) {
        return ((TextView) list.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) names.add(((CityInfo) rows.getItemAtPosition(i)).getName());
        return names;
    }
}
