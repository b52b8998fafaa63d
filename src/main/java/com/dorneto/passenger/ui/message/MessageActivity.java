/*
 * Opens the message center by returning the message list fragment as the root fragment of the base
 * activity.
 */
package com.dorneto.passenger.ui.message;

import com.dorneto.passenger.support.base.BaseFragment;
import com.dorneto.passenger.support.base.BaseFragmentActivity;

/**
 * 功能描述：消息中心
 */
public class MessageActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment getRootFragment() {
        return new InfoMessageFragment();
    }
}
