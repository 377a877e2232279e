// Stand-in for the billing service's purchaser info: the active subscription ids.
package com.revenuecat.purchases;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class PurchaserInfo {
    private final Set<String> active;

    public PurchaserInfo(Set<String> active) {
        this.active = Collections.unmodifiableSet(new LinkedHashSet<>(active));
    }

    public Set<String> getActiveSubscriptions() {
        return active;
    }
}
