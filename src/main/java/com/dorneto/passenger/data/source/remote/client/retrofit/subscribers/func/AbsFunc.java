/*
 * Unwraps an Abs response: on success it returns the data, otherwise it throws ApiException, which
 * reaches onError when this is used as an Rx map function. A 401 code also logs the user out and
 * opens the login screen before throwing.
 */
package com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.func;

import android.content.Intent;

import com.dorneto.passenger.app.App;
import com.dorneto.passenger.data.exception.ApiException;
import com.dorneto.passenger.data.exception.AppError;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.Abs;
import com.dorneto.passenger.ui.user.LoginActivity;

import rx.functions.Func1;

public class AbsFunc<T> implements Func1<Abs<T>, T> {

    @Override
    public T call(Abs<T> abs) {
        if (!abs.isSuccess()) {
            // Checked before the code, so this message wins even when the code is 401.
            if (abs.getResultMessage().contains("Unable to resolve host")) {
                throw new ApiException(AppError.UNKNOWN_HOST, "网络未连接");
            }
            // Logout runs before the screen starts; NEW_TASK is needed because the application
            // context is not an Activity.
            if (abs.getResultCode() == 401) {
                Injection.provideRepo().logout();
                Intent intent = new Intent(App.getContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getContext().startActivity(intent);
                throw new ApiException(AppError.NO_LOGIN, "用户未登录");
            }
            // Other failures keep the server's own code and message, e.g. 500 with its text.
            throw new ApiException(abs.getResultCode(), abs.getResultMessage());
        }
        return abs.getData();
    }
}
