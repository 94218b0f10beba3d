package app.di

import app.settings.HomepageDestination
import de.miritra.byk.additiveguide.contact.Contact
import java.util.Locale
import p2.b_2
import p2.l0_2
import p2.q1_2

internal data class HostState(
    val sync: b_2<Unit> = q1_2.b,
    val startDestination: b_2<Pair<Boolean, HomepageDestination>> = q1_2.b,
    val firstRun: b_2<Pair<Boolean, Boolean>> = q1_2.b,
    val updateAvailable: b_2<Boolean> = q1_2.b,
    val contact: b_2<Contact> = q1_2.b,
    val appLanguageToMigrate: b_2<Locale> = q1_2.b,
    val showUpdateAvailableDialogFrom: Long = 0L,
) : l0_2
