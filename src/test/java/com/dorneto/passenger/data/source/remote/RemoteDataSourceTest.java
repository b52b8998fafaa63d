package com.dorneto.passenger.data.source.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.data.exception.ApiException;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.data.source.remote.client.retrofit.subscribers.ProgressSubscriber;
import com.dorneto.passenger.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RemoteDataSourceTest extends AppTestCase {

    @Test
    public void aReplyWith401LogsOutAndOpensLogin() {
        login("13800138000");
        CommonRepo repo = Injection.provideRepo();
        assertTrue(repo.getHawkDataSource().getLoginState());
        backend.reset(); // the server forgets the session

        Throwable[] error = new Throwable[1];
        repo.getWalletInfo().subscribe(w -> { }, e -> error[0] = e);
        waitUntil("the refusal", () -> error[0] != null);

        assertTrue(error[0] instanceof ApiException);
        assertEquals("用户未登录", error[0].getMessage());
        assertEquals("用户未登录", lastToast());
        assertFalse(repo.getHawkDataSource().getLoginState());
        assertEquals("", repo.getUserId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aRefusedCallShowsTheServerMessage() {
        LoginActivity screen = launch(LoginActivity.class, new Intent());
        boolean[] loggedIn = new boolean[1];

        Injection.provideRepo().loginByCode("13800138000", "000000", "test")
                .subscribe(new ProgressSubscriber<>((user, dialog) -> loggedIn[0] = true, screen, "正在登录..."));

        waitForToast("验证码错误");
        assertFalse(loggedIn[0]);
        assertFalse(Injection.provideRepo().getHawkDataSource().getLoginState());
    }
}
