package component;

import android.app.Activity;

/** Hilt's ActivityComponentManager, handing its saved-state holder out as an ActivityComponentHolder. */
public class ActivityComponentManager extends dagger.hilt.android.internal.managers.ActivityComponentManager {
    public ActivityComponentManager(Activity activity) {
        super(activity);
    }

    public ActivityComponentHolder createHolder() {
        return new ActivityComponentHolder(getSavedStateHandleHolder());
    }
}
