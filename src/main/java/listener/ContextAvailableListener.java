package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.douyinapi.Hilt_DouYinEntryActivity;

/**
 * Injects DouYinEntryActivity once, the first time its context is available: it has no fields to
 * inject, so this builds its activity component and marks it injected.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Hilt_DouYinEntryActivity activity;

    public ContextAvailableListener(Hilt_DouYinEntryActivity activity) {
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
