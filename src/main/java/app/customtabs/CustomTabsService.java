package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface used for communicating with the browser's custom tabs service.
 * <p/>
 * It lets the app send requests to the browser, specifically:
 * <ul>
 * <li>Create sessions</li>
 * <li>Warm up the browser</li>
 * <li>Hint a URL that may be loaded</li>
 * </ul>
 */
public interface CustomTabsService extends IInterface {

    /**
     * Asks the service to prepare for loading URLs.
     *
     * @param flags Flags passed on to the service.
     * @return Whether the call succeeded.
     */
    boolean warmup(long flags) throws RemoteException;

    /**
     * Creates a new session.
     *
     * @param callback A callback to receive updates for this session.
     * @return Whether creation succeeded.
     */
    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    /**
     * Hint to browser that an URL might be loaded in the near future.
     *
     * @param callback The callback of the session for which this URL may be loaded.
     * @param url The future url to load.
     * @param extras Extra data passed on to the service.
     * @param otherLikelyBundles Further bundles passed on to the service.
     * @return true if call succeeded, false otherwise.
     */
    boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras,
                         List<Bundle> otherLikelyBundles) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {
        public static final int NO_FLAGS = 0;

        /**
         * Written first in every call; the remote side checks it against its own descriptor, so it
         * must match exactly.
         */
        private static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and must equal the remote side's
         * numbering; renumbering sends a call to a different method.
         */
        static final int TRANSACTION_warmup = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_newSession = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_mayLaunchUrl = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static class Proxy implements CustomTabsService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(flags);
                    mRemote.transact(Stub.TRANSACTION_warmup, data, reply, 0);
                    // Must run before the result is read: it rethrows any exception the remote
                    // side wrote into the reply, and only otherwise is the next int the return
                    // value.
                    reply.readException();
                    // The boolean comes back as an int, and any nonzero value means true.
                    result = (0 != reply.readInt());
                } finally {
                    // Runs even when transact throws, so both pooled parcels are always recycled.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The cast requires a CustomTabsCallback.Stub, so any other implementation
                    // throws ClassCastException; null is written as a null binder.
                    data.writeStrongBinder((CustomTabsCallback.Stub) callback);
                    mRemote.transact(Stub.TRANSACTION_newSession, data, reply, 0);
                    reply.readException();
                    result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Uri url, Bundle extras,
                                        List<Bundle> otherLikelyBundles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? (CustomTabsCallback.Stub) callback : null); //callback
                    if (url != null) {
                        // Each nullable object is preceded by 1 when present and 0 when null, so
                        // the reader knows whether to unparcel it; the fields must stay in this
                        // order.
                        data.writeInt(1);
                        url.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (extras != null) {
                        data.writeInt(1);
                        extras.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null list is written with length -1, so the reader gets null rather than
                    // an empty list.
                    data.writeTypedList(otherLikelyBundles);
                    mRemote.transact(Stub.TRANSACTION_mayLaunchUrl, data, reply, 0);
                    reply.readException();
                    result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }
    }
}
