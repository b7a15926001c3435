package checks;

/** Hilt's state check (dagger.hilt.internal.Preconditions) under the name Hilt_LoadingDialog uses. */
public final class Checks {
    public static void checkState(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
