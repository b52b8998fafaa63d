/*
 * Robolectric tests of the trip list reached from the main screen's drawer, and of the login gate
 * in front of the drawer and toolbar items. The first test loads 12 trips into the backend stub
 * and launches TripActivity from the intent that MainActivity starts. It then checks a first page
 * of ten rows, a failed second page that is fetched again, a refresh back to the first page, and
 * which details screen each row opens. The second test checks that trips, wallet and messages send
 * a logged-out user to LoginActivity, and that the wallet opens after login.
 */
package com.dorneto.passenger.ui.car.trip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.dorneto.passenger.ui.user.wallet.WalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.StringJoiner;

public class TripActivityTest extends AppTestCase {

    @Test
    public void theDrawerOpensMyTripsNewestFirstPagedAndEachRowItsPage() {
        // Trip Ti falls on day i of the month; its type is i % 2 + 1, so T11 gets "2" and T10 gets
        // "1", while T12 gets an empty type.
        StringJoiner trips = new StringJoiner(",", "[", "]");
        for (int i = 1; i <= 12; i++) {
            trips.add(String.format("{\"tripId\":\"T%d\",\"type\":\"%s\",\"status\":\"3\",\"startAddress\":\"起点%d\",\"endAddress\":\"终点%d\","
                    + "\"subscribeDate\":\"2024-05-%02d 08:00:00\",\"_userId\":\"u1\",\"_accepted\":true}", i, i == 12 ? "" : "" + (i % 2 + 1), i, i, i));
        }
        backend.put("trips", trips.toString());
        login("13800138000");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_trip, 0);
        // The drawer item only records a started intent, so that intent is launched here as a real
        // activity.
        TripActivity activity = launch(TripActivity.class, waitForStarted(main));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Ten of the twelve trips form the first page, newest first: row 0 is T12, row 1 is T11
        // and row 2 is T10.
        waitUntil("a page of trips", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertEquals("我的行程", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Type "2" shows as 顺风车 and type "1" as 出租车, and status "3" shows as 已完成 in both rows.
        assertEquals(Arrays.asList("顺风车", "已完成", "2024-05-11 08:00:00", "起点11", "终点11"), texts(row(rows, 1)));
        assertEquals(Arrays.asList("出租车", "已完成", "2024-05-10 08:00:00", "起点10", "终点10"), texts(row(rows, 2)));

        backend.put("trips", "{}"); // 第二页失败,下次再取第二页
        refresh.autoLoadmore();
        // The loading text goes away when the attempt ends, whether or not it succeeded.
        waitUntil("the failed page", () -> findAny(refresh, "正在加载...") == null);
        assertEquals(10, rows.getAdapter().getItemCount());
        // Retrying asks for page 2 again, which now adds the last two trips for 12 rows, so row 11
        // is T1.
        backend.put("trips", trips.toString());
        refresh.autoLoadmore();
        waitUntil("the next page", () -> rows.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList("顺风车", "已完成", "2024-05-01 08:00:00", "起点1", "终点1"), texts(row(rows, 11)));
        // A refresh reloads only the first page, so the count falls back to 10.
        refresh.autoRefresh();
        waitUntil("the first page again", () -> rows.getAdapter().getItemCount() == 10);

        // T12 has an empty type, so its row shows a 数据错误 toast instead of opening a screen.
        row(rows, 0).performClick();
        assertEquals("数据错误", lastToast());
        row(rows, 1).performClick();
        // getNextStartedActivity takes the next recorded intent off Robolectric's queue, so each
        // click is checked against its own intent.
        Intent diba = shadowOf(activity).getNextStartedActivity();
        assertEquals(DibaTripDetailsActivity.class.getName(), diba.getComponent().getClassName());
        assertEquals("T11", diba.getStringExtra("id"));
        row(rows, 2).performClick();
        Intent taxi = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaxiTripDetailsActivity.class.getName(), taxi.getComponent().getClassName());
        assertEquals("T10", taxi.getStringExtra("id"));
    }

    @Test
    public void tripsWalletAndMessagesAskForLoginFirst() {
        // Nobody is logged in here, so every gated item redirects to login.
        MainActivity main = launch(MainActivity.class, new Intent());
        NavigationView nav = main.findViewById(R.id.nav_view);
        String noLogin = main.getString(R.string.user_no_login);

        nav.getMenu().performIdentifierAction(R.id.nav_trip, 0);
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertEquals(noLogin, lastToast());
        nav.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
        assertEquals(noLogin, lastToast());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_message, 0);
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());

        login("13800138000");
        nav.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        assertEquals(WalletActivity.class.getName(), waitForStarted(main).getComponent().getClassName());
    }
}
