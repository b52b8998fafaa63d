/*
 * Tests the profile screen. The server's user record replaces the stored one, an unknown session
 * sends the user to login, a fully edited profile with a new avatar is saved and shown, and an
 * empty nickname is refused. The helpers share the navigation: page returns the profile fragment's
 * view, edit opens the edit fragment from the profile menu, field finds an input by its hint text,
 * and pickAvatar fakes the round trip through the image picker. Each test logs in first, so the
 * stored user from the login is what shows before the server answers.
 */
package com.dorneto.passenger.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.data.repo.CommonRepo;
import com.dorneto.passenger.data.source.Injection;
import com.dorneto.passenger.ui.common.SelectImageActivity;
import com.dorneto.passenger.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Base64;

public class UserActivityTest extends AppTestCase {

    @Test
    public void theProfilePageShowsTheServersCopy() {
        login("13800138000");
        // sex 2 must appear on the page as the female label, and age, trade, company, occupation
        // and signature must appear as given.
        backend.put("users", "[{registerUserId:'u1',phone:'13800138000',nickname:'明哥',sex:2,age:'29',trade:'金融',"
                + "company:'云端银行',occupation:'分析师',personalSignature:'慢慢来'}]");

        UserActivity screen = launch(UserActivity.class, new Intent());

        waitUntil("the server's copy", () -> texts(page(screen)).contains("明哥"));
        assertTrue(texts(page(screen)).containsAll(Arrays.asList("女", "29", "金融", "云端银行", "分析师", "慢慢来")));
        // The server's copy must also be kept in the repository, not only drawn on the page.
        assertEquals("明哥", Injection.provideRepo().getUserInfo().getNickname());
    }

    @Test
    public void anExpiredSessionShowsTheStoredUserThenOpensLogin() {
        login("13800138000");
        backend.reset(); // the server forgets the session

        UserActivity screen = launch(UserActivity.class, new Intent());

        // The stored user from the login must still be drawn before the failed request takes
        // effect.
        waitUntil("the stored user", () -> texts(page(screen)).containsAll(Arrays.asList("李明", "男", "28", "信息技术")));
        waitForToast("用户未登录");
        CommonRepo repo = Injection.provideRepo();
        // Losing the session clears both the stored login flag and the user id.
        assertFalse(repo.getHawkDataSource().getLoginState());
        assertEquals("", repo.getUserId());
        // The login screen is started through the application, so it is read from the
        // application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a non-activity
        // context.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anEditedProfileIsStoredAndShown() throws IOException {
        login("13800138000");
        UserActivity screen = launch(UserActivity.class, new Intent());
        Fragment edit = edit(screen);
        field(edit, "请输入昵称").setText("明哥");
        field(edit, "请选择性别").performClick();
        // The gender picker is a dialog, so its female option is found through the latest shown
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_famale).performClick();
        field(edit, "请输入年龄").setText("30");
        field(edit, "请选择行业").performClick();
        // The industry list loads asynchronously and appears in the window rather than in the edit
        // fragment, so the test waits for it and searches the decor view.
        waitUntil("the industries", () -> find(screen.getWindow().getDecorView(), "金融") != null);
        find(screen.getWindow().getDecorView(), "金融").performClick();
        waitUntil("the industry", () -> "金融".equals(field(edit, "请选择行业").getText().toString()));
        field(edit, "请输入公司").setText("云端银行");
        field(edit, "请输入职业").setText("分析师");
        field(edit, "请输入个性签名").setText("慢慢来");
        pickAvatar(screen, edit);

        ((Toolbar) edit.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_commit, 0);

        waitForToast("操作成功");
        // After saving, the edit page closes and the profile page must be showing again with the
        // new nickname.
        waitUntil("the profile page", () -> page(screen).isShown() && texts(page(screen)).contains("明哥"));
        assertTrue(texts(page(screen)).containsAll(Arrays.asList("女", "30", "金融", "云端银行", "分析师", "慢慢来")));
        // The picked local file is uploaded and replaced by a URL under the backend's file path.
        assertTrue(Injection.provideRepo().getUserInfo().getHeadPortrait().startsWith(backend.baseUrl() + "common/file/"));
        ImageView avatar = (ImageView) ((ViewGroup) find(page(screen), "明哥").getParent()).getChildAt(0);
        // The avatar ImageView sits first beside the nickname; a RoundedBitmapDrawable there shows
        // the new image has been loaded.
        waitUntil("the new avatar", () -> avatar.getDrawable() instanceof RoundedBitmapDrawable);

        Fragment again = edit(screen); // the avatar is now the server's URL
        // Only the signature changes this time, so the second save runs with every other field as
        // the server returned it.
        field(again, "请输入个性签名").setText("再出发");
        ((Toolbar) again.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_commit, 0);
        waitUntil("the second save", () -> texts(page(screen)).contains("再出发"));
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        login("13800138000");
        Fragment edit = edit(launch(UserActivity.class, new Intent()));
        field(edit, "请输入昵称").setText("");

        ((Toolbar) edit.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_commit, 0);

        // The refusal happens before any request: the toast is checked right after the tap without
        // waiting, and the stored nickname stays the one from login.
        assertEquals("昵称不能为空", lastToast());
        assertEquals("李明", Injection.provideRepo().getUserInfo().getNickname());
    }

    /** Opens the edit page from the profile page's menu. */
    private static Fragment edit(UserActivity screen) {
        ((Toolbar) page(screen).findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_edit, 0);
        // Performing the menu action may commit the fragment asynchronously, so the lookup is
        // repeated until the fragment exists.
        waitUntil("the edit page", () -> screen.getSupportFragmentManager().findFragmentByTag("UserEditFragment") != null);
        return screen.getSupportFragmentManager().findFragmentByTag("UserEditFragment");
    }

    /** Taps the avatar row, then answers the system picker with an image in the app's files. */
    private static void pickAvatar(UserActivity screen, Fragment edit) throws IOException {
        // The image is written into the app's files directory so that the Uri handed back points
        // to a real, readable file.
        File image = new File(screen.getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGM4IScHQQxwFgBBAAYZPEVBlgAAAABJRU5ErkJggg=="));
        }
        ((View) find(edit.getView(), "头像").getParent()).performClick();
        // The profile screen starts the picker for a result; that request is both used to build
        // the picker and later matched to its answer.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, request).setup().get();
        // The picker in turn asks the system for an image, and that request receives the file's
        // Uri with RESULT_OK.
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picker's own result code and intent are forwarded to the profile screen, closing the
        // two-level round trip.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static View page(UserActivity screen) {
        return screen.getSupportFragmentManager().findFragmentByTag("PersonalFragment").getView();
    }

    /**
     * Inputs are found by hint text, so a field must still be empty or at least carry that hint
     * when it is looked up.
     */
    private static TextView field(Fragment fragment, String hint) {
        return find(fragment.getView(), hint);
    }
}
