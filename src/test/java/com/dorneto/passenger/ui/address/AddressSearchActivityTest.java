/*
 * Checks the address search screen opened from the home tabs. With a fake location in one city,
 * typing a keyword lists only that city's places. Tapping a row finishes the search, and the pick
 * is written back into the field that opened it: the taxi start, the bus start or the repair
 * place. The helpers reach the search fragment's binding by its tag and read the result list as
 * PoiItem rows. An empty search field only shows a toast.
 */
package com.dorneto.passenger.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentAddressSearchBinding;
import com.dorneto.passenger.databinding.FragmentInsuranceBinding;
import com.dorneto.passenger.databinding.FragmentMainBinding;
import com.dorneto.passenger.databinding.FragmentPublicBusBinding;
import com.dorneto.passenger.databinding.FragmentTaxiBinding;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddressSearchActivityTest extends AppTestCase {

    @Test
    public void aKeywordListsPlacesOfTheCurrentCityAndThePickGoesBackToTheScreenThatAsked() {
        // The toolbar title then shows the city name for these coordinates, and the search is
        // limited to that city.
        locateAt(39.9078, 116.4535);
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        TextView title = main.findViewById(R.id.toolbar_title);
        waitUntil("the located city", () -> "北京市".equals(title.getText().toString()));

        // Tab 1 is the taxi page, 4 the bus page and 6 the repair page.
        FragmentTaxiBinding taxi = tab(main, 1);
        AddressSearchActivity search = searchFrom(main, taxi.tvAddrStart);
        assertEquals("北京市", page(search).tvCity.getText().toString());
        // Nothing is listed before a keyword is entered.
        assertEquals(Collections.emptyList(), titles(search));
        find(search, "园");
        assertEquals(Arrays.asList("朝阳公园", "北京大学", "颐和园"), titles(search)); // 上海的豫园、世纪公园不在其中
        // Row 2 of the three results is the third title, the one then expected in the taxi start
        // field.
        shadowOf(list(search)).performItemClick(2);
        assertTrue(search.isFinishing());
        waitUntil("the taxi start", () -> "颐和园".equals(taxi.tvAddrStart.getText().toString()));
        // Opening the search again from the same field lists exactly the place picked before.
        assertEquals(Arrays.asList("颐和园"), titles(searchFrom(main, taxi.tvAddrStart)));

        FragmentPublicBusBinding bus = tab(main, 4);
        AddressSearchActivity busSearch = searchFrom(main, bus.tvAddrStart);
        find(busSearch, "大厦");
        shadowOf(list(busSearch)).performItemClick(0);
        waitUntil("the bus start", () -> "国贸大厦".equals(bus.tvAddrStart.getText().toString()));

        FragmentInsuranceBinding repair = tab(main, 6);
        AddressSearchActivity repairSearch = searchFrom(main, repair.tvSearch);
        find(repairSearch, "北京站");
        shadowOf(list(repairSearch)).performItemClick(0);
        waitUntil("the repair place", () -> "北京站".equals(repair.tvSearch.getText().toString()));
    }

    @Test
    public void anEmptySearchFieldAsksForInput() {
        // Launched directly with position 0, without a home screen behind it.
        AddressSearchActivity search = launch(AddressSearchActivity.class, new Intent().putExtra("position", 0));
        page(search).etAddrSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", lastToast());
    }

    /** Switches the home screen to a tab and gives that tab's binding. */
    private static <T extends ViewDataBinding> T tab(MainActivity main, int position) {
        // The pager is read through MainFragment's binding, found by its fragment tag.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        FragmentMainBinding homeBinding = DataBindingUtil.getBinding(home.getView());
        homeBinding.tabLayout.getTabAt(position).select();
        // Idling the main looper lets the tab selection move the pager before the page's view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((FragmentPagerAdapter) homeBinding.viewPager.getAdapter()).getItem(position);
        // getBinding returns null if the page has no view yet.
        return DataBindingUtil.getBinding(page.getView());
    }

    /** Taps the field and opens the search screen it starts. */
    private static AddressSearchActivity searchFrom(MainActivity main, View field) {
        field.performClick();
        // The search screen is launched from the intent the tap started, so it carries the extras
        // that route the pick back.
        AddressSearchActivity search = launch(AddressSearchActivity.class, waitForStarted(main));
        // The fragment is added after the activity starts, so the binding may be null at first.
        waitUntil("the search screen", () -> page(search) != null);
        return search;
    }

    private static FragmentAddressSearchBinding page(AddressSearchActivity search) {
        Fragment page = search.getSupportFragmentManager().findFragmentByTag("AddressSearchFragment");
        // Returning null instead of throwing lets callers wait for the fragment to appear.
        return page == null ? null : DataBindingUtil.getBinding(page.getView());
    }

    private static void find(AddressSearchActivity search, String keyword) {
        type(page(search).etAddrSearch, keyword);
        // Idling runs the queued search so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(AddressSearchActivity search) {
        // The result list is taken as child 1 of the fragment's root view, so changing the layout
        // order breaks every helper that uses it.
        return (ListView) ((ViewGroup) page(search).getRoot()).getChildAt(1);
    }

    private static List<String> titles(AddressSearchActivity search) {
        List<String> titles = new ArrayList<>();
        // Each adapter item is a PoiItem; the titles are read in list order.
        for (int i = 0; i < list(search).getCount(); i++) titles.add(((PoiItem) list(search).getItemAtPosition(i)).getTitle());
        return titles;
    }
}
