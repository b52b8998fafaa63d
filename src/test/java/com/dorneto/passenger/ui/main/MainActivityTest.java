/*
 * Robolectric tests of the home screen. They cover the category tabs and the popup grid, the
 * message item and drawer items with and without login, back presses that close the drawer and
 * then ask for a second press to exit, and location with granted or denied permission. home() and
 * taxi() reach the data bindings of the "MainFragment" fragment and of its child TaxiFragment.
 * openDrawer, drawerItem and back each end with frames(), which draws and advances the looper so
 * that drawer animations and posted work finish before the next assertion.
 */
package com.dorneto.passenger.ui.main;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.CityInfo;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.databinding.FragmentMainBinding;
import com.dorneto.passenger.databinding.FragmentTaxiBinding;
import com.dorneto.passenger.ui.car.taxi.TaxiFragment;
import com.dorneto.passenger.ui.car.trip.TripActivity;
import com.dorneto.passenger.ui.message.MessageActivity;
import com.dorneto.passenger.ui.system.SettingActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.dorneto.passenger.ui.user.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    @Test
    public void theHomeScreenSwitchesCategoriesAndOpensMessagesAndTheDrawerItems() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // 手机上无按键焦点
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        FragmentMainBinding home = home(main);
        List<String> tabs = new ArrayList<>();
        // Tab titles are collected in order; eight are expected.
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) tabs.add(home.tabLayout.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("顺风", "出租", "租车", "物流", "公交", "校车", "修车", "大巴"), tabs);
        // Selecting a tab moves the pager to the same index.
        home.tabLayout.getTabAt(3).select();
        assertEquals(3, home.viewPager.getCurrentItem());

        home.ivCategory.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content holds the category grid as its first child, and the grid fills in
        // later, hence the wait for five items.
        GridView categories = (GridView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        waitUntil("the categories", () -> categories.getCount() == 5);
        // Clicking grid item 4 selects pager page 4 and closes the popup.
        shadowOf(categories).performItemClick(4);
        assertEquals(4, home.viewPager.getCurrentItem());
        assertFalse(popup.isShowing());

        // Logged out, messages and wallet go to login, with a 请先登录 toast for the wallet, while
        // settings open with no login.
        home.toolbar.getMenu().performIdentifierAction(R.id.menu_message, 0);
        assertEquals(LoginActivity.class.getName(), next(main));
        drawerItem(main, R.id.nav_wallet);
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(), next(main));
        drawerItem(main, R.id.nav_setting);
        assertEquals(SettingActivity.class.getName(), next(main));
        // After login, messages, wallet and trips open their own screens.
        login("13800138000");
        home.toolbar.getMenu().performIdentifierAction(R.id.menu_message, 0);
        assertEquals(MessageActivity.class.getName(), next(main));
        drawerItem(main, R.id.nav_wallet);
        assertEquals(WalletActivity.class.getName(), next(main));
        drawerItem(main, R.id.nav_trip);
        assertEquals(TripActivity.class.getName(), next(main));

        openDrawer(main);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.nav_view).getParent();
        assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.nav_view)));
        // The first back press only closes the open drawer.
        back(main);
        assertFalse(drawer.isDrawerOpen(main.findViewById(R.id.nav_view)));
        assertFalse(main.isFinishing());
        // Presses are spaced only by the frames drawn in back(), so the third press counts as the
        // second in a row and finishes the activity.
        back(main);
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void locatingShowsTheCityStoresItAndFillsTheTaxiStartAddress() {
        locateAt(39.9078, 116.4535); // 国贸附近
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        TextView title = main.findViewById(R.id.toolbar_title);

        // The title changes once the location resolves; the city is then stored with its name and
        // ad code, and the taxi tab at index 1 gets the start address.
        waitUntil("the located city", () -> "北京市".equals(title.getText().toString()));
        CityInfo city = HawkDataSource.getInstance().getCurrentCity();
        assertEquals("北京市", city.getName());
        assertEquals("110100", city.getAdCode());
        home(main).tabLayout.getTabAt(1).select();
        TextView start = taxi(main).tvAddrStart;
        waitUntil("the start address", () -> "北京市朝阳区建国门外大街1号".equals(start.getText().toString()));
    }

    @Test
    public void locatingToastsWhenPermissionIsDeniedOrNoLocationIsKnown() {
        Application app = RuntimeEnvironment.getApplication();
        // With both location permissions denied, launching makes the screen request them;
        // Robolectric only records the request, so the result is delivered by hand below.
        shadowOf(app).denyPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        MainActivity denied = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // While a rationale is still to be shown, a denial gives the plain 定位权限被拒绝 toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true); // 用户拒绝过一次
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("定位权限被拒绝", lastToast());
        // With no rationale left, a denial gives the never-ask toast, and no new request is made,
        // so the recorded request stays the same object.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, false); // 不再询问
        MainActivity never = launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        ShadowActivity.PermissionsRequest once = shadowOf(never).getLastRequestedPermission();
        never.onRequestPermissionsResult(once.requestCode, once.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(never.getString(R.string.permission_camera_never_ask_again), lastToast());
        assertSame("asked once, not again", once, shadowOf(never).getLastRequestedPermission());

        // Permission is granted but no location is set in this test, so locating fails with a
        // toast.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        launch(MainActivity.class, new Intent().putExtra("tripType", ""));
        waitForToast("定位失败");
    }

    private static FragmentMainBinding home(MainActivity main) {
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("MainFragment").getView());
    }

    private static FragmentTaxiBinding taxi(MainActivity main) {
        // The taxi tab is a child fragment of MainFragment; if it has not been created yet, the
        // AssertionError below is thrown.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("MainFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof TaxiFragment) return DataBindingUtil.getBinding(f.getView());
        }
        throw new AssertionError("no taxi tab");
    }

    private static String next(Activity activity) {
        return waitForStarted(activity).getComponent().getClassName();
    }

    private static void back(Activity activity) {
        // Activity handles back on the key-up that follows a tracked key-down, so both events are
        // sent.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(activity);
    }

    /** Taps the toolbar's navigation icon. */
    private static void openDrawer(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, and the navigation icon is among
            // them.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        frames(activity);
    }

    private static void drawerItem(Activity activity, int item) {
        openDrawer(activity);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        frames(activity);
    }

    /** Draws the screen frame by frame for about half a second, as the display does, so animations run. */
    private static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a bitmap of zero width or height cannot
        // be created.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms give 640 ms of looper time, with each frame drawn before the clock
        // moves on.
        for (int i = 0; i < 40; i++) {
            screen.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
