/*
 * Runs member injection for the main activity when its context becomes available. The activity's
 * injected flag makes later context callbacks skip it, and the activity's generated component must
 * implement MainInjector.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cn.syvivia.translator.Hilt_MainActivity;
import cn.syvivia.translator.MainActivity;

public final class ContextListener implements OnContextAvailableListener {
  public final Hilt_MainActivity activity;

  public ContextListener(Hilt_MainActivity activity) {
    this.activity = activity;
  }

  /** Injects the activity once, the first time its context becomes available. */
  @Override
  public final void onContextAvailable(Context context) {
    Hilt_MainActivity activity = this.activity;
    if (!activity.injected) {
      // The flag is set before injection runs, so a nested callback made during injection is
      // already skipped.
      activity.injected = true;
      MainInjector injector = (MainInjector) activity.generatedComponent();
      MainActivity mainActivity = (MainActivity) activity;
      injector.injectMainActivity();
    }
  }
}
