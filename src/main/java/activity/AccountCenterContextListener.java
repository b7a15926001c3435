/*
 * Runs a single component injection step in response to the androidx context-available callback,
 * with the activity's injected flag as the guard.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.AccountCenterActivity;
import cn.syvivia.translator.activity.Hilt_AccountCenterActivity;

/**
 * Calls injectAccountCenterActivity on the activity's component once, the first time a context
 * becomes available for this activity.
 */
public final class AccountCenterContextListener implements OnContextAvailableListener {
    /**
     * The activity whose injected flag and generated component this listener reads and writes.
     */
    public final Hilt_AccountCenterActivity activity;

    public AccountCenterContextListener(Hilt_AccountCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AccountCenterActivity hiltActivity = this.activity;
        // The flag is stored on the activity, not on this listener, so repeat callbacks skip
        // injection.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // Fails with ClassCastException if the component lacks AccountCenterContract.
            AccountCenterContract contract = (AccountCenterContract) hiltActivity.generatedComponent();
            AccountCenterActivity accountCenterActivity = (AccountCenterActivity) hiltActivity;
            contract.injectAccountCenterActivity();
        }
    }
}
