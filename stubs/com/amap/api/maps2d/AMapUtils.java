/*
 * Stand-in for AMap's 2D map AMapUtils (AMap needs its servers, a key and a device): hands a
 * navigation target to the AMap app on the device.
 */
package com.amap.api.maps2d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.NaviPara;

public final class AMapUtils {
    private AMapUtils() {
    }

    /** Starts navigation in the AMap app; throws when no such app can take it. */
    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        LatLng p = para.getTargetPoint();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + p.latitude + "&lon=" + p.longitude
                + "&dev=0&style=" + para.getNaviStyle()));
        intent.setPackage("com.autonavi.minimap");
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AMapException("未安装高德地图");
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
