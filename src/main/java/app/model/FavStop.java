/*
 * Holds the number of one stop saved in favourites.
 */
package app.model;

/**
 * One saved favourite stop.
 */
public class FavStop {
    public String stopNumber;

    public FavStop(String stopNumber) {
        this.stopNumber = stopNumber;
    }
}
