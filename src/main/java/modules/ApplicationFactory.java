package modules;

import android.app.Application;

import app.context.ContextHolder;

/**
 * Provides the application held by the application context module.
 */
public final class ApplicationFactory {
    public static Application provideApplication(ContextHolder holder) {
        return (Application) holder.context;
    }
}
