/*
 * Tests the password change reached from the settings screen of a logged-in user. The first test
 * runs both steps against the backend and ends with a password login using the new password. The
 * second test walks the local input checks in order, then lets the backend refuse the code.
 * passwordPage is the shared entry point: it logs in, opens settings and waits for the password
 * page.
 */
package com.dorneto.passenger.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.ui.system.SettingActivity;

import org.junit.Test;

public class FindPwdFragmentTest extends AppTestCase {

    @Test
    public void aNewPasswordLogsOutAndThenLogsIn() {
        SettingActivity settings = passwordPage();
        // The phone number is shown masked, keeping only its first three and last three digits.
        assertTrue(view(settings, "138*****000") != null);
        view(settings, "获取验证码").performClick();
        TextView code = view(settings, "请输入验证码");
        // The code field fills itself after the request; the test waits for six characters rather
        // than typing a code.
        waitUntil("the code filled in", () -> code.getText().length() == 6);
        view(settings, "下一步").performClick();
        waitUntil("step two", () -> view(settings, "请输入新密码") != null);
        view(settings, "请输入新密码").setText("newpass88");
        view(settings, "请确认新密码").setText("newpass88");

        view(settings, "确认修改").performClick();

        // A successful change logs the user out and shows the password login inside the same
        // settings screen.
        waitUntil("the password login", () -> view(settings, "请输入密码") != null);
        assertFalse(Injection.provideRepo().getHawkDataSource().getLoginState());
        view(settings, "请输入手机号").setText("13800138000");
        view(settings, "请输入密码").setText("newpass88");
        view(settings, "登录").performClick();
        // A successful login closes the whole settings screen.
        waitUntil("the login", settings::isFinishing);
        assertTrue(Injection.provideRepo().getHawkDataSource().getLoginState());
    }

    @Test
    public void thePasswordPageChecksItsInput() {
        SettingActivity settings = passwordPage();
        view(settings, "下一步").performClick();
        assertEquals("请输入验证码", lastToast());
        // Any six digits pass the local check for step one, so this code reaches step two but is
        // refused by the backend at the end.
        view(settings, "请输入验证码").setText("123456");
        view(settings, "下一步").performClick();
        waitUntil("step two", () -> view(settings, "请输入新密码") != null);
        view(settings, "确认修改").performClick();
        assertEquals("请输入新密码", lastToast());
        TextView password = view(settings, "请输入新密码");
        password.setText("abc");
        view(settings, "确认修改").performClick();
        // A three-letter password fails the format rule behind the input_correct_psd message.
        assertEquals(settings.getString(R.string.input_correct_psd), lastToast());
        password.setText("newpass88");
        view(settings, "确认修改").performClick();
        assertEquals("请输入确认新密码", lastToast());
        view(settings, "请确认新密码").setText("newpass89");
        view(settings, "确认修改").performClick();
        assertEquals("请输入一致的新密码", lastToast());

        view(settings, "请确认新密码").setText("newpass88");
        view(settings, "确认修改").performClick();
        // The refusal arrives from the server, so the test waits for its toast instead of reading
        // it at once.
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused change leaves the user logged in and on step two.
        assertTrue(Injection.provideRepo().getHawkDataSource().getLoginState());
        assertTrue(view(settings, "确认修改") != null);
    }

    /** Settings' password row, logged in. */
    private static SettingActivity passwordPage() {
        login("13800138000");
        SettingActivity settings = launch(SettingActivity.class, new Intent());
        view(settings, "修改密码").performClick();
        waitUntil("the password page", () -> view(settings, "设置密码") != null);
        return settings;
    }
}
