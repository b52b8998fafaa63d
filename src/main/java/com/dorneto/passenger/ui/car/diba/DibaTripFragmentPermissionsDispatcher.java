/*
 * Runs showPermission directly when CALL_PHONE is already held, and otherwise requests it with
 * request code 1. When the result comes back, a grant calls showPermission, and a denial calls
 * onCallNeverAskAgain or onCallDenied, depending on the rationale check.
 */
package com.dorneto.passenger.ui.car.diba;

import permissions.dispatcher.PermissionUtils;

final class DibaTripFragmentPermissionsDispatcher {
    private static final int REQUEST_SHOWPERMISSION = 1;

    private static final String[] PERMISSION_SHOWPERMISSION = new String[]{"android.permission.CALL_PHONE"};

    private DibaTripFragmentPermissionsDispatcher() {
    }

    static void showPermissionWithPermissionCheck(DibaTripFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPERMISSION)) {
            target.showPermission();
        } else {
            target.requestPermissions(PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
        }
    }

    static void onRequestPermissionsResult(DibaTripFragment target, int requestCode, int[] grantResults) {
        // Results for other request codes are ignored.
        switch (requestCode) {
            case REQUEST_SHOWPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPermission();
                } else {
                    // When a denial comes with no rationale to show, it is treated as "never ask
                    // again".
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
