/*
 * Wraps every subclass layout in a navigation drawer. setContentView inflates the drawer shell,
 * attaches the nav header bound to a DrawerVM, inflates the caller's layout into the act_content
 * frame and then shows the shell. initView then wires the toggle and the menu. Menu picks close
 * the drawer and then start the Settings, Trip or Wallet screens, with the last two gated by login
 * state. Back presses and onOpenDrawer, which BaseDrawerFragment's navigation icon calls, act on
 * the start-side drawer.
 */
package com.dorneto.passenger.support.base.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.NavHeaderBinding;
import com.dorneto.passenger.support.base.BaseFragmentActivity;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.support.util.ToastUtil;
import com.dorneto.passenger.support.view.RxDrawer;
import com.dorneto.passenger.ui.car.trip.TripActivity;
import com.dorneto.passenger.ui.system.SettingActivity;
import com.dorneto.passenger.ui.user.LoginActivity;
import com.dorneto.passenger.ui.user.wallet.WalletActivity;
import com.orhanobut.logger.Logger;

/**
 * 侧滑菜单 Activity
 */

public abstract class DrawerActivity extends BaseFragmentActivity {

    protected DrawerLayout mDrawerLayout;
    protected NavigationView mNavigationView;
    private DrawerVM mDrawerVM;

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // The plain layout is set first and then replaced further down by the drawer shell, which
        // holds a second inflation of the same layout resource.
        super.setContentView(layoutResId);

        // Inflated with no parent, so the shell's root layout params are not derived from a
        // container.
        mDrawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout
                .activity_drawer, null);

        /*兼容android 4.4*/
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop, system window insets become padding on the drawer, while
            // clipToPadding false still lets its children draw inside that padding.
            mDrawerLayout.setFitsSystemWindows(true);
            mDrawerLayout.setClipToPadding(false);
        }

        NavHeaderBinding binding = NavHeaderBinding.inflate((LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // The view model is created before the header is added, and its constructor already fills
        // the bound fields and subscribes to login events.
        mDrawerVM = new DrawerVM(this, binding);

        binding.setViewModel(mDrawerVM);

        mNavigationView = (NavigationView) mDrawerLayout.findViewById(R.id.nav_view);

        // These null checks let a drawer layout without nav_view still work, only without the
        // header and menu handling.
        if (mNavigationView != null) {
            mNavigationView.setItemIconTintList(null);
            View headerLayout = binding.rlHomeHeadview;
            mNavigationView.addHeaderView(headerLayout);
        }

        FrameLayout layout = (FrameLayout) mDrawerLayout.findViewById(R.id.act_content);
        // attachToRoot true puts the subclass layout inside act_content, the same container that
        // getFragmentContentId returns for fragment transactions.
        getLayoutInflater().inflate(layoutResId, layout, true);

        super.setContentView(mDrawerLayout);
        initView();
    }

    private void initView() {
        // No Toolbar is passed to the toggle, and its listener callbacks are forwarded by hand
        // from the DrawerListener below.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                toggle.onDrawerSlide(drawerView, slideOffset);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                toggle.onDrawerOpened(drawerView);
                // Each opening reloads the header, so login or profile changes made elsewhere show
                // the next time the drawer is seen.
                mDrawerVM.initData();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                toggle.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                toggle.onDrawerStateChanged(newState);
            }
        });
        toggle.syncState();

        if (mNavigationView != null) {
            setupDrawerContent(mNavigationView);
        }
    }

    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                menuItem -> {
                    // The screen starts only after RxDrawer.close emits, so navigation waits for
                    // the drawer to close. Item ids other than the three below are only marked
                    // checked and close the drawer.
                    RxDrawer.close(mDrawerLayout).subscribe(aVoid -> {
                        switch (menuItem.getItemId()) {
                            case R.id.nav_setting:
                                entryActivity(SettingActivity.class, 2);
                                Logger.d("设置");
                                break;
                            case R.id.nav_trip:
                                entryActivity(TripActivity.class, 1);
                                Logger.d("行程");
                                break;
                            case R.id.nav_wallet:
                                entryActivity(WalletActivity.class, 1);
                                Logger.d("钱包");
                                break;
                        }
                    });
                    menuItem.setChecked(true);
                    // The drawer is also closed right away. Returning true makes NavigationView
                    // show the item as selected.
                    mDrawerLayout.closeDrawers();
                    return true;
                });
    }

    /**
     * needLogin 为 1 时需要登录才能进入
     */
    private void entryActivity(Class<?> target, int needLogin) {
        // Example: Settings passes 2, so it opens whether or not the user is logged in. Trip
        // passes 1, so for a logged-out user a toast shows and LoginActivity opens instead. Any
        // value other than 1 skips the check.
        if (needLogin != 1 ||
                Injection.provideRepo().getHawkDataSource().getLoginState()) {
            startActivity(new Intent(this, target));
        } else {
            ToastUtil.INSTANCE.toast(getResources().getString(R.string.user_no_login));
            // no login
            AppUtil.jumpActivity(this, LoginActivity.class);
        }
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.act_content;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    public void onOpenDrawer() {
        // Opening an already open drawer is skipped, so repeated taps on the navigation icon do
        // nothing more.
        if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.openDrawer(GravityCompat.START);
        }
    }

}
