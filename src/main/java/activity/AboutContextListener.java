/*
 * Links the androidx context-available callback to a single injection step, using the activity's
 * own injected flag as the guard.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.AboutActivity;
import cn.syvivia.translator.activity.Hilt_AboutActivity;

/**
 * Calls injectAboutActivity on the activity's component once, on the first context availability.
 */
public final class AboutContextListener implements OnContextAvailableListener {
    public final Hilt_AboutActivity activity;

    public AboutContextListener(Hilt_AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AboutActivity hiltActivity = this.activity;
        // Any callback after the first sees the flag already true and does nothing.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The generated component must implement AboutContract, or this cast throws
            // ClassCastException.
            AboutContract contract = (AboutContract) hiltActivity.generatedComponent();
            AboutActivity aboutActivity = (AboutActivity) hiltActivity;
            contract.injectAboutActivity();
        }
    }
}
