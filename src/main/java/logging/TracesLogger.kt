package logging

import app.log.LogHub

/**
 * Trace lines from the view models, written through LogHub's sinks.
 */
object TracesLogger {
    fun traceInfo(message: String) = LogHub.broadcaster.log(message)
}
