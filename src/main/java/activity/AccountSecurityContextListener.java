/*
 * Turns the androidx context-available callback into a one-time injection step, keyed on the
 * injected flag that the activity holds.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.AccountSecurityActivity;
import cn.syvivia.translator.activity.Hilt_AccountSecurityActivity;

/**
 * Calls injectAccountSecurityActivity on the activity's component once, the first time a context
 * becomes available for this activity.
 */
public final class AccountSecurityContextListener implements OnContextAvailableListener {
    public final Hilt_AccountSecurityActivity activity;

    public AccountSecurityContextListener(Hilt_AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AccountSecurityActivity hiltActivity = this.activity;
        // Later callbacks find the flag already true and leave without injecting again.
        if (!hiltActivity.injected) {
            // The flag is set before the hook runs, so a callback that arrives during injection
            // cannot start a second injection.
            hiltActivity.injected = true;
            // The generated component has to implement AccountSecurityContract, or the cast
            // throws.
            AccountSecurityContract contract = (AccountSecurityContract) hiltActivity.generatedComponent();
            AccountSecurityActivity accountSecurityActivity = (AccountSecurityActivity) hiltActivity;
            contract.injectAccountSecurityActivity();
        }
    }
}
