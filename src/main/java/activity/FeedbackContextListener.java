/*
 * Links the androidx context-available callback to a one-time injection step, keyed on the
 * activity's own injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.FeedbackActivity;
import cn.syvivia.translator.activity.Hilt_FeedbackActivity;

/**
 * Calls injectFeedbackActivity on the activity's component once, on first context availability.
 */
public final class FeedbackContextListener implements OnContextAvailableListener {
    public final Hilt_FeedbackActivity activity;

    public FeedbackContextListener(Hilt_FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_FeedbackActivity hiltActivity = this.activity;
        // Because the flag lives on the activity, every callback after the first returns without
        // doing anything.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The cast throws ClassCastException unless the component implements FeedbackContract.
            FeedbackContract contract = (FeedbackContract) hiltActivity.generatedComponent();
            FeedbackActivity feedbackActivity = (FeedbackActivity) hiltActivity;
            contract.injectFeedbackActivity();
        }
    }
}
