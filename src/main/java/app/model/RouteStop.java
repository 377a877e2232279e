/*
 * Plain holder for one arrival: its place in the list, line, direction and time.
 */
package app.model;

/**
 * One arrival row of the result screen.
 */
public class RouteStop {
    public String order, line, direction, duration;

    /**
     * Parameter order differs from the fields: duration comes before direction.
     */
    public RouteStop(String order, String line, String duration, String direction) {
        this.order = order;
        this.line = line;
        this.duration = duration;
        this.direction = direction;
    }
}
