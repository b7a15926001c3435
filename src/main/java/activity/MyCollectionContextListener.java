/*
 * Passes the activity into the component's injection hook once, when the androidx
 * context-available callback first fires, guarded by the activity's injected flag.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_MyCollectionActivity;
import cn.syvivia.translator.activity.MyCollectionActivity;

/**
 * Passes the activity to the component's injectMyCollectionActivity once, on first context
 * availability.
 */
public final class MyCollectionContextListener implements OnContextAvailableListener {
    public final Hilt_MyCollectionActivity activity;

    public MyCollectionContextListener(Hilt_MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MyCollectionActivity hiltActivity = this.activity;
        // Repeat callbacks find the flag already true and skip injection.
        if (!hiltActivity.injected) {
            // The flag is set before injecting, so a re-entrant callback does nothing.
            hiltActivity.injected = true;
            ((CollectionContract) hiltActivity.generatedComponent()).injectMyCollectionActivity((MyCollectionActivity) hiltActivity);
        }
    }
}
