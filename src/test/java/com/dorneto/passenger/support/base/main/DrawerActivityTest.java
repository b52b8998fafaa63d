/*
 * Checks the navigation drawer header on the main screen. Logged out, it shows the not-logged-in
 * label and the avatar opens LoginActivity. After a login with a stubbed user, a fresh
 * MainActivity shows the nickname and the rounded server avatar, and the nickname's parent row
 * opens UserActivity.
 */
package com.dorneto.passenger.support.base.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;

import com.dorneto.passenger.AppTestCase;
import com.dorneto.passenger.R;
import com.dorneto.passenger.databinding.NavHeaderBinding;
import com.dorneto.passenger.ui.main.MainActivity;
import com.dorneto.passenger.ui.personal.UserActivity;
import com.dorneto.passenger.ui.user.LoginActivity;

import org.junit.Test;

public class DrawerActivityTest extends AppTestCase {

    @Test
    public void theHeaderShowsTheAccountAndOpensLoginOrTheProfile() {
        MainActivity main = launch(MainActivity.class, new Intent());
        NavHeaderBinding header = header(main);
        assertEquals("未登录", header.tvNickname.getText().toString());
        header.ivAvatar.performClick();
        // waitForStarted is given the activity whose shadow records the start.
        assertEquals(LoginActivity.class.getName(), waitForStarted(main).getComponent().getClassName());

        login("13800138000");
        // The stubbed avatar URL points at the test backend's own file endpoint, so the image
        // download is answered by the backend.
        backend.put("users", "[{registerUserId:'u1',phone:'13800138000',nickname:'明哥',headPortrait:'"
                + backend.baseUrl() + "common/file/ad.png'}]");
        // A new MainActivity is launched because the first one bound its header while logged out.
        MainActivity next = launch(MainActivity.class, new Intent());
        NavHeaderBinding account = header(next);

        // The avatar becomes a RoundedBitmapDrawable only once the downloaded image has been set.
        waitUntil("the server's avatar", () -> account.ivAvatar.getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals("明哥", account.tvNickname.getText().toString());
        ((View) account.tvNickname.getParent()).performClick();
        assertEquals(UserActivity.class.getName(), waitForStarted(next).getComponent().getClassName());
    }

    private static NavHeaderBinding header(MainActivity main) {
        // getBinding returns null if header view 0 was not inflated through data binding.
        return DataBindingUtil.getBinding(((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0));
    }
}
