package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.wxapi.Hilt_WXPayEntryActivity;

/** Builds WXPayEntryActivity's component once its context is there; the activity has no fields to inject. */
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
