/*
 * Turns the androidx context-available callback into a one-time injection step, guarded by the
 * injected flag held on the activity.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_UserAgentActivity;
import cn.syvivia.translator.activity.UserAgentActivity;

/**
 * Calls injectUserAgentActivity on the activity's component once, when a context first becomes
 * available.
 */
public final class UserAgentContextListener implements OnContextAvailableListener {
    public final Hilt_UserAgentActivity activity;

    public UserAgentContextListener(Hilt_UserAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_UserAgentActivity hiltActivity = this.activity;
        // The flag is stored on the activity, so only the first callback passes this check.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // A component that does not implement UserAgentContract makes this cast throw
            // ClassCastException.
            UserAgentContract contract = (UserAgentContract) hiltActivity.generatedComponent();
            UserAgentActivity userAgentActivity = (UserAgentActivity) hiltActivity;
            contract.injectUserAgentActivity();
        }
    }
}
