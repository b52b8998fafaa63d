/*
 * Routes taps on the payment page. Index 0 opens the coupon list, and any other index opens the
 * payment success page.
 */
package com.dorneto.passenger.ui.pay;

import com.dorneto.passenger.ui.user.coupon.CouponFragment;
import com.kelin.mvvmlight.command.ReplyCommand;

public class PayVM {
    private PayFragment mFragment;

    public ReplyCommand<Integer> onClick = new ReplyCommand<>(position -> {
        switch (position) {
            case 0:
                //选择优惠卷
                mFragment.addFragment(CouponFragment.newInstance(0));
                break;
            // Every index other than 0 lands here, so a new clickable item needs its own case.
            default:
                mFragment.addFragment(new PaySucFragment());
                break;
        }
    });

    public PayVM(PayFragment mFragment) {
        this.mFragment = mFragment;
    }
}
