/*
 * A clock is any function that returns milliseconds; the default reads the system wall clock.
 */
package app.image

typealias Clock = () -> Long


val CurrentTimeMillis: Clock = System::currentTimeMillis
