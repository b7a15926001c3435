/*
 * Runs a single component injection step when the androidx context-available callback fires, keyed
 * on the activity's own injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_SideConversationActivity;
import cn.syvivia.translator.activity.SideConversationActivity;

/**
 * Calls injectSideConversationActivity on the activity's component once, when a context first
 * becomes available for this activity.
 */
public final class SideConversationContextListener implements OnContextAvailableListener {
    /**
     * The activity whose injected flag and generated component this listener reads and writes.
     */
    public final Hilt_SideConversationActivity activity;

    public SideConversationContextListener(Hilt_SideConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_SideConversationActivity hiltActivity = this.activity;
        // Since the flag lives on the activity, only the first callback gets through.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Throws ClassCastException unless the component implements SideConversationContract.
            SideConversationContract contract = (SideConversationContract) hiltActivity.generatedComponent();
            SideConversationActivity sideConversationActivity = (SideConversationActivity) hiltActivity;
            contract.injectSideConversationActivity();
        }
    }
}
