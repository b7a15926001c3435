package component;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** The activity's saved-state holder with the creation extras its activity hands it. */
public final class ActivityComponentHolder {
    public final SavedStateHandleHolder holder;
    public CreationExtras extras;

    public ActivityComponentHolder(SavedStateHandleHolder holder) {
        this.holder = holder;
    }

    public boolean isAvailable() {
        return holder.isInvalid();
    }
}
