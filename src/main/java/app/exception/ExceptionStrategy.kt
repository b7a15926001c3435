package app.exception

/**
 * Adds a suppressed exception where the platform's Throwable offers addSuppressed, and does
 * nothing where it does not.
 */
open class ExceptionStrategy {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }?.invoke(cause, exception)
    }
}
