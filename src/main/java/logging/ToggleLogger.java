/*
 * Forwards log calls to a delegate only while enabled is true; otherwise each call returns without
 * effect.
 */
package logging;

import java.util.logging.Level;

public final class ToggleLogger implements Logger {
    /**
     * Typed as Object but cast to Logger on every forwarded call.
     */
    public Object delegate;
    public boolean enabled;

    @Override
    public final void log(Level level, String s) {
        if (!this.enabled) {
            return;
        }
        ((Logger)this.delegate).log(level, s);
    }

    @Override
    public final void log(Level level, String s, Exception exception) {
        if (!this.enabled) {
            return;
        }
        ((Logger)this.delegate).log(level, s, exception);
    }
}
