/*
 * Routes the CALL_PHONE check for TruckLineDetailsFragment. If the permission is already held, it
 * calls showPermission at once; otherwise it requests it with request code 7 and decides the
 * outcome when the fragment forwards the result.
 */
package com.dorneto.passenger.ui.car.truck;

import android.support.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class TruckLineDetailsFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWPERMISSION = 7;

  private static final String[] PERMISSION_SHOWPERMISSION = new String[]{"android.permission.CALL_PHONE"};

  private TruckLineDetailsFragmentPermissionsDispatcher() {
  }

  static void showPermissionWithPermissionCheck(@NonNull TruckLineDetailsFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPERMISSION)) {
      target.showPermission();
    } else {
      target.requestPermissions(PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull TruckLineDetailsFragment target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showPermission();
        } else {
          // A denial for which the system no longer offers a rationale is treated as
          // never-ask-again; otherwise it counts as a plain denial.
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
