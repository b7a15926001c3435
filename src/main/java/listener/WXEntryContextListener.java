package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.wxapi.Hilt_WXEntryActivity;

/** Builds WXEntryActivity's component once its context is there; the activity has no fields to inject. */
public final class WXEntryContextListener implements OnContextAvailableListener {
    public final Hilt_WXEntryActivity activity;

    public WXEntryContextListener(Hilt_WXEntryActivity activity) {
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
