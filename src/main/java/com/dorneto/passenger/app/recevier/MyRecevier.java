/*
 * Broadcast receiver that logs any action it gets and starts PollingService when that service is
 * not among the running services and a user id is stored.
 */
package com.dorneto.passenger.app.recevier;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorneto.passenger.app.services.PollingService;
import com.dorneto.passenger.data.source.Injection;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MyRecevier extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.e(intent.getAction());
        //启动服务
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 30 running services are checked, matched by the service's full class name as
        // a string, so moving or renaming PollingService means it is always seen as stopped.
        List<ActivityManager.RunningServiceInfo> serviceInfos = manager.getRunningServices(30);
        boolean running = false;
        for (int i = 0; i < serviceInfos.size(); i++) {
            if (serviceInfos.get(i).service.getClassName().toString().equals("com.dorneto.passenger.app.services.PollingService")) {
                running = true;
            }
        }
        // The service is started once, when it is not running and the repo returns a non-empty
        // user id.
        if (!running && !TextUtils.isEmpty(Injection.provideRepo().getUserId())) {
            Logger.e("启动服务");
            context.startService(new Intent(context, PollingService.class));
        }
    }
}
