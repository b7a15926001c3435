/*
 * Responds to the androidx context-available callback by passing the activity itself into the
 * component's injection hook, once, guarded by the activity's injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.CheckInActivity;
import cn.syvivia.translator.activity.Hilt_CheckInActivity;

/**
 * Hands the activity to the component's injectCheckInActivity exactly once, the first time a
 * context becomes available.
 */
public final class CheckInContextListener implements OnContextAvailableListener {
    public final Hilt_CheckInActivity activity;

    public CheckInContextListener(Hilt_CheckInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_CheckInActivity hiltActivity = this.activity;
        // The flag lives on the activity, so repeat callbacks do nothing.
        if (!hiltActivity.injected) {
            // The flag is set before the injection call, so a re-entrant callback is skipped.
            hiltActivity.injected = true;
            ((CheckInContract) hiltActivity.generatedComponent()).injectCheckInActivity((CheckInActivity) hiltActivity);
        }
    }
}
