/*
 * A logging sink with two log methods; warn and error are shortcuts that fix the level at WARNING
 * and SEVERE.
 */
package logging;

import java.util.logging.Level;

public interface Logger {
    void log(Level level, String message);
    void log(Level level, String message, Exception exception);

    default void warn(String message, Exception exception) {
        log(Level.WARNING, message, exception);
    }

    default void error(String message, Exception exception) {
        log(Level.SEVERE, message, exception);
    }
}
