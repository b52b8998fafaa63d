/*
 * Base activity for the app's screens: onCreate registers the instance with App, sets up push and
 * status-bar styling, and fetches the input manager that hideKeyboard later uses. onDestroy undoes
 * the App registration. Fragments are stacked in the container from getFragmentContentId:
 * addFragment adds each one as its own back stack entry and hides the previous one, while
 * removeFragment and addAndRemoveFragment pop entries and find the fragment to show by indexing
 * getFragments() with back stack positions. Toolbar helpers find R.id.toolbar in the activity
 * layout and route the back icon to initToolbarNavIconClick, which finishes the activity unless a
 * subclass overrides it.
 */
package com.dorneto.passenger.support.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorneto.passenger.R;
import com.dorneto.passenger.app.App;
import com.dorneto.passenger.support.util.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

@SuppressWarnings("deprecation")
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Set in onCreate and used only by hideKeyboard, so hideKeyboard needs onCreate to have run
     * first.
     */
    private InputMethodManager inputManager;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Static, so one flag is shared by every BaseActivity; onResume sets it and onPause clears it.
     * When A opens B, A's onPause clears it before B's onResume sets it again.
     */
    public static boolean isForeground = false;

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PushAgent and MobclickAgent are Umeng library calls; this one runs on every activity
        // start, not only the first.
        PushAgent.getInstance(this).onAppStart();
        // Paired with App.removeActivity in onDestroy.
        App.addActivity(this); //memoryManager
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
    }


    protected void addFragment(Fragment currentFragment, BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        // The class simple name is both the fragment tag and the back stack name, and each call
        // adds exactly one back stack entry; removeFragment and addAndRemoveFragment rely on that
        // when they index the fragment list by back stack position.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(getFragmentContentId(), fragment, fragment.getClass().getSimpleName()) //展示新fragment
                .addToBackStack(fragment.getClass().getSimpleName());
        if (currentFragment != null)
            transaction.hide(currentFragment); //隐藏旧fragment
        // Committing with state loss allowed lets this run after onSaveInstanceState without
        // throwing, at the cost of possibly losing the change on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除指定数量的栈顶Fragment,然后添加一个新的Fragment
     *
     * @param reMoveCount 移除栈顶Fragment数量
     * @param newFragment 会被显示的新Fragment
     */
    public void addAndRemoveFragment(int reMoveCount, BaseFragment newFragment) {
        // Index 0 of the back stack is the root fragment. With 4 entries, counts up to 3 pass this
        // check and a count of 4 throws.
        if (reMoveCount > getSupportFragmentManager().getBackStackEntryCount() - 1) {
            throw new RuntimeException("removeCount out of index,maybe you ready to remove root fragment ,that't not allowed!");
        }
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
        }
        // The fragment left on top after the pops. With 4 entries and reMoveCount 2, this is index
        // 4-2-1 = 1; that fragment is then hidden under newFragment.
        Fragment preFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - reMoveCount - 1);
        for (int i = 0; i < reMoveCount; i++) {
            // popBackStack is asynchronous, so these pops run after this method returns, together
            // with the add transaction queued by addFragment.
            getSupportFragmentManager().popBackStack();
        }
        addFragment(preFragment, newFragment);
    }

    protected void removeFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // With 3 entries, index 1 is shown and the pop removes entry 2; the fragment under it
            // must be shown because addFragment hid it.
            Fragment preFragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 2);
            getSupportFragmentManager().beginTransaction().show(preFragment).commitAllowingStateLoss();
            getSupportFragmentManager().popBackStack();
        } else {
            //只剩下根fragment
            finish();
            Logger.d("finish");
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh Configuration reset with setToDefaults has font scale 1, so each call pushes the
        // default values into the returned Resources and text sizes ignore the system font
        // setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    protected Toolbar getToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, 0, 0, 0);
        }
        // findViewById returns null when the layout has no R.id.toolbar.
        if (toolbar == null)
            throw new RuntimeException("Maybe your layout not include coustom_toolbar");
        return toolbar;
    }

    protected void initMenuToolbar(Toolbar myToolbar) {

    }

    protected void initToolbar(@StringRes int titleRes) {
        Toolbar myToolbar = getToolbar();
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back icon calls initToolbarNavIconClick, which finishes the activity by default.
        myToolbar.setNavigationOnClickListener(v -> initToolbarNavIconClick());
        ((TextView) myToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getText(titleRes));
        initMenuToolbar(myToolbar);
    }

    protected void initToolbar(String title) {
        Toolbar myToolbar = getToolbar();
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        myToolbar.setNavigationOnClickListener(v -> initToolbarNavIconClick());
        ((TextView) myToolbar.findViewById(R.id.toolbar_title)).setText(title);
        initMenuToolbar(myToolbar);
    }

    /**
     * Sets only the title and menu; unlike the other overloads, no navigation icon or click
     * listener is set.
     */
    protected void initToolbar(@StringRes int titleRes, boolean hasBack) {
        Toolbar myToolbar = getToolbar();
        ((TextView) myToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getText(titleRes));
        initMenuToolbar(myToolbar);
    }

    protected void initToolbarNavIconClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hideKeyboard uses the inputManager fetched in onCreate.
        hideKeyboard();
        // Every subclass reports the same page name "BaseActivity", pairing with onPageStart in
        // onResume.
        MobclickAgent.onPageEnd("BaseActivity");
        App.removeActivity(this);
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        /** 统计页面起始 */
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("BaseActivity");
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
        /** 统计页面暂停 */
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestPermission(String permission) {
        int res = ContextCompat.checkSelfPermission(this, permission);
        // Returns true only when the permission is already granted. Otherwise it returns false,
        // and asks the system only when no rationale should be shown; the answer arrives in
        // onRequestPermissionsResult.
        if (res != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            }
            requestPermissions(new String[]{permission}, 1);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one requestPermission uses.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[0])) {
                    }
                }
                break;
        }
    }

    public void hideKeyboard() {
        if (this == null)
            return;
        // Skips when the window's soft input state is hidden or no view has focus, because the
        // window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                && getCurrentFocus() != null)
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * 当前fragment放置的区域id,需要继承后根据自己的xml来返回id
     *
     * @return
     */
    protected int getFragmentContentId() {
        // Subclass layouts must contain a view with this id, or must override this method, because
        // addFragment places fragments here.
        return R.id.fl_base_content;
    }
}
