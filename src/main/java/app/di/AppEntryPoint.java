package app.di;

/**
 * Injects the application; SingletonCImpl implements it and Hilt_App calls it once.
 */
public interface AppEntryPoint {
    void injectApp();
}
