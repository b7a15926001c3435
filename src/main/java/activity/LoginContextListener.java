/*
 * Runs the component injection step once in response to the androidx context-available callback,
 * guarded by the activity's injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_LoginActivity;
import cn.syvivia.translator.activity.LoginActivity;

/**
 * Calls injectLoginActivity on the activity's component once, the first time a context is
 * available.
 */
public final class LoginContextListener implements OnContextAvailableListener {
    public final Hilt_LoginActivity activity;

    public LoginContextListener(Hilt_LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_LoginActivity hiltActivity = this.activity;
        // Once the flag is true, later callbacks do nothing.
        if (!hiltActivity.injected) {
            // The flag is set ahead of the hook call, so a re-entrant callback cannot inject a
            // second time.
            hiltActivity.injected = true;
            LoginContract contract = (LoginContract) hiltActivity.generatedComponent();
            LoginActivity loginActivity = (LoginActivity) hiltActivity;
            contract.injectLoginActivity();
        }
    }
}
