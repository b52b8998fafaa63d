/*
 * Listener variant that also receives the error and the loading dialog when a call fails.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers;

import com.dorneto.passenger.support.widget.loading.LoadingProgressDialog;

public interface SubscriberOnNextErrorListener<T> extends SubscriberOnNextListener<T> {
    void onError(Throwable e, LoadingProgressDialog pd);
}
