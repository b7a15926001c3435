package cn.syvivia.translator

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.datastore.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Activities that a test sets up through [setup] are destroyed at its end: one left running would
 * answer a later test's events (a sign-in, changed user data, a refused token) with edits of its own.
 *
 * DataStore runs an edit's transform in its caller's context, for the app often the main looper,
 * and takes edits one at a time. An edit still queued there when a test ends would wait on a
 * looper the next test resets, and every later edit with it: after each test, an empty edit is
 * run to its end while the main looper runs what came first.
 */
class SettleDataStore : TestWatcher() {
    override fun finished(description: Description) {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
        edit { }
    }

    companion object {
        private val started = mutableListOf<ActivityController<*>>()

        fun <T : Activity> setup(type: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

        /** Rebuilds an activity set up here, as Android does on a configuration change. */
        @Suppress("UNCHECKED_CAST")
        fun <T : Activity> recreate(activity: T): T =
            (started.single { it.get() === activity } as ActivityController<T>).recreate().get()

        /**
         * A test's own edit, made off the main thread while the main looper runs: an app edit
         * queued before it may need that looper, which a runBlocking edit on it would hold.
         */
        fun edit(transform: (MutablePreferences) -> Unit) {
            val write = CoroutineScope(Dispatchers.IO).async { RuntimeEnvironment.getApplication().dataStore.edit(transform) }
            repeat(500) {
                if (write.isCompleted) return runBlocking { write.await() }.let { }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            throw AssertionError("DataStore edit timed out")
        }
    }
}
