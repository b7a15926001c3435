/*
 * Single-method callback asking the implementer to refresh its own state.
 */
package app.callback;

public interface Refreshable {
    void refresh();
}
