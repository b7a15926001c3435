/*
 * Maps the androidx context-available callback to one component injection step, guarded by the
 * injected flag held on the activity.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.CooperateActivity;
import cn.syvivia.translator.activity.Hilt_CooperateActivity;

/**
 * Runs the component's injectCooperateActivity call once, on the first context availability for
 * this activity.
 */
public final class CooperateContextListener implements OnContextAvailableListener {
    public final Hilt_CooperateActivity activity;

    public CooperateContextListener(Hilt_CooperateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CooperateActivity hiltActivity = this.activity;
        // The flag is stored on the activity, so only the first callback gets past this check.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // A component that does not implement CooperateContract makes this cast throw
            // ClassCastException.
            CooperateContract contract = (CooperateContract) hiltActivity.generatedComponent();
            CooperateActivity cooperateActivity = (CooperateActivity) hiltActivity;
            contract.injectCooperateActivity();
        }
    }
}
