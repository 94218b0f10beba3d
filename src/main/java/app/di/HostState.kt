/*
 * Holds an immutable Mavericks state in which each loaded value is an Async that starts out
 * Uninitialized, alongside one plain epoch-millisecond timestamp.
 */
package app.di

import app.settings.HomepageDestination
import de.miritra.byk.additiveguide.contact.Contact
import java.util.Locale
import com.airbnb.mvrx.Async as b_2
import com.airbnb.mvrx.MavericksState as l0_2
import com.airbnb.mvrx.Uninitialized as q1_2

/** Uninitialized under the name the defaults below read it by. */
private val q1_2.b: q1_2 get() = this

/**
 * Changes go through copy, as SnoozeUpdate does, and showUpdateAvailableDialogFrom stays 0 until
 * such a copy sets a time.
 */
data class HostState(
    val sync: b_2<Unit> = q1_2.b,
    val startDestination: b_2<Pair<Boolean, HomepageDestination>> = q1_2.b,
    val firstRun: b_2<Pair<Boolean, Boolean>> = q1_2.b,
    val updateAvailable: b_2<Boolean> = q1_2.b,
    val contact: b_2<Contact> = q1_2.b,
    val appLanguageToMigrate: b_2<Locale> = q1_2.b,
    val showUpdateAvailableDialogFrom: Long = 0L,
) : l0_2
