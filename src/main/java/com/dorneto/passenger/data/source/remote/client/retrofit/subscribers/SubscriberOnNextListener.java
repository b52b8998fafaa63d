/*
 * Callback receiving each result plus the loading dialog, which may be null.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers;

import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;

public interface SubscriberOnNextListener<T> {
    void onNext(T t, LoadingProgressDialog pd);
}
