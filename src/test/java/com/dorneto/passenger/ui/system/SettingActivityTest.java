/*
 * Tests the settings screen: logging out, switching location sharing off, sending a complaint,
 * guarding rows behind login and input checks, and keeping a single fragment across recreation.
 * Pages inside the settings screen are found by their visible texts through view. Some checks read
 * the home screen, whose drawer header and location polling must react to what settings changes.
 */
package com.dorneto.passenger.ui.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.bean.ComplaintInfo;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.databinding.NavHeaderBinding;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class SettingActivityTest extends AppTestCase {

    @Test
    public void loggingOutClearsTheSessionAndTheDrawerHeader() {
        login("13800138000");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The drawer header's binding is taken from the NavigationView's first header view, so its
        // nickname can be watched from outside.
        NavHeaderBinding header = DataBindingUtil.getBinding(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0));
        waitUntil("the drawer header", () -> "李明".equals(header.tvNickname.getText().toString()));
        SettingActivity settings = launch(SettingActivity.class, new Intent());

        view(settings, "退出登录").performClick();
        assertEquals("是否退出登录?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // Logging out in settings must also reset the header of the home screen opened earlier.
        waitUntil("the header reset", () -> "未登录".equals(header.tvNickname.getText().toString()));
        assertTrue(settings.isFinishing());
        CommonRepo repo = Injection.provideRepo();
        // Logout clears the login flag, empties the token and removes the stored user.
        assertFalse(repo.getHawkDataSource().getLoginState());
        assertEquals("", repo.getHawkDataSource().getUserToken());
        assertNull(repo.getUserInfo());
    }

    @Test
    public void switchingSharingOffIsStoredAndStopsTheHomeLocator() {
        // With location permissions granted the home screen starts locating; no fix arrives, so it
        // keeps failing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(MainActivity.class, new Intent()); // no location yet: the locator keeps trying
        SettingActivity settings = launch(SettingActivity.class, new Intent());
        CheckBox share = settings.findViewById(R.id.cb_location);
        assertTrue(share.isChecked());
        // Counting toasts before idling shows that new failures keep arriving, not only an older
        // toast.
        int failures = ShadowToast.shownToastCount();
        // Two seconds of main-looper time must produce at least one more location failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("定位失败", lastToast());
        assertTrue(ShadowToast.shownToastCount() > failures);

        share.performClick();

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Injection.provideRepo().getHawkDataSource().isShareLocation());
        // With sharing off, ten seconds of idle time must produce no new toast, which shows the
        // home locator has stopped.
        failures = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(failures, ShadowToast.shownToastCount());
        // A fresh settings screen reads the stored flag and must show the box unchecked.
        assertFalse(((CheckBox) launch(SettingActivity.class, new Intent()).findViewById(R.id.cb_location)).isChecked());
    }

    @Test
    public void aComplaintIsSentAndStored() {
        login("13800138000");
        SettingActivity settings = launch(SettingActivity.class, new Intent());
        view(settings, "投诉建议").performClick();
        waitUntil("the complaint page", () -> view(settings, "请输入投诉内容") != null);
        view(settings, "请输入投诉内容").setText("司机绕路");

        view(settings, "提交").performClick();

        waitForToast("提交成功,感谢您的反馈");
        waitUntil("the settings page", () -> view(settings, "投诉建议") != null);
        // A one-element array carries the list out of the subscriber lambda; the raw array
        // creation is needed because generic arrays cannot be created directly.
        List<ComplaintInfo>[] mine = new List[1];
        // Reads page 1 of the user's complaints, whose first entry must be the one just sent.
        Injection.provideRepo().getComplaintList(1).subscribe(l -> mine[0] = l);
        waitUntil("the complaints", () -> mine[0] != null);
        assertEquals("司机绕路", mine[0].get(0).getContent());
    }

    @Test
    public void settingsChecksLoginAndTheComplaintText() {
        // No login here, so rows that need a user must refuse and open the login screen.
        SettingActivity settings = launch(SettingActivity.class, new Intent());
        view(settings, "修改密码").performClick();
        assertEquals("请先登录", lastToast());
        assertEquals(LoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());
        view(settings, "投诉建议").performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());

        login("13800138000");
        view(settings, "投诉建议").performClick();
        waitUntil("the complaint page", () -> view(settings, "提交") != null);
        view(settings, "提交").performClick();
        assertEquals("请输入你遇到的问题", lastToast());

        // The toast list is cleared so that the same message shown again can be told apart from
        // the earlier one.
        ShadowToast.reset();
        // Text made only of spaces is refused like empty text, and the complaint page stays open.
        view(settings, "请输入投诉内容").setText("   ");
        view(settings, "提交").performClick();
        waitForToast("请输入你遇到的问题");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view(settings, "提交") != null);
    }

    @Test
    public void aboutUsShowsTheVersionAlsoAfterTheScreenTurns() {
        // recreate() rebuilds the activity as a configuration change would; the restored activity
        // must hold one fragment, not a duplicate.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().recreate().get();
        assertEquals("the restored settings page only", 1, settings.getSupportFragmentManager().getFragments().size());

        view(settings, "关于我们").performClick();

        // The about page must show the version text.
        waitUntil("the about page", () -> view(settings, "1.0.0") != null);
    }
}
