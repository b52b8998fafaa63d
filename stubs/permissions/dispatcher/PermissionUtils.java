/*
 * Stand-in for PermissionsDispatcher's PermissionUtils (the served 4.9.2 library takes AndroidX
 * fragments only): the checks the generated *PermissionsDispatcher classes call, for activities
 * and support-library fragments. The annotations come from the served permissionsdispatcher-annotation.
 */
package permissions.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Answers grant and rationale checks; hasSelfPermissions tests every permission regardless of SDK
 * level, unlike the library, which treats permissions newer than the device as granted.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * 全部权限都已授予
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求结果全部为授予；请求被打断时结果为空，算未授予
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 任一权限需要向用户说明理由（被拒过且未勾选不再询问）
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRequestPermissionRationale(Fragment fragment, String... permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }
}
