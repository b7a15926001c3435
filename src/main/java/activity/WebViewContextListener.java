/*
 * Links the androidx context-available callback to a one-time component injection step, keyed on
 * the activity's own injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_WebViewActivity;
import cn.syvivia.translator.activity.WebViewActivity;

/**
 * Calls injectWebViewActivity on the activity's component once, the first time a context is
 * available.
 */
public final class WebViewContextListener implements OnContextAvailableListener {
    public final Hilt_WebViewActivity activity;

    public WebViewContextListener(Hilt_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_WebViewActivity hiltActivity = this.activity;
        // Repeat callbacks for this activity find the flag already true and do nothing.
        if (!hiltActivity.injected) {
            // The flag is set before the call, so a re-entrant callback is skipped.
            hiltActivity.injected = true;
            WebViewContract contract = (WebViewContract) hiltActivity.generatedComponent();
            WebViewActivity webViewActivity = (WebViewActivity) hiltActivity;
            contract.injectWebViewActivity();
        }
    }
}
