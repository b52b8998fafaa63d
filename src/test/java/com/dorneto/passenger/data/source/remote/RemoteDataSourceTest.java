/*
 * Sends a code login that the test backend refuses. It checks that ProgressSubscriber shows the
 * server's message as a toast, never calls the success callback and leaves the user logged out.
 */
package com.dorneto.passenger.data.source.remote;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.ui.user.LoginActivity;

import org.junit.Test;

public class RemoteDataSourceTest extends AppTestCase {

    @Test
    public void aRefusedCallShowsTheServerMessage() {
        // The launched screen is the context ProgressSubscriber uses for its progress dialog with
        // the given message.
        LoginActivity screen = launch(LoginActivity.class, new Intent());
        boolean[] loggedIn = new boolean[1];

        Injection.provideRepo().loginByCode("13800138000", "000000", "test")
                .subscribe(new ProgressSubscriber<>((user, dialog) -> loggedIn[0] = true, screen, "正在登录..."));

        // The expected toast is the refusal text sent by the backend, not a message built by the
        // client.
        waitForToast("验证码错误");
        assertFalse(loggedIn[0]);
        // The login state is read from the repository's Hawk source, which a success would have
        // set.
        assertFalse(Injection.provideRepo().getHawkDataSource().getLoginState());
    }
}
