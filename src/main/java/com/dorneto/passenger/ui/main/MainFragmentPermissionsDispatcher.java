/*
 * Connects MainFragment to runtime permission requests for coarse and fine location. It locates at
 * once when both are held, and otherwise requests them under request code 2; on the result it
 * calls showLocation if all were granted. A refusal for which no rationale may be shown counts as
 * never-ask-again, and any other refusal is a plain denial.
 */
package com.dorneto.passenger.ui.main;

import permissions.dispatcher.PermissionUtils;

final class MainFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCATION = 2;

  private static final String[] PERMISSION_SHOWLOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private MainFragmentPermissionsDispatcher() {
  }

  static void showLocationWithPermissionCheck(MainFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
        target.requestPermissions( PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }

  static void onRequestPermissionsResult(MainFragment target, int requestCode, int[] grantResults) {
    // Results carrying any other request code are ignored.
    switch (requestCode) {
      case REQUEST_SHOWLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showLocation();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWLOCATION)) {
            target.onLocationNeverAskAgain();
          } else {
            target.onLocationDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
