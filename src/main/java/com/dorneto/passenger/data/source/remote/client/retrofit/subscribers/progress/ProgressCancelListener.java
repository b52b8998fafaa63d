/*
 * Defines a single no-argument, no-result callback that implementers provide to be notified of
 * progress cancellation.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.progress;

public interface ProgressCancelListener {
    void onCancelProgress();
}
