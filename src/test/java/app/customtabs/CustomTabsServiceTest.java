/*
 * Checks that CustomTabsService.Stub.Proxy writes each call into a Parcel in the order the service
 * reads it and turns the reply into a result. Browser, a plain Binder, records the transaction
 * code and the values it reads, then writes either an exception or an int. The single test runs
 * warmup, newSession and mayLaunchUrl, once with arguments and once with nulls. It ends with a
 * call that fails.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A plain Binder stands in for the browser's service: it reads what the proxy wrote and replies. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabsServiceTest {
    /**
     * read collects the decoded arguments of the latest call in order; tests clear it between
     * calls.
     */
    static class Browser extends Binder {
        int code;
        List<Object> read = new ArrayList<>();
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Throws unless the proxy wrote this interface token first, so a wrong descriptor
            // fails the test.
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // warmup, at FIRST_CALL_TRANSACTION + 1, sends a long; every other call starts with
            // the session binder.
            if (code == IBinder.FIRST_CALL_TRANSACTION + 1) {
                read.add(data.readLong());
            } else {
                read.add(data.readStrongBinder());
            }
            if (code == IBinder.FIRST_CALL_TRANSACTION + 3) {
                // Each nullable parcelable is preceded by an int flag, 0 for null, so null
                // arguments read back as null.
                read.add(data.readInt() == 0 ? null : Uri.CREATOR.createFromParcel(data));
                read.add(data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data));
                // A null list reads back as null, which the all-null call checks.
                read.add(data.createTypedArrayList(Bundle.CREATOR));
            }
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                // newSession gets 0, which the proxy maps to false; any other call gets 7, which
                // is nonzero and so true.
                reply.writeInt(code == IBinder.FIRST_CALL_TRANSACTION + 2 ? 0 : 7);
            }
            return true;
        }
    }

    @Test
    public void theProxySendsEachCallToTheServiceAndReturnsItsAnswer() throws Exception {
        Browser browser = new Browser();
        // The proxy wraps the Browser binder directly, with no service connection.
        CustomTabsService service = new CustomTabsService.Stub.Proxy(browser);
        CustomTabsCallback callback = new CustomTabsCallback.Stub() { };

        assertTrue(service.warmup(42L));
        assertEquals(IBinder.FIRST_CALL_TRANSACTION + 1, browser.code);
        assertEquals(42L, browser.read.get(0));

        browser.read.clear();
        // The reply 0 comes back as false.
        assertFalse(service.newSession(callback));
        assertEquals(IBinder.FIRST_CALL_TRANSACTION + 2, browser.code);
        assertSame(callback, browser.read.get(0));

        browser.read.clear();
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        assertTrue(service.mayLaunchUrl(callback, Uri.parse("https://example.org/a"), extras,
                Collections.singletonList(new Bundle())));
        assertEquals(IBinder.FIRST_CALL_TRANSACTION + 3, browser.code);
        // Index 0 holds the session binder, so the Uri, Bundle and list follow at 1, 2 and 3.
        assertEquals(Uri.parse("https://example.org/a"), browser.read.get(1));
        assertEquals("v", ((Bundle) browser.read.get(2)).getString("k"));
        assertEquals(1, ((List<?>) browser.read.get(3)).size());

        browser.read.clear();
        assertTrue(service.mayLaunchUrl(null, null, null, null));
        assertNull(browser.read.get(0));
        assertNull(browser.read.get(1));
        assertNull(browser.read.get(2));
        assertNull(browser.read.get(3));

        // Once failure is set, the reply carries the exception, and the proxy must rethrow it with
        // its message.
        browser.failure = new SecurityException("not allowed");
        try {
            service.warmup(0L);
            fail();
        } catch (SecurityException expected) {
            assertEquals("not allowed", expected.getMessage());
        }
    }
}
