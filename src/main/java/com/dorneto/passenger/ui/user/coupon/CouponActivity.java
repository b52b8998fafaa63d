/*
 * Hosts the coupon screen by giving the activity a CouponFragment, built with type 1, as its root
 * fragment.
 */
package com.dorneto.passenger.ui.user.coupon;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class CouponActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return CouponFragment.newInstance(1);
    }
}
