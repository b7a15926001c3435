/*
 * Looks up a java.util.logging.Logger by the owner's fully qualified class name and wraps it in
 * this package's Logger; both log overloads pass their arguments straight through.
 */
package logging;

import java.util.logging.Level;

/**
 * Hands out Loggers that write to java.util.logging under the owner's class name.
 */
public final class LoggerFactory {
    public static Logger getLogger(Class<?> owner) {
        // getLogger returns the same logger for the same name, so wrappers for one class share one
        // target.
        java.util.logging.Logger target = java.util.logging.Logger.getLogger(owner.getName());
        return new Logger() {
            @Override
            public void log(Level level, String message) {
                target.log(level, message);
            }

            @Override
            public void log(Level level, String message, Exception exception) {
                target.log(level, message, exception);
            }
        };
    }
}
