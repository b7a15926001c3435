package errors

class AppRuntimeException: RuntimeException{
    // The second argument is not used; the message is passed on as is.
    constructor(message: String?, variant: Int):super(message)
    constructor():super()
    constructor(message: String?):super(message)
    /**
     * Keeps the throwable as the cause, so its stack trace survives.
     */
    constructor(message: String?,throwable:Throwable?):super(message,throwable)
}
