/*
 * Turns closing a DrawerLayout into an Observable that emits one null and then completes once no
 * drawer is visible. Nothing happens until someone subscribes. If the drawer is already closed, it
 * completes at once. Otherwise a one-shot listener waits for onDrawerClosed after closeDrawers is
 * called.
 */
package com.dorneto.passenger.support.view;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import rx.Observable;

/**
 * 侧滑菜单关闭的Observable
 */
public class RxDrawer {

    /**
     * 关闭侧滑菜单,关闭完成后发射一次并结束;已关闭时立即发射
     */
    public static Observable<Void> close(DrawerLayout drawer) {
        return Observable.create(subscriber -> {
            if (!drawer.isDrawerVisible(Gravity.START) && !drawer.isDrawerVisible(Gravity.END)) {
                subscriber.onNext(null);
                subscriber.onCompleted();
                return;
            }
            drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerClosed(View drawerView) {
                    // The listener removes itself first so that it fires only once, and a later
                    // close of the same drawer emits nothing.
                    drawer.removeDrawerListener(this);
                    // If the subscriber unsubscribed while the drawer was closing, nothing is
                    // emitted.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }
                }
            });
            drawer.closeDrawers();
        });
    }
}
