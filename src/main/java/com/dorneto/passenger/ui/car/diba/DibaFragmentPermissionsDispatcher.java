/*
 * Runs the CALL_PHONE check for DibaFragment under request code 0. If the permission is already
 * held, showPermission runs at once; otherwise the fragment requests it and the answer comes back
 * through onRequestPermissionsResult.
 */
package com.dorneto.passenger.ui.car.diba;

import permissions.dispatcher.PermissionUtils;

final class DibaFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWPERMISSION = 0;

  private static final String[] PERMISSION_SHOWPERMISSION = new String[] {"android.permission.CALL_PHONE"};

  private DibaFragmentPermissionsDispatcher() {
  }

  static void showPermissionWithPermissionCheck(DibaFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPERMISSION)) {
      target.showPermission();
    } else {
      target.requestPermissions(PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
    }
  }

  static void onRequestPermissionsResult(DibaFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showPermission();
        } else {
          // A denial with no rationale to show goes to onNeverAskAgain, which points the user to
          // settings; any other denial goes to onDenied. Other request codes are ignored.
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
