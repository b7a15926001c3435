/*
 * Performs a single injection step when the androidx context-available callback fires, guarded by
 * the injected flag that the activity itself holds.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.ExplainWordActivity;
import cn.syvivia.translator.activity.Hilt_ExplainWordActivity;

/**
 * Calls injectExplainWordActivity on the activity's component once, when a context is first
 * available.
 */
public final class ExplainWordContextListener implements OnContextAvailableListener {
    public final Hilt_ExplainWordActivity activity;

    public ExplainWordContextListener(Hilt_ExplainWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ExplainWordActivity hiltActivity = this.activity;
        // Repeat callbacks for the same activity see the flag already true and skip injection.
        if (!hiltActivity.injected) {
            // The flag is set before injecting, so a callback that arrives during the hook call
            // cannot inject twice.
            hiltActivity.injected = true;
            ExplainWordContract contract = (ExplainWordContract) hiltActivity.generatedComponent();
            ExplainWordActivity explainWordActivity = (ExplainWordActivity) hiltActivity;
            contract.injectExplainWordActivity();
        }
    }
}
