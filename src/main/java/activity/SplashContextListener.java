/*
 * Maps the androidx context-available callback to a one-time injection step, guarded by the
 * activity's injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_SplashActivity;
import cn.syvivia.translator.activity.SplashActivity;

/**
 * Calls injectSplashActivity on the activity's component once, on the first context availability.
 */
public final class SplashContextListener implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashContextListener(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SplashActivity hiltActivity = this.activity;
        // Any callback after the first finds the flag true and does nothing.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The generated component must implement SplashContract, or this cast throws
            // ClassCastException.
            SplashContract contract = (SplashContract) hiltActivity.generatedComponent();
            SplashActivity splashActivity = (SplashActivity) hiltActivity;
            contract.injectSplashActivity();
        }
    }
}
