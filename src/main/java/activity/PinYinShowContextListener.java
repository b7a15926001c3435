/*
 * Links the androidx context-available callback to a one-time injection step, guarded by the
 * injected flag the activity holds.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_PinYinShowActivity;
import cn.syvivia.translator.activity.PinYinShowActivity;

/**
 * Calls injectPinYinShowActivity on the activity's component once, the first time a context is
 * available.
 */
public final class PinYinShowContextListener implements OnContextAvailableListener {
    public final Hilt_PinYinShowActivity activity;

    public PinYinShowContextListener(Hilt_PinYinShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_PinYinShowActivity hiltActivity = this.activity;
        // The flag is kept on the activity, so a second callback sees it set and returns.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The cast needs the component to implement PinYinShowContract, or it throws
            // ClassCastException.
            PinYinShowContract contract = (PinYinShowContract) hiltActivity.generatedComponent();
            PinYinShowActivity pinYinShowActivity = (PinYinShowActivity) hiltActivity;
            contract.injectPinYinShowActivity();
        }
    }
}
