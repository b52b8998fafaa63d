package com.dorneto.passenger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps2d.model.Marker;
import com.dorneto.passenger.app.App;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.local.HawkDataSource;
import com.dorneto.passenger.ui.address.city.SelectStationActivity;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.user.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Tests run the app as Robolectric hosts it, against the backend replacement: one server for the
 * whole run, reseeded before each test, with the app's base-URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static BackendServer backend;
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        System.setProperty("hcx.base.url", backend.baseUrl());
        backend.reset();
        // A crash on one of the app's threads fails this test instead of ending the test JVM
        // through the crash reporter's handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    /** Closes the screens the test left open, as a user leaving the app does, so that their
     * subscriptions end with them, and fails the test on a crash of one of the app's threads. */
    @After
    public void closeScreens() throws Throwable {
        for (Activity activity : new ArrayList<>(App.activities)) {
            if (!activity.isDestroyed()) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
            }
        }
        if (!crashes.isEmpty()) {
            throw crashes.get(0);
        }
    }

    /** Runs the main looper until the condition holds, as the app's threads and replies arrive. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(lastToast()));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, once it has started one. */
    public static Intent waitForStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("an activity started by " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through the app's repository with the code the backend sends. */
    public static void login(String phone) {
        String[] code = new String[1];
        Injection.provideRepo().getSmsCode(phone, "Login").subscribe(c -> code[0] = c);
        waitUntil("a login code", () -> code[0] != null);
        boolean[] done = new boolean[1];
        Injection.provideRepo().loginByCode(phone, code[0], "test").subscribe(u -> done[0] = true);
        waitUntil("login", () -> done[0]);
    }

    /** Calls a taxi through the app's repository and polls until a driver takes it; gives the trip id. */
    protected static String takenTrip() {
        CommonRepo repo = Injection.provideRepo();
        String[] id = new String[1];
        repo.addSubscrebeTaxi("天安门广场", "三里屯太古里", 116.397827, 39.90374, 116.4545, 39.9336, "").subscribe(s -> id[0] = s.getId());
        waitUntil("a call", () -> id[0] != null);
        boolean[] taken = new boolean[1];
        while (!taken[0]) {
            boolean[] answered = new boolean[1];
            repo.getTripByPolling(id[0]).subscribe(p -> {
                taken[0] = p.isTaxiTakeTrip();
                answered[0] = true;
            });
            waitUntil("a poll", () -> answered[0]);
        }
        return id[0];
    }

    /** The first start: the splash fills the area and city tables from the assets. */
    protected static void firstStart() {
        waitForStarted(launch(SplashActivity.class, new Intent()));
    }

    /** Grants location and gives the device a last known GPS fix; with lat NaN the device knows no place. */
    protected static void locateAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Double.isNaN(lat)) return;
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        LocationManager m = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(m).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The home screen located at the place, once it has stored the located city. */
    protected static MainActivity locatedHome(double lat, double lng) {
        locateAt(lat, lng);
        MainActivity home = launch(MainActivity.class, new Intent());
        waitUntil("the located city", () -> HawkDataSource.getInstance().getCurrentCity() != null);
        return home;
    }

    /** Switches the home screen's pager to the tab and gives the tab's view. */
    protected static View homeTab(MainActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    /** Taps the names in the area picker the screen opened, then waits until the view shows the pick. */
    protected static void pickArea(Activity from, View view, String shown, String... names) {
        SelectStationActivity picker = launch(SelectStationActivity.class, shadowOf(from).getNextStartedActivity());
        for (String name : names) {
            waitUntil(name, () -> find(picker.getWindow().getDecorView(), name) != null);
            tap(picker.getWindow().getDecorView(), name);
        }
        waitUntil("the pick", () -> find(view, shown) != null);
    }

    /** Installs an app of the package on the device. */
    protected static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** The fragment with the tag, once it is visible. */
    protected static Fragment shown(FragmentManager fm, String tag) {
        waitUntil(tag, () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isVisible());
        return fm.findFragmentByTag(tag);
    }

    /** The shown TextView (or field) of the activity's window with this text or hint. */
    protected static TextView view(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The first shown TextView (or field) under the view with this text or hint. */
    protected static TextView find(View view, String text) {
        return find(view, text, true);
    }

    /** The first TextView (or field) under the view with this text or hint, shown or not (yet). */
    protected static TextView findAny(View view, String text) {
        return find(view, text, false);
    }

    private static TextView find(View view, String text, boolean shown) {
        if (view instanceof TextView && (view.isShown() || !shown) && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, shown);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view of the type under the view. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts the view shows, in layout order, empty ones left out. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Taps the text: clicks the first of it and its parents that listens, or its row in a list view. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
    }

    /** Types the text into the field and presses the keyboard's search key. */
    protected static void type(TextView field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The row at the position, once the list has it and has scrolled to it. */
    protected static View row(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitUntil("row " + position + " shown", () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    /** The marker views of a map: its children tagged with their marker. */
    protected static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getTag() instanceof Marker) out.add(map.getChildAt(i));
        }
        return out;
    }

    /** Drags a finger on the view from (10, fromY) through the given heights, then lifts it. */
    protected static void drag(View view, int fromY, int... toY) {
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, fromY, 0);
        view.dispatchTouchEvent(e);
        for (int y : toY) {
            e.setAction(MotionEvent.ACTION_MOVE);
            e.setLocation(10, y);
            view.dispatchTouchEvent(e);
        }
        e.setAction(MotionEvent.ACTION_UP);
        view.dispatchTouchEvent(e);
    }
}
