package state;

/**
 * Three Object slots that start out holding marker instances from StatusSentinel and Sentinel.
 */
public final class StateHolder {
    public Object status;
    public Object mode;
    public Object flags;

    public StateHolder() {
        this.status = StatusSentinel.INITIAL;
        this.mode = Sentinel.ACTIVE;
        this.flags = Sentinel.PAUSED;
    }
}
