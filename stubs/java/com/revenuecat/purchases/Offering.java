// Stand-in for the billing service's offering: a fixed list of packages.
package com.revenuecat.purchases;

import java.util.List;

public class Offering {
    private final List<Package> packages;

    public Offering(List<Package> packages) {
        this.packages = packages;
    }

    public List<Package> getAvailablePackages() {
        return packages;
    }
}
