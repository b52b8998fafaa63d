/*
 * Fills the shared toolbar for fragments hosted in the drawer screen. Both initToolbar overloads
 * set the title text and send title taps to the subclass's setTitleClick. They then install the
 * user-icon navigation button that opens the drawer, and finally call initMenuToolbar. The
 * overloads are final, so subclasses choose only the title and cannot change this order.
 */
package com.dorneto.passenger.support.base.main;

import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.support.base.BaseFragment;

/**
 * Fragment 基类 Toolbar支持
 */
public abstract class BaseDrawerFragment extends BaseFragment {

    @Override
    protected final void initToolbar(String title) {
        Toolbar toolbar = getToolbar();
        // The toolbar layout must contain a TextView with id toolbar_title; if findViewById
        // returns null, the following setText throws.
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(title);
        textView.setOnClickListener(view -> setTitleClick());
        initNavToolbar(toolbar);
        initMenuToolbar(toolbar);
    }

    @Override
    protected final void initToolbar(@StringRes int title) {
        Toolbar toolbar = getToolbar();
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(getResources().getText(title));
        textView.setOnClickListener(view -> setTitleClick());
        initNavToolbar(toolbar);
        initMenuToolbar(toolbar);
    }

    /**
     * 标题点击事件
     */
    protected abstract void setTitleClick();

    /**
     * 自定义NavToolbar 点击打开侧滑菜单
     */
    private void initNavToolbar(Toolbar toolbar) {

        toolbar.setNavigationIcon(R.drawable.ic_user);
        // The cast requires the hosting activity to be a DrawerActivity. Hosting this fragment
        // elsewhere throws ClassCastException when the icon is tapped, not when it is set.
        toolbar.setNavigationOnClickListener(
                view -> ((DrawerActivity) getHoldingActivity()).onOpenDrawer());

    }
}
