/*
 * Turns the androidx context-available callback into a single injection step, guarded by the
 * injected flag stored on the activity.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_LuckGameActivity;
import cn.syvivia.translator.activity.LuckGameActivity;

/**
 * Calls injectLuckGameActivity on the activity's component once, when a context first becomes
 * available.
 */
public final class LuckGameContextListener implements OnContextAvailableListener {
    public final Hilt_LuckGameActivity activity;

    public LuckGameContextListener(Hilt_LuckGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_LuckGameActivity hiltActivity = this.activity;
        // The flag belongs to the activity, so only the first callback passes this check.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Throws ClassCastException if the generated component does not implement
            // LuckGameContract.
            LuckGameContract contract = (LuckGameContract) hiltActivity.generatedComponent();
            LuckGameActivity luckGameActivity = (LuckGameActivity) hiltActivity;
            contract.injectLuckGameActivity();
        }
    }
}
