/*
 * Robolectric tests that drive the app's broadcast receivers and then read back the stored sign-in
 * state. Each test first sets up state: a stored token, a row in the user-center provider, or the
 * Facebook preferences file. It then delivers an intent through deliver, an alarm or an explicit
 * component, and asserts on StoreInfoProvider or StoreFacebookInfoProvider. The Facebook flags are
 * static, so they are reset after every test.
 */
package com.oppo.service.account.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.android.StoreFacebookInfoProvider;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.service.UpdateTokenService;
import com.oppo.service.account.util.Constants;
import com.oppo.usercenter.AccountInfoProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {

    /**
     * Robolectric gives each test a fresh application, so stored info does not carry over between
     * tests.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    private void deliver(Intent intent) {
        // sendBroadcast only queues the intent on the main looper, so nothing has run yet at this
        // point.
        context.sendBroadcast(intent);
        // Idling the main looper runs the receiver's onReceive, so the caller's assertions see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void storeToken() {
        // The 24 matches the nextTime the account server answers, in hours.
        StoreInfoProvider.storeInfo(context, "token-1", "Alice", 24, System.currentTimeMillis());
    }

    /**
     * The Facebook login flags live in static fields and can outlast a test, so they are cleared
     * so that no later test starts out signed in through Facebook.
     */
    @After
    public void forgetFacebookLogin() {
        StoreFacebookInfoProvider.setFacebookLogin(false);
        StoreFacebookInfoProvider.setFacebookFirstLogin(false);
    }

    @Test
    public void alarmRefreshesTheTokenWhenDue() throws Exception {
        TestServer.signIn(context);
        String oldToken = StoreInfoProvider.getToken(context);
        // the alarm time passes: the token was got 25 hours ago
        StoreInfoProvider.storeInfo(context, oldToken, "Alice", 24,
                System.currentTimeMillis() - Duration.ofHours(25).toMillis());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The next alarm must fall 24 hours from now; the 1000 ms delta absorbs the time between
        // scheduling and this check.
        assertEquals(System.currentTimeMillis() + Duration.ofHours(24).toMillis(), alarm.getTriggerAtMs(), 1000);
        alarms.fireAlarm(alarm);
        // Firing only queues the alarm's intent; idling delivers it to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals("com.nearme.server.updatetokenservice", started.getAction());
        // Robolectric records started services but does not run them, so the test builds the
        // service from the recorded intent and calls startCommand itself.
        Robolectric.buildService(UpdateTokenService.class, started).create().startCommand(0, 1);

        // The refresh goes to the test server off the main thread, so the test polls until the
        // stored token differs from the old one.
        TestServer.await(() -> !oldToken.equals(StoreInfoProvider.getToken(context)));
        assertTrue(StoreInfoProvider.isLogin(context));
        assertTrue(shadowOf(context).getBroadcastIntents().stream()
                .anyMatch(broadcast -> Constants.BROADCAST_CHANGE_TOKEN.equals(broadcast.getAction())));
    }

    @Test
    public void nameChangeStoresTheUserCentersName() {
        storeToken();
        // Registers the provider under this authority so that the content resolver below reaches
        // it; it answers queries with the last inserted row.
        Robolectric.setupContentProvider(AccountInfoProvider.class, "com.oppo.usercenter.accountinfos");
        ContentValues values = new ContentValues();
        values.put("name", "Alice Liddell");
        context.getContentResolver().insert(Uri.parse("content://com.oppo.usercenter.accountinfos"), values);

        deliver(new Intent("com.oppo.usercenter.modify.name"));
        assertEquals("Alice Liddell", StoreInfoProvider.getUserName(context));
        // The name changes while the token stays as it was stored.
        assertEquals("token-1", StoreInfoProvider.getToken(context));
    }

    /** The package broadcast as the system sends it to this receiver (the host matches static filters by action alone). */
    private void packageRemoved(String packageName) {
        // The removed package's name travels in the data URI, as in package:com.oppo.usercenter.
        Intent intent = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName));
        // Checks that the manifest resolves this action to ApkUninstallReceiver before the intent
        // is sent to it.
        assertEquals(ApkUninstallReceiver.class.getName(),
                context.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        // The explicit component makes the broadcast reach only ApkUninstallReceiver.
        deliver(intent.setComponent(new ComponentName(context, ApkUninstallReceiver.class)));
    }

    @Test
    public void removingTheUserCenterClearsTheStoredInfo() {
        storeToken();
        packageRemoved("com.example.other");
        // Removing an unrelated package must leave the login in place; only removing
        // com.oppo.usercenter clears it.
        assertTrue(StoreInfoProvider.isLogin(context));
        packageRemoved("com.oppo.usercenter");
        assertFalse(StoreInfoProvider.isLogin(context));
    }

    @Test
    public void facebookInfoIsReloadedFromThePreferences() {
        // commit writes synchronously, so the values are on disk before the receiver reads them.
        context.getSharedPreferences("userservicefacebookloginifo", Context.MODE_PRIVATE).edit()
                .putString("facebookname", "Bob").putString("originalpwd", "pw")
                .putBoolean("facebookLogin", true).putBoolean("fbfirstlogin", true).commit();
        deliver(new Intent(context, UpdateServiceFacebookinfo.class));
        // All four preference values, the name, the password and both flags, must come back
        // through StoreFacebookInfoProvider.
        assertEquals("Bob", StoreFacebookInfoProvider.getFacebookName());
        assertEquals("pw", StoreFacebookInfoProvider.getFacebookOriginalPwd());
        assertTrue(StoreFacebookInfoProvider.getIsFacebookLogin());
        assertTrue(StoreFacebookInfoProvider.getIsFacebookFirstLogin());
    }
}
