package app.fragment

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.Preconditions

object FragmentContextFix {
    /**
     * Whether Hilt's fragment getContext fix is disabled: the bound flag value, or true when no
     * flag is bound.
     */
    @JvmStatic
    fun isGetContextFixDisabled(context: Context): Boolean {
        // The entry point comes from the application, so every context shares one flag set.
        val flagSet: Set<Boolean> = EntryPoints.get(
            Contexts.getApplication(context.applicationContext),
            EntryPoint::class.java,
        ).flagSet
        // Binding the flag more than once fails here, so at most one value can exist.
        Preconditions.checkState(
            flagSet.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
        )
        // With no binding the fix stays disabled; otherwise the single bound value decides.
        return if (flagSet.isEmpty()) true else flagSet.iterator().next()
    }

    /**
     * Entry point for reading the fix flag.
     */
    interface EntryPoint {
        val flagSet: Set<Boolean>
    }
}
