/*
 * Checks the wallet screen against the backend: the drawer entry that opens it, the balance it
 * loads, the paged purse records behind its toolbar menu, and what shows when loading the purse
 * fails. Each test logs in and seeds tables before launching, because the screens fetch their data
 * when they start. Views are polled with waitUntil because the data comes from HTTP calls that
 * finish later.
 */
package com.dorneto.passenger.ui.user.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentWalletListBinding;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.StringJoiner;

public class WalletActivityTest extends AppTestCase {

    @Test
    public void theDrawerOpensTheWalletWithTheBalanceFromTheServer() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        // Launches the wallet with the intent that the drawer action started, so the screen runs
        // as the app opened it.
        WalletActivity wallet = launch(WalletActivity.class, waitForStarted(main));

        TextView money = wallet.findViewById(R.id.tv_money);
        waitUntil("the balance", () -> "128.50".equals(money.getText().toString()));
    }

    @Test
    public void theDetailsMenuListsThePurseRecordsPaged() {
        StringJoiner records = new StringJoiner(",", "[", "]");
        // Record i gets detailsClassify 2 when i is odd and 1 when i is even, takes its money and
        // order number from i, and is created on day i of the same month, so a higher i is a newer
        // record.
        for (int i = 1; i <= 12; i++) {
            records.add(String.format("{\"_purseId\":\"w1\",\"detailsClassify\":%d,\"money\":\"%d.00\",\"orderNo\":\"R%02d\","
                    + "\"createTime\":\"2024-05-%02d 09:00:00\",\"detailsContent\":\"记录%d\"}", i % 2 + 1, i, i, i, i));
        }
        backend.put("walletRecords", records.toString());
        login("13800138000");
        WalletActivity wallet = launch(WalletActivity.class, new Intent());
        TextView money = wallet.findViewById(R.id.tv_money);
        waitUntil("the balance", () -> "128.50".equals(money.getText().toString()));

        ((Toolbar) wallet.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_wallet, 0);
        // A one-slot array lets the lambda keep the fragment it finds, because a lambda can't
        // assign a local variable.
        Fragment[] list = new Fragment[1];
        // The fragment is added after the menu action returns, and its view exists only once the
        // fragment is created, so the test waits for both.
        waitUntil("the details", () -> (list[0] = wallet.getSupportFragmentManager().findFragmentByTag("WalletListFragment")) != null
                && list[0].getView() != null);
        FragmentWalletListBinding binding = DataBindingUtil.getBinding(list[0].getView());
        RecyclerView rows = binding.recyclerView;
        // Twelve records give a first page of 10. The detail endpoint reverses the table, so rows
        // 0 to 9 are records 12 down to 3.
        waitUntil("a page of records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertEquals("明细", ((TextView) list[0].getView().findViewById(R.id.toolbar_title)).getText().toString());
        // Record 12 is even, so it has classify 1, shown as 收入. Record 11 is odd, so it has
        // classify 2, shown as 支出.
        assertEquals(Arrays.asList("收入", "记录12", "12.00", "R12", "2024-05-12 09:00:00"), texts(row(rows, 0)));
        assertEquals(Arrays.asList("支出", "记录11", "11.00", "R11", "2024-05-11 09:00:00"), texts(row(rows, 1)));

        binding.refreshLayout.autoLoadmore();
        // The second page holds only records 2 and 1, so the count stops at 12 and these two
        // records land at rows 10 and 11.
        waitUntil("the next page", () -> rows.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList("收入", "记录2", "2.00", "R02", "2024-05-02 09:00:00"), texts(row(rows, 10)));
        assertEquals(Arrays.asList("支出", "记录1", "1.00", "R01", "2024-05-01 09:00:00"), texts(row(rows, 11)));
    }

    @Test
    public void aFailedWalletShowsZeroAndNoDetails() {
        // An object in place of the purse array makes the purse endpoint throw. The server then
        // replies with resultCode 500 and a message starting 服务器错误, which is the toast the test
        // waits for.
        backend.put("purses", "{}");
        login("13800138000");
        WalletActivity wallet = launch(WalletActivity.class, new Intent());
        waitUntil("the failure", () -> String.valueOf(lastToast()).startsWith("服务器错误"));

        // With no purse loaded, the balance stays 0.00, and the details menu only shows a toast
        // instead of opening the list.
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString());
        ((Toolbar) wallet.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_wallet, 0);
        assertEquals("获取钱包数据失败", lastToast());
        assertEquals(null, wallet.getSupportFragmentManager().findFragmentByTag("WalletListFragment"));
    }
}
