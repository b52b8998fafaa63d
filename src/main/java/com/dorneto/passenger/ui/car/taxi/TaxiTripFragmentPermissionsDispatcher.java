package com.dorneto.passenger.ui.car.taxi;

import permissions.dispatcher.PermissionUtils;

/**
 * Checks and requests the two permission sets TaxiTripFragment uses and routes each result back by
 * request code: 5 for coarse plus fine location, 6 for CALL_PHONE. For either set, a grant calls
 * the matching fragment method directly. A refusal goes to the never-ask-again handler when the
 * system will no longer show a rationale, and to the denied handler otherwise.
 */
final class TaxiTripFragmentPermissionsDispatcher {
  private static final int REQUEST_SHOWLOCATION = 5;

  private static final int REQUEST_SHOWPERMISSION = 6;

  /**
   * Both location permissions are requested together and must both be granted for showLocation to
   * run.
   */
  private static final String[] PERMISSION_SHOWLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

  private static final String[] PERMISSION_SHOWPERMISSION = new String[]{"android.permission.CALL_PHONE"};

  private TaxiTripFragmentPermissionsDispatcher() {
  }

  static void showPermissionWithPermissionCheck(TaxiTripFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWPERMISSION)) {
      target.showPermission();
    } else {
      target.requestPermissions(PERMISSION_SHOWPERMISSION, REQUEST_SHOWPERMISSION);
    }
  }

  static void showLocationWithPermissionCheck(TaxiTripFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_SHOWLOCATION)) {
      target.showLocation();
    } else {
      target.requestPermissions(PERMISSION_SHOWLOCATION, REQUEST_SHOWLOCATION);
    }
  }

  static void onRequestPermissionsResult(TaxiTripFragment target, int requestCode, int[] grantResults) {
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
      // Request codes other than 5 and 6 are ignored.
      default:
      break;
    }
  }
}
