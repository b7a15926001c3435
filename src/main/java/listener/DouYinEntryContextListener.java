package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.douyinapi.Hilt_DouYinEntryActivity;

/** Builds DouYinEntryActivity's component once its context is there; the activity has no fields to inject. */
public final class DouYinEntryContextListener implements OnContextAvailableListener {
    public final Hilt_DouYinEntryActivity activity;

    public DouYinEntryContextListener(Hilt_DouYinEntryActivity activity) {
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
