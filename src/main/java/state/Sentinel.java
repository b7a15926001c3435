/*
 * Five distinct instances with no state, usable as identity markers; StateHolder uses ACTIVE and
 * PAUSED as initial values.
 */
package state;

public final class Sentinel {
    public static final Sentinel IDLE;
    public static final Sentinel ACTIVE;
    public static final Sentinel PAUSED;
    public static final Sentinel STOPPED;
    public static final Sentinel CLOSED;

    static {
        IDLE = new Sentinel();
        ACTIVE = new Sentinel();
        PAUSED = new Sentinel();
        STOPPED = new Sentinel();
        CLOSED = new Sentinel();
    }
}
