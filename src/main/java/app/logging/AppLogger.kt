/*
 * Forwards debug messages to Timber.d and throwables to Timber.e, adding nothing of its own.
 */
package app.logging

import timber.log.Timber

/** The download chain's log: debug messages and errors, handed on to Timber. */
object AppLogger {

    fun debug(message: String) = Timber.d(message)

    fun error(throwable: Throwable) = Timber.e(throwable)
}
