/*
 * Tests NearMeService's sign-in binder against the test server as a caller in another process
 * would use it. Calls go through a wrapper whose data crosses Parcels. The test tries a wrong
 * password, then an empty account, then the right credentials. It checks the returned UserEntity,
 * the stored token and the login broadcast.
 */
package com.oppo.service.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.nearme.aidl.IAskSignin;
import com.nearme.aidl.UserEntity;
import com.oppo.service.account.TestServer;
import com.oppo.service.account.helper.HmacHelper;
import com.oppo.service.account.provider.StoreInfoProvider;
import com.oppo.service.account.util.Constants;
import com.oppo.service.account.util.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearMeServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The service's binder as another process sees it: every call and result crosses a Parcel. */
    private static IBinder remote(final IBinder local) {
        // The wrapper's queryLocalInterface returns null, so asInterface builds a Proxy instead of
        // handing back the local stub, and every argument and result is marshalled.
        return new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return null;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards each transaction code and its Parcels unchanged to the service's own
                // binder.
                return local.transact(code, data, reply, flags);
            }
        };
    }

    private UserEntity signIn(IAskSignin service, String account, String typedPassword) throws Exception {
        // The client sends the MD5 hex of the typed password, not the password itself.
        String password = Utilities.getMD5(typedPassword.getBytes());
        // The account server's login check signs appKey + userid + password with the app's secret,
        // so the string here follows that order, with clientapp as the app key.
        String sign = HmacHelper.signMD5("clientapp" + account + password, "clientapp-secret");
        return service.reqSignin("com.client", account, password, "clientapp", sign, "nearme", "");
    }

    @Test
    public void reqSigninStoresTheTokenAndBroadcastsTheLogin() throws Exception {
        TestServer.start();
        Intent intent = new Intent(context, NearMeService.class);
        IAskSignin service = IAskSignin.Stub.asInterface(
                remote(Robolectric.buildService(NearMeService.class, intent).create().get().onBind(intent)));

        UserEntity wrong = signIn(service, TestServer.USER, "wrong-password");
        // 3008 is what the account server answers for a wrong password, and nothing may be stored.
        assertEquals(3008, wrong.getResult());
        assertFalse(StoreInfoProvider.isLogin(context));
        // An empty account yields no entity at all.
        assertNull(signIn(service, "", TestServer.PASSWORD));

        UserEntity entity = signIn(service, TestServer.USER, TestServer.PASSWORD);
        // 1001 with the message OK is the server's success answer.
        assertEquals(1001, entity.getResult());
        assertEquals("OK", entity.getResultMsg());
        assertEquals("Alice", entity.getUsername());
        // The token handed to the client must be the one the service stored.
        assertEquals(StoreInfoProvider.getToken(context), entity.getAuthToken());
        assertTrue(StoreInfoProvider.isLogin(context));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(broadcast -> Constants.BROADCAST_LOGIN.equals(broadcast.getAction())));
    }
}
