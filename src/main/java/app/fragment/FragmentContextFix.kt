package app.fragment

import android.content.Context
import app.collect.ArrayBackedSet
import app.util.CommonUtils

internal object FragmentContextFix {
    /**
     * Returns the bound flag value, or true when no flag is bound.
     */
    fun shouldApplyGetContextFix(context: Context): Boolean {
        // The entry point comes from the application, so every context shares one flag set.
        val flagSet: ArrayBackedSet<Boolean> = CommonUtils.getEntryPoint(
            EntryPoint::class.java,
            CommonUtils.getApplication(context.applicationContext),
        ).flagSet
        // Binding the flag more than once fails here, so at most one value can exist.
        CommonUtils.checkState(
            flagSet.elements.size <= 1,
            "Cannot bind the flag @DisableFragmentGetContextFix more than once.",
        )
        // With no binding the fix stays on; otherwise the single bound value decides.
        return if (flagSet.isEmpty()) true else flagSet.elementIterator().next()
    }

    /**
     * Entry point for reading the fix flag.
     */
    internal interface EntryPoint {
        val flagSet: ArrayBackedSet<Boolean>
    }
}
