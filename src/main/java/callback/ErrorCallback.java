package callback;

/**
 * Injector the activity component implements; nothing is injected.
 */
public interface ErrorCallback {
    void injectError();
}
