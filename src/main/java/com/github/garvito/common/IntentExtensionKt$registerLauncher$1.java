package com.github.garvito.common;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class IntentExtensionKt$registerLauncher$1<O> implements ActivityResultCallback {

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // Only result code -1, Activity.RESULT_OK, is handled; cancelled or other codes are
        // ignored.
        if (activityResult.getResultCode() == -1) {
            activityResult.getData();
            throw null;
        }
    }
}
