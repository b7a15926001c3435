/*
 * Activity-result callback that inspects the returned ActivityResult and acts only when the result
 * code is RESULT_OK.
 */
package com.github.garvito.common;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class LauncherResultCallback<O> implements ActivityResultCallback {

    @Override
    public final void onActivityResult(Object obj) {
        // The raw callback interface passes an Object, so a cast is required, and any
        // non-ActivityResult argument raises ClassCastException.
        ActivityResult activityResult = (ActivityResult) obj;
        // Cancelled or other result codes skip the block and return with no effect.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            activityResult.getData();
            throw null;
        }
    }
}
