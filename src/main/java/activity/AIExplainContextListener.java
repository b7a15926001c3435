/*
 * Connects the androidx context-available callback to a one-time component injection step, guarded
 * by the injected flag stored on the activity itself.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.AIExplainActivity;
import cn.syvivia.translator.activity.Hilt_AIExplainActivity;

/**
 * Calls injectAIExplainActivity on the activity's component once, when a context first becomes
 * available.
 */
public final class AIExplainContextListener implements OnContextAvailableListener {
    public final Hilt_AIExplainActivity activity;

    public AIExplainContextListener(Hilt_AIExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AIExplainActivity hiltActivity = this.activity;
        // Because the flag lives on the activity, a later callback finds it set and skips
        // injection.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Throws ClassCastException unless the generated component implements
            // AIExplainContract.
            AIExplainContract contract = (AIExplainContract) hiltActivity.generatedComponent();
            AIExplainActivity aiExplainActivity = (AIExplainActivity) hiltActivity;
            contract.injectAIExplainActivity();
        }
    }
}
