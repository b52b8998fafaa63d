package com.dorneto.passenger.ui.car.taxi;

import permissions.dispatcher.PermissionUtils;

/**
 * Checks and requests CALL_PHONE for TaxiFragment, then routes the outcome under request code 4. A
 * grant runs showPermission, a refusal with no rationale left to show runs onNeverAskAgain, and
 * any other refusal runs onDenied.
 */
final class TaxiFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWPERMISSION = 4;

  private static final String[] PERMISSION_SHOWPERMISSION = new String[]{"android.permission.CALL_PHONE"};

  private TaxiFragmentPermissionsDispatcher() {
  }

  static void showPermissionWithPermissionCheck(TaxiFragment target) {
    // An existing grant skips the system dialog and calls straight through.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPERMISSION)) {
      target.showPermission();
    } else {
      target.requestPermissions(PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
    }
  }

  static void onRequestPermissionsResult(TaxiFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSION)) {
            target.onNeverAskAgain();
          } else {
            target.onDenied();
          }
        }
      break;
      default:
      break;
    }
  }
}
