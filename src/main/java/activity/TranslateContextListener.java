/*
 * Performs a single injection step when the androidx context-available callback fires, guarded by
 * the injected flag stored on the activity.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_TranslateActivity;
import cn.syvivia.translator.activity.TranslateActivity;

/**
 * Calls injectTranslateActivity on the activity's component once, the first time a context is
 * available.
 */
public final class TranslateContextListener implements OnContextAvailableListener {
    public final Hilt_TranslateActivity activity;

    public TranslateContextListener(Hilt_TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_TranslateActivity hiltActivity = this.activity;
        // The flag belongs to the activity, so repeat callbacks skip injection.
        if (!hiltActivity.injected) {
            // The flag is set before the hook runs, so a callback that arrives during injection
            // cannot inject twice.
            hiltActivity.injected = true;
            TranslateContract contract = (TranslateContract) hiltActivity.generatedComponent();
            TranslateActivity translateActivity = (TranslateActivity) hiltActivity;
            contract.injectTranslateActivity();
        }
    }
}
