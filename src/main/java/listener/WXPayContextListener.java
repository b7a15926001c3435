package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.wxapi.Hilt_WXPayEntryActivity;

/**
 * Injects WXPayEntryActivity once, the first time its context is available: it has no fields to inject, so
 * this builds its activity component and marks it injected.
 */
public final class WXPayContextListener implements OnContextAvailableListener {
    public final Hilt_WXPayEntryActivity activity;

    public WXPayContextListener(Hilt_WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
