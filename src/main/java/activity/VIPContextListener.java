/*
 * Runs a single injection step on the androidx context-available callback, guarded by the
 * activity's injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_VIPActivity;
import cn.syvivia.translator.activity.VIPActivity;

/**
 * Calls injectVIPActivity on the activity's component once, on first context availability.
 */
public final class VIPContextListener implements OnContextAvailableListener {
    public final Hilt_VIPActivity activity;

    public VIPContextListener(Hilt_VIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_VIPActivity hiltActivity = this.activity;
        // Later callbacks see the flag already true and return.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Throws ClassCastException unless the component implements VIPContract.
            VIPContract contract = (VIPContract) hiltActivity.generatedComponent();
            VIPActivity vipActivity = (VIPActivity) hiltActivity;
            contract.injectVIPActivity();
        }
    }
}
