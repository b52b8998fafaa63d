/*
 * Drives the message screen end to end against the test backend. It seeds twelve messages, opens
 * the screen from the home toolbar and reads the first page of rows. It then breaks and restores
 * the backend's message list to check a failed and a successful next page, and finally opens a
 * message to check its details and that the reloaded list shows it as read. The steps depend on
 * each other: each load reads whatever the backend's "messages" entry holds at that moment.
 */
package com.dorneto.passenger.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;
import java.util.StringJoiner;

public class MessageActivityTest extends AppTestCase {

    @Test
    public void theToolbarIconOpensMyMessagesPagedAndReadingOneMarksItRead() {
        StringJoiner messages = new StringJoiner(",", "[", "]");
        for (int i = 1; i <= 12; i++) {
            // Odd numbers get read=true, so message 12 is unread and message 11 is read; with the
            // newest shown first, row 0 must show the unread marker and row 1 must not.
            messages.add(String.format("{\"id\":\"m%d\",\"_userId\":\"u1\",\"title\":\"消息%d\",\"content\":\"内容%d\",\"read\":%b}", i, i, i, i % 2 == 1));
        }
        backend.put("messages", messages.toString());
        login("13800138000");
        MainActivity main = launch(MainActivity.class, new Intent());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_message, 0);
        MessageActivity activity = launch(MessageActivity.class, waitForStarted(main));
        View page = activity.getSupportFragmentManager().findFragmentByTag("InfoMessageFragment").getView();
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        // A page holds ten rows, so only ten of the twelve seeded messages arrive here, starting
        // from the newest.
        waitUntil("a page of messages", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertEquals(Arrays.asList("消息12", "内容12"), texts(row(rows, 0)));
        assertEquals(View.VISIBLE, unread(row(rows, 0)));
        assertEquals(View.GONE, unread(row(rows, 1)));

        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // A JSON object where an array is expected makes the second page's response unusable.
        backend.put("messages", "{}"); // 第二页失败:列表仍显示,下次再取第二页
        refresh.autoLoadmore();
        // The load is over once the loading footer text is no longer found in the refresh layout.
        waitUntil("the failed page", () -> findAny(refresh, "正在加载...") == null);
        assertTrue("the list is shown", rows.isShown());
        assertEquals(10, rows.getAdapter().getItemCount());
        backend.put("messages", messages.toString());
        refresh.autoLoadmore();
        // The retry asks for the second page again and adds the remaining two rows, 10 + 2 = 12,
        // so the oldest message lands in row 11.
        waitUntil("the next page", () -> rows.getAdapter().getItemCount() == 12);
        assertEquals(Arrays.asList("消息1", "内容1"), texts(row(rows, 11)));

        row(rows, 0).performClick();
        // A one-element array lets the lambda store the fragment it finds, since captured locals
        // must be effectively final.
        Fragment[] details = new Fragment[1];
        waitUntil("the details", () -> (details[0] = activity.getSupportFragmentManager().findFragmentByTag("InfoMessageDetailsFragment")) != null
                && details[0].getView() != null);
        assertEquals(Arrays.asList("消息详情", "消息12", "内容12"), texts(details[0].getView()));
        // 读后重新加载第一页(来自服务器)
        waitUntil("the list reloaded", () -> rows.getAdapter().getItemCount() != 12);
        // The reload replaces the list with one page, so the count drops from 12 back to 10.
        assertEquals(10, rows.getAdapter().getItemCount());
        activity.onBackPressed();
        assertEquals(Arrays.asList("消息12", "内容12"), texts(row(rows, 0)));
        // The same row is still message 12 but must now be drawn without the unread marker.
        assertEquals(View.GONE, unread(row(rows, 0)));
    }

    /**
     * Returns the visibility of the first ImageView child of a row, which the test uses as the
     * unread marker; a row without one fails the test instead of passing silently.
     */
    private static int unread(View row) {
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            if (((ViewGroup) row).getChildAt(i) instanceof ImageView) {
                return ((ViewGroup) row).getChildAt(i).getVisibility();
            }
        }
        throw new AssertionError("no unread marker");
    }
}
