/*
 * Checks that the application starts the token-update service from onCreate only once a sign-in is
 * stored.
 */
package com.oppo.service.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.service.UpdateTokenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceApplicationTest {

    @Test
    public void startsTheTokenServiceOnlyWhenSignedIn() {
        ServiceApplication app = (ServiceApplication) RuntimeEnvironment.getApplication();
        // Robolectric already ran onCreate with nothing stored, so no service may have started
        // yet.
        assertNull(shadowOf(app).getNextStartedService());

        StoreInfoProvider.storeInfo(app, "token-1", "alice", 24, System.currentTimeMillis());
        // Runs onCreate again by hand so it sees the stored sign-in.
        app.onCreate();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("com.nearme.server.updatetokenservice", started.getAction());
        // Resolving the intent checks that the manifest maps this action to UpdateTokenService.
        assertEquals(UpdateTokenService.class.getName(),
                app.getPackageManager().resolveService(started, 0).serviceInfo.name);
    }
}
