package com.dorneto.passenger.support.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;

import com.dorneto.passenger.R;

public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * 按返回键时若只剩根fragment,则finish当前Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With only the root entry left, Back finishes the activity instead of popping the root
        // and leaving an empty container.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * add default fragment if has,with handle bundle
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Runs before the root fragment is created, so subclasses can read intent extras that
        // getRootFragment depends on.
        if (getIntent() != null) {//handle intent
            handleIntent(getIntent());//be the first one
        }
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            // Fragments restored with the activity keep their back stack, so none is added again.
            // May return null, and then no fragment is added. The root becomes back stack entry 1,
            // which onKeyDown and removeFragment treat as the root.
            BaseFragment baseFragment = getRootFragment();
            if (baseFragment != null) {
                addFragment(null, baseFragment);
            }
        }
    }

    /**
     * 获取需要展示的根布局
     *
     * @return
     */
    protected int getContentViewId() {
        return R.layout.activity_multi_base;//default
    }

    /**
     * 默认Fragment
     *
     * @return
     */
    protected abstract BaseFragment getRootFragment();

    /**
     * 加载intent
     *
     * @param intent
     */
    protected void handleIntent(Intent intent) {
    }

    /**
     * 请求权限
     *
     * @param permission
     * @return
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestPermission(String permission) {
        int res = ContextCompat.checkSelfPermission(this, permission);
        if (res != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            }
            requestPermissions(new String[]{permission}, REQUEST_PERMISSION_REQ_CODE);
            return false;
        }
        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_REQ_CODE:
                break;
        }
    }

    /**
     * Same value as the literal code BaseActivity uses, so both overrides handle the same results.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 1;
}
