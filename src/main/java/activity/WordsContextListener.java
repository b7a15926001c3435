/*
 * Performs a single injection step when the androidx context-available callback fires, guarded by
 * the injected flag held on the activity.
 */
package activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.activity.Hilt_WordsActivity;
import cn.syvivia.translator.activity.WordsActivity;

/**
 * Calls injectWordsActivity on the activity's component once, when a context first becomes
 * available.
 */
public final class WordsContextListener implements OnContextAvailableListener {
    public final Hilt_WordsActivity activity;

    public WordsContextListener(Hilt_WordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_WordsActivity hiltActivity = this.activity;
        // Because the flag lives on the activity, only the first callback injects.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The cast throws ClassCastException unless the component implements WordsContract.
            WordsContract contract = (WordsContract) hiltActivity.generatedComponent();
            WordsActivity wordsActivity = (WordsActivity) hiltActivity;
            contract.injectWordsActivity();
        }
    }
}
