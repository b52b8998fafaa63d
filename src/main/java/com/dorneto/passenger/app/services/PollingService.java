/*
 * Background service that keeps asking the repository for push messages and routes each one: it
 * posts a trip update on RxBus, then either opens a trip dialog over the foreground activity or,
 * when the app is in the background, shows a notification. Each start command restarts the poll
 * loop; a successful response starts the next request at once, and an error waits ten seconds
 * before retrying. pollingSub and timePollingSub hold the current request and retry timer so that
 * a new round can cancel the old ones.
 */
package com.dorneto.passenger.app.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.dorneto.passenger.R;
import com.dorneto.passenger.app.App;
import com.dorneto.passenger.data.bean.PushInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.passenger.support.rxbus.RxBus;
import com.dorneto.passenger.support.rxbus.event.DataUpdateEvent;
import com.dorneto.passenger.support.util.AppUtil;
import com.dorneto.passenger.ui.car.taxi.TaxiCallActivity;
import com.dorneto.passenger.ui.car.trip.DibaTripDetailsActivity;
import com.dorneto.passenger.ui.car.trip.TaxiTripDetailsActivity;
import com.dorneto.passenger.ui.car.trip.TripDialogActivity;
import com.dorneto.passenger.ui.main.MainActivity;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * 轮询服务,后台进行是通知页面更新
 */
public class PollingService extends Service {
    private Subscription pollingSub;
    private CommonRepo commonRepo;
    private Subscription timePollingSub;
    /**
     * Doubles as the notification id and the PendingIntent request code; it is raised before each
     * use, so the first notification gets 2.
     */
    private int id = 1;


    @Override
    public void onCreate() {
        super.onCreate();
        commonRepo = Injection.provideRepo();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getPushInfo();
        // START_STICKY lets the system recreate the service after killing it, and onStartCommand
        // then restarts the poll loop.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void getPushInfo() {
        if (commonRepo == null) {
            commonRepo = Injection.provideRepo();
        }
        polling();
    }

    private void polling() {
        // Cancelling the current request and retry timer first keeps a single loop alive; without
        // it each start command would add a parallel loop.
        if (null != pollingSub) {
            pollingSub.unsubscribe();
        }
        if (null != timePollingSub) {
            timePollingSub.unsubscribe();
        }
        pollingSub = commonRepo.pollingGetMessage().subscribe(new Subscriber<Abs<PushInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failed request waits 10 seconds on the io scheduler, then starts a new
                // round.
                timePollingSub = Observable.timer(10, TimeUnit.SECONDS)
                        .take(1)
                        .observeOn(Schedulers.io())
                        .subscribeOn(Schedulers.io())
                        .subscribe(aLong -> {
                            polling();
                        });
            }

            @Override
            public void onNext(Abs<PushInfo> abs) {
                // The next request is started before this response is handled, so the loop goes on
                // even when the checks below return early.
                polling();
                if (abs.isSuccess()) {
                    Logger.e("接受消息--------");
                    Logger.object(abs.getData());
                    Logger.e("接受消息end--------");
                    PushInfo pushInfo = abs.getData();
                    // A missing payload or an activityType of 0 ends here with no event, dialog or
                    // notification.
                    if (pushInfo == null) {
                        return;
                    }
                    if (pushInfo.getActivityType() == 0) {
                        return;
                    }
                    // Every other message is posted on RxBus with the tag trip_begin and the
                    // message value, whatever its type.
                    RxBus.getDefault().post(new DataUpdateEvent("trip_begin", pushInfo.getMessage()));
                    // Types containing _complete get only that event.
                    if(pushInfo.getType().contains("_complete")){
                        return;
                    }
                    // In the foreground the dialog goes over the newest entry of App.activities
                    // unless that entry is TaxiCallActivity, which just logs; an empty list shows
                    // nothing.
                    if (!AppUtil.isBackground(getApplicationContext())) {
                        List<Activity> activities = App.activities;
                        if (activities.size() > 0) {
                            Activity activity = activities.get(activities.size() - 1);
                            if (activity instanceof TaxiCallActivity) {
                                Logger.e("TaxiCallActivity");
                            } else {
                                Intent intent = new Intent(PollingService.this.getApplicationContext(), TripDialogActivity.class);
                                intent.putExtra("pushInfo", pushInfo);
                                // NEW_TASK is needed because the activity is started from a
                                // service, not from an activity context.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }
                    } else {
                        setNotification(pushInfo);
                    }
                }
            }
        });
    }


    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    public void setNotification(PushInfo pushInfo) {
        Intent main = new Intent(getApplicationContext(), MainActivity.class);
        // A type containing deba opens DibaTripDetailsActivity with type 2, and any other type
        // opens TaxiTripDetailsActivity with type 1; for example deba_accept gives type 2. The
        // message value is passed as the trip id.
        boolean isDiba = pushInfo.getType().contains("deba");
        Intent second = new Intent(getApplicationContext(), isDiba ? DibaTripDetailsActivity.class : TaxiTripDetailsActivity.class);
        second.putExtra("id", pushInfo.getMessage());
        second.putExtra("type", (pushInfo.getType().contains("deba")) ? 2 : 1);
        // MainActivity comes first in the array, so pressing back from the details screen returns
        // to it.
        Intent[] intents = {main, second};
        id++;
        // The notification id is the request code, so each notification opens its own trip.
        PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), id, intents, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setContentTitle("亲爱的好出行乘客，您有新的通知")
                .setContentText(pushInfo.getContent())
                .setContentIntent(pendingIntent)
                .setTicker("亲爱的好出行乘客，您有新的通知")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_launcher);
        Notification notification = builder.build();
        manager.notify(id, notification);
    }
}
