/*
 * Binder interface for a custom tabs session callback, declaring no methods of its own.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of a custom tabs session's callback; CustomTabsService's Proxy writes a Stub
 * as the session's binder.
 */
public interface CustomTabsCallback extends IInterface {

    /**
     * asBinder returns the object itself, so a Stub written into a Parcel in the same process
     * reads back as the same object.
     */
    abstract class Stub extends Binder implements CustomTabsCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
