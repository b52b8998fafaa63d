/*
 * Checks that LocalDataSource and HawkDataSource share one login record. Saving a user's info
 * after a token has been stored sets the login state, user id and phone in HawkDataSource, and the
 * user can be read back. logout then leaves empty id and token strings and null user info. It runs
 * on the plain Robolectric runner, not on AppTestCase.
 */
package com.dorneto.passenger.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorneto.passenger.app.App;
import com.dorneto.passenger.data.bean.UserInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceTest {

    @Test
    public void savedUserIsReadBackAndLogoutClearsIt() {
        // Fails early unless Robolectric built the app's own App class as the application the
        // singletons run under.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        LocalDataSource local = LocalDataSource.getInstance();
        HawkDataSource hawk = HawkDataSource.getInstance();
        // The token is stored first, so the later empty-token check shows that logout cleared it.
        hawk.saveUserToken("token-1");

        // Gson's fromJson on a string parses leniently, so unquoted names and single-quoted values
        // are accepted.
        local.saveUserInfo(new Gson().fromJson("{registerUserId:'u7',phone:'13800000007',nickname:'Li'}", UserInfo.class));

        assertTrue(hawk.getLoginState());
        assertEquals("u7", hawk.getUserId());
        assertEquals("13800000007", hawk.getPhone());
        UserInfo read = local.getUserInfo();
        assertEquals("Li", read.getNickname());
        assertEquals("13800000007", read.getPhone());

        local.logout();

        assertFalse(hawk.getLoginState());
        // Cleared values read back as empty strings, not null.
        assertEquals("", hawk.getUserId());
        assertEquals("", hawk.getUserToken());
        // User info, unlike the Hawk strings, reads back as null once logged out.
        assertNull(local.getUserInfo());
    }
}
