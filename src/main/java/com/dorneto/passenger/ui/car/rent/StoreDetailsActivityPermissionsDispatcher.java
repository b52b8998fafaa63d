/*
 * Routes the store page's call action through a runtime CALL_PHONE check. If the permission is
 * already held, it calls showPermission at once. Otherwise it requests the permission under code
 * 3, and when the activity forwards the result it calls showPermission, onCallNeverAskAgain or
 * onCallDenied.
 */
package com.dorneto.passenger.ui.car.rent;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StoreDetailsActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWPERMISSION = new String[]{"android.permission.CALL_PHONE"};

    /**
     * Results with any other request code fall to the default branch and are ignored.
     */
    private static final int REQUEST_SHOWPERMISSION = 3;

    private StoreDetailsActivityPermissionsDispatcher() {
    }

    static void showPermissionWithPermissionCheck(StoreDetailsActivity target) {
        // An already granted permission skips the system dialog entirely.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSION)) {
            target.showPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
        }
    }

    static void onRequestPermissionsResult(StoreDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPermission();
                } else {
                    // A refusal with no rationale to show is treated as permanent, so the
                    // never-ask-again message replaces the plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSION)) {
                        target.onCallNeverAskAgain();
                    } else {
                        target.onCallDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
