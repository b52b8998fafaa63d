/*
 * Drives the pay page of an unpaid taxi trip into its coupon picker and checks the picker's paged
 * list against coupon rows put into the backend. The trip screen is opened through a controller
 * kept in a field, so the @After method can destroy it after the test. The test breaks the coupons
 * table to make one load-more fail, checks that the first page survives, then restores the table
 * and checks that the retry brings the last coupon.
 */
package com.dorneto.passenger.ui.user.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentCouponListBinding;
import com.dorneto.passenger.databinding.FragmentTaxiTripBinding;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;
import com.dorneto.passenger.ui.pay.PayFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CouponFragmentTest extends AppTestCase {
    private ActivityController<TaxiTripDetailsActivity> controller;

    @After
    public void closeScreen() {
        controller.destroy();
    }

    @Test
    public void couponRowOfThePayPageListsMyValidCouponsTenAPage() {
        // 11 张可用,1 张已用,1 张过期
        StringBuilder coupons = new StringBuilder("[{\"_userId\": \"u1\", \"money\": \"50\", \"status\": 2, \"endTime\": 4102444800000},"
                + " {\"_userId\": \"u1\", \"money\": \"60\", \"status\": 1, \"endTime\": 1000}");
        // Coupon i has money i and ends i days from now. The endpoint sorts by endTime ascending,
        // so money 1 comes first and money 11 comes last.
        for (int i = 1; i <= 11; i++) {
            coupons.append(", {\"_userId\": \"u1\", \"money\": \"").append(i).append("\", \"status\": 1, \"endTime\": ")
                    .append(System.currentTimeMillis() + i * 86400000L).append("}");
        }
        String all = coupons.append("]").toString();
        backend.put("coupons", all);
        backend.put("trips", PayFragmentTest.UNPAID_TRIP);
        login("13800138000");
        controller = Robolectric.buildActivity(TaxiTripDetailsActivity.class, new Intent().putExtra("id", "T9").putExtra("type", 1)).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        FragmentTaxiTripBinding trip = DataBindingUtil.getBinding(fm.findFragmentByTag("TaxiTripFragment").getView());
        waitUntil("the fare", () -> "26.50".equals(trip.tvMoney.getText().toString()));
        trip.btnPay.performClick();
        find(shown(fm, "PayFragment").getView(), "选择优惠券").performClick();

        CouponFragment page = (CouponFragment) shown(fm, "CouponFragment");
        assertEquals("优惠券", ((TextView) page.getView().findViewById(R.id.toolbar_title)).getText().toString());
        // The list is the first child fragment of CouponFragment, not a view of the page itself.
        FragmentCouponListBinding list = DataBindingUtil.getBinding(page.getChildFragmentManager().getFragments().get(0).getView());
        waitUntil("first page", () -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 10);
        // The adapter count can reach 10 before any child is laid out, so the first row is read
        // only once a child exists.
        waitUntil("first row", () -> list.recyclerView.getChildCount() > 0);
        assertEquals("1", ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // An object in place of the array makes the endpoint's table read throw, so the server
        // answers this load-more with resultCode 500.
        backend.put("coupons", "{}"); // 第二页失败:列表仍显示,下次再取第二页
        list.refreshLayout.autoLoadmore();
        waitUntil("the failed page", () -> findAny(list.refreshLayout, "正在加载...") == null);
        assertTrue("the list is shown", list.recyclerView.isShown());
        assertEquals(10, list.recyclerView.getAdapter().getItemCount());
        backend.put("coupons", all);
        list.refreshLayout.autoLoadmore();
        // Reaching exactly 11 shows that the retry asked again from the eleventh coupon. A start
        // moved past it would add nothing.
        waitUntil("second page", () -> list.recyclerView.getAdapter().getItemCount() == 11);
    }
}
