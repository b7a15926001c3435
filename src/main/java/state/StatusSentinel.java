package state;

/**
 * The status a StateHolder starts with; compared by identity.
 */
public final class StatusSentinel {
    public static final StatusSentinel INITIAL = new StatusSentinel();
}
