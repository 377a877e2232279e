/*
 * Data for one subscription row: product title, price text and the index of its package.
 */
package app.model;

/**
 * One subscription row; packageIndex points into the fragment's package list.
 */
public class SubscriptionItem {
    public String name, price;
    public int packageIndex;

    public SubscriptionItem(String name, String price, int packageIndex) {
        this.name = name;
        this.price = price;
        this.packageIndex = packageIndex;
    }
}
