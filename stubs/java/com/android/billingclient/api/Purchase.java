// Stand-in for the store's purchase record: carries nothing.
package com.android.billingclient.api;

public class Purchase {
}
