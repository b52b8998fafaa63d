/*
 * Checks the fare payment flow of a finished but unpaid taxi trip. The backend serves one trip,
 * the details screen is built with its id and type, and the test then taps through pay, the pay
 * page, the success page and its complete button. Each page is checked by its toolbar title. The
 * controller is created inside the test and destroyed after it by closeScreen.
 */
package com.dorneto.passenger.ui.pay;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.FragmentTaxiTripBinding;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PayFragmentTest extends AppTestCase {
    /** 已下车、车费未付的出租车行程 */
    public static final String UNPAID_TRIP = "[{\"tripId\": \"T9\", \"type\": \"1\", \"status\": \"2\", \"passengerStatus\": \"3\", \"payStatus\": \"1\","
            + " \"amount\": \"26.50\", \"count\": \"1\", \"startAddress\": \"北京市东城区王府井\", \"startLatitude\": \"39.9140\","
            + " \"startLongitude\": \"116.4110\", \"endAddress\": \"北京市朝阳区三里屯\", \"endLatitude\": \"39.9360\", \"endLongitude\": \"116.4550\","
            + " \"subscribeDate\": \"2024-05-02 18:05:00\", \"_userId\": \"u1\", \"_taxiId\": \"t2\", \"_accepted\": true}]";
    private ActivityController<TaxiTripDetailsActivity> controller;

    @After
    public void closeScreen() {
        // Runs the activity's teardown, so no screen from this test lives on into the next one.
        controller.destroy();
    }

    @Test
    public void payButtonOfAnUnpaidTripOpensThePayPageWhosePayShowsSuccessThenReturns() {
        login("13800138000");
        backend.put("trips", UNPAID_TRIP);
        // setup() takes the activity through create, start and resume; the "id" and "type" extras
        // select the seeded trip.
        controller = Robolectric.buildActivity(TaxiTripDetailsActivity.class, new Intent().putExtra("id", "T9").putExtra("type", 1)).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        // The fragment's root view carries its data binding, which gives typed access to the fare,
        // the completed block and the pay button.
        FragmentTaxiTripBinding trip = DataBindingUtil.getBinding(fm.findFragmentByTag("TaxiTripFragment").getView());
        // The fare arrives after the trip is loaded, so the test waits for the exact amount from
        // UNPAID_TRIP.
        waitUntil("the fare", () -> "26.50".equals(trip.tvMoney.getText().toString()));
        assertEquals(View.VISIBLE, trip.llCompleted.getVisibility());
        assertEquals("支付", trip.btnPay.getText().toString());

        trip.btnPay.performClick();
        Fragment pay = shown(fm, "PayFragment");
        assertEquals("支付车费", title(pay));
        find(pay.getView(), "支付").performClick();
        Fragment success = shown(fm, "PaySucFragment");
        assertEquals("支付成功", title(success));
        success.getView().findViewById(R.id.btn_compelte).performClick();

        // Completing must remove the success page and leave the pay page visible again, not close
        // the trip screen.
        waitUntil("back on the pay page", () -> fm.findFragmentByTag("PaySucFragment") == null && pay.isVisible());
    }

    /**
     * Reads the title TextView inside a page's toolbar; it needs the page's view to be created.
     */
    private static String title(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.toolbar_title)).getText().toString();
    }
}
