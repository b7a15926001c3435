/*
 * Routes log calls through a broadcaster that forwards each one to every sink in the current sinks
 * array, which starts with one Logcat writer.
 */
package app.log

/**
 * Central logging entry point that forwards every call to the registered sinks.
 */
object LogHub {
    abstract class LogSink {
        abstract fun log(message: String?, vararg params: Any)
        abstract fun logError(message: String?, vararg params: Any)
    }

    class Broadcaster : LogSink() {
      override fun log(message: String?, vararg params: Any) {
            // The volatile array is read again on each call, so assigning a new array changes the
            // targets from the next message on.
            for (sink in sinks) {
                sink.log(message, *params)
            }
        }

      override fun logError(message: String?, vararg params: Any) {
            for (sink in sinks) {
                sink.logError(message, *params)
            }
        }
    }

    @JvmField
    val broadcaster: Broadcaster = Broadcaster()
    private val tempBuffer: ThreadLocal<Any> = ThreadLocal()
    @Volatile var sinks: Array<LogSink> = arrayOf(LogcatSink())

    /**
     * Writes to the Android log under the tag LogHub.
     */
    class LogcatSink : LogSink() {
        override fun log(message: String?, vararg params: Any) {
            // A null message is written as the text null, and params are not used.
            android.util.Log.d("LogHub", message.toString())
        }

        override fun logError(message: String?, vararg params: Any) {
            android.util.Log.e("LogHub", message.toString())
        }
    }

    fun log(message: String?) = broadcaster.log(message)
    fun logError(message: String?) = broadcaster.logError(message)
}
