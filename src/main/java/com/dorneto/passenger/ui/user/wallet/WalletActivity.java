/*
 * Hosts the wallet screen by giving the activity a new WalletFragment as its root fragment.
 */
package com.dorneto.passenger.ui.user.wallet;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

public class WalletActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getRootFragment() {
        return new WalletFragment();
    }
}
