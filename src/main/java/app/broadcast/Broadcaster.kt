package app.broadcast

import app.log.LogHub

/** The log line sink StartCounterCoroutine2 calls as Broadcaster(msg); it is LogHub's broadcaster. */
object Broadcaster {
    operator fun invoke(message: String) = LogHub.broadcaster.log(message)
}
