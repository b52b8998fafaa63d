/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObserverable hands
 * out that stream filtered to one class. Subscribers see only events posted after they subscribe,
 * because a publish subject keeps no history.
 */
package com.dorneto.passenger.support.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {
    private static volatile RxBus defaultInstance;
    /**
     * SerializedSubject lets post be called from several threads without overlapping onNext calls.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 按类型接收事件
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
