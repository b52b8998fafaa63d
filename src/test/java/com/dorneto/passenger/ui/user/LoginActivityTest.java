/*
 * Tests the login screen: code login, password login, the local checks each makes before sending,
 * and the agreement link. A successful login stores the login state, token and user in the
 * repository, updates the drawer header of an open home screen and starts polling. The helper
 * passwordLogin switches the code login screen to the password form through its toolbar menu.
 */
package com.dorneto.passenger.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.app.services.PollingService;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.NavHeaderBinding;
import com.dorneto.passenger.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void aCodeLoginFillsTheDrawerHeaderAndStartsPolling() {
        // The destroyed home screen must not start polling after the login; the final assertNull
        // checks that only the open one does.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy(); // a home screen closed before
        MainActivity main = launch(MainActivity.class, new Intent());
        LoginActivity login = launch(LoginActivity.class, new Intent());
        view(login, "请输入手机号").setText("13800138000");
        TextView codeButton = view(login, "获取验证码");
        codeButton.performClick();
        TextView code = view(login, "请输入验证码");
        waitUntil("the code filled in", () -> code.getText().length() == 6);
        // While the resend countdown runs, the button shows the resend text with the remaining
        // count in parentheses and is disabled.
        waitUntil("the countdown", () -> codeButton.getText().toString().matches("再次发送\\(\\d+\\)"));
        assertFalse(codeButton.isEnabled());

        view(login, "登录").performClick();

        waitUntil("the login screen to close", login::isFinishing);
        CommonRepo repo = Injection.provideRepo();
        assertTrue(repo.getHawkDataSource().getLoginState());
        assertFalse(repo.getHawkDataSource().getUserToken().isEmpty());
        assertEquals("u1", repo.getUserId());
        assertEquals("李明", repo.getUserInfo().getNickname());
        NavHeaderBinding header = DataBindingUtil.getBinding(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0));
        waitUntil("the drawer header", () -> "李明".equals(header.tvNickname.getText().toString()));
        // The polling service is started by the open home screen, and exactly once.
        assertEquals(PollingService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertNull("only the open home screen starts it", shadowOf(main).getNextStartedService());
    }

    @Test
    public void theCodeLoginChecksItsInput() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextView phone = view(login, "请输入手机号");
        TextView code = view(login, "请输入验证码");
        view(login, "获取验证码").performClick();
        // Each local check shows its toast at once, without any request.
        assertEquals(login.getString(R.string.hint_input_account), lastToast());
        // A ten-digit number fails the account format check.
        phone.setText("1380013800");
        view(login, "获取验证码").performClick();
        assertEquals(login.getString(R.string.tips_input_correct_account), lastToast());
        phone.setText("13800138000");
        view(login, "登录").performClick();
        assertEquals(login.getString(R.string.hint_input_code), lastToast());

        // A well-formed but wrong code passes the local checks and is refused by the server.
        code.setText("000000");
        view(login, "登录").performClick();

        waitForToast("验证码错误");
        // A refused login keeps the screen open and stores no login state.
        assertFalse(login.isFinishing());
        assertFalse(Injection.provideRepo().getHawkDataSource().getLoginState());
    }

    @Test
    public void aPasswordLoginStoresTheUserAndClosesTheScreen() {
        LoginActivity login = passwordLogin();
        view(login, "请输入手机号").setText("13800138000");
        view(login, "请输入密码").setText("abc12345");

        view(login, "登录").performClick();

        waitUntil("the login screen to close", login::isFinishing);
        CommonRepo repo = Injection.provideRepo();
        assertTrue(repo.getHawkDataSource().getLoginState());
        // A password login also stores the password it used.
        assertEquals("abc12345", repo.getHawkDataSource().getPassword());
        assertEquals("13800138000", repo.getUserInfo().getPhone());
    }

    @Test
    public void thePasswordLoginChecksItsInput() {
        LoginActivity login = passwordLogin();
        view(login, "请输入手机号").setText("13800138000");
        TextView password = view(login, "请输入密码");
        view(login, "登录").performClick();
        assertEquals(login.getString(R.string.tips_input_psd), lastToast());
        // A password with a space fails the local format check.
        password.setText("abc 123");
        view(login, "登录").performClick();
        assertEquals(login.getString(R.string.input_correct_psd), lastToast());

        // A well-formed but wrong password passes the local checks and is refused by the server.
        password.setText("abc123456");
        view(login, "登录").performClick();

        waitForToast("账号或密码错误");
        assertFalse(Injection.provideRepo().getHawkDataSource().getLoginState());
    }

    @Test
    public void theAgreementLinksOpenTheAgreement() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        view(login, "登录即表示同意《客户协议》").performClick();
        waitUntil("the agreement", () -> view(login, "用户协议") != null);
        // The agreement opens in a WebView inside a fragment of the same login screen.
        WebView page = login.getSupportFragmentManager().findFragmentByTag("WebViewFragment").getView().findViewById(R.id.web_news);
        // The agreement page is loaded from the clause path of the API host.
        assertEquals("http://api.ridehail.example:7070/common/clause/index", shadowOf(page).getLastLoadedUrl());

        LoginActivity screen = passwordLogin();
        // The same link works from the password form.
        view(screen, "登录即表示同意《客户协议》").performClick();
        waitUntil("the agreement", () -> view(screen, "用户协议") != null);
    }

    /** The code login screen's menu item opens the password login. */
    private static LoginActivity passwordLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ((Toolbar) login.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_login_pwd, 0);
        // The form has switched once its password field can be found.
        waitUntil("the password login", () -> view(login, "请输入密码") != null);
        return login;
    }
}
